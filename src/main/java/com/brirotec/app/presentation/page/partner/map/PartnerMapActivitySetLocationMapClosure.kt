package com.brirotec.app.presentation.page.partner.map

/** Aksi tombol kembali di location-map. */
class PartnerMapActivitySetLocationMapClosure(private val activity: PartnerMapActivity) : () -> Unit {
  /**
   * The location-map back action uses the same onBackPressed path as permission-denied.
   */
  override fun invoke() = activity.onBackPressed()
}
