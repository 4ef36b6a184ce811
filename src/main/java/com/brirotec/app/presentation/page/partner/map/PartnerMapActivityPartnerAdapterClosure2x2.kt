/*
 * Two-argument callback that passes a phone string and a nullable code, in that order, to
 * openPhoneDialog.
 */
package com.brirotec.app.presentation.page.partner.map

/** Aksi telepon: forward ke openPhoneDialog. */
class PartnerMapActivityPartnerAdapterClosure2x2(private val activity: PartnerMapActivity) : (String, String?) -> Unit {
  override fun invoke(phone: String, code: String?) = activity.openPhoneDialog(phone, code)
}
