package com.brirotec.app.presentation.page.partner.map

import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel

/** One-shot effect untuk Partner Map. */
sealed class PartnerMapEffect {
  /** Gambar marker untuk daftar lokasi. */
  data class DrawMarkers(val locations: List<PartnerItemUiModel.GeoLocation>) : PartnerMapEffect()

  /** Tampilkan error umum. */
  data class ShowErrorGeneral(val throwable: Throwable) : PartnerMapEffect()
}
