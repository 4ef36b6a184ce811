/*
 * Callback that takes a PartnerItemUiModel and calls the activity's checkInPartner with that same
 * object, adding no logic of its own.
 */
package com.brirotec.app.presentation.page.partner.map

import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel

/** Aksi check-in: forward ke checkInPartner. */
class PartnerMapActivityPartnerAdapterClosure2x5(private val activity: PartnerMapActivity) :
  (PartnerItemUiModel) -> Unit {
  override fun invoke(partner: PartnerItemUiModel) = activity.checkInPartner(partner)
}
