/*
 * Zero-argument callback that calls the activity's navigateToPartnerList each time it is invoked.
 */
package com.brirotec.app.presentation.page.partner.map

/** Navigasi daftar: forward ke navigateToPartnerList. */
class PartnerMapActivityPartnerAdapterClosure2x1(private val activity: PartnerMapActivity) : () -> Unit {
  override fun invoke() = activity.navigateToPartnerList()
}
