/*
 * Callback that takes a PartnerItemUiModel and calls the activity's openPartnerDetail with that
 * same object, adding no logic of its own.
 */
package com.brirotec.app.presentation.page.partner.map

import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel

/** Aksi detail: forward ke openPartnerDetail. */
class PartnerMapActivityPartnerAdapterClosure2x4(private val activity: PartnerMapActivity) :
  (PartnerItemUiModel) -> Unit {
  override fun invoke(partner: PartnerItemUiModel) = activity.openPartnerDetail(partner)
}
