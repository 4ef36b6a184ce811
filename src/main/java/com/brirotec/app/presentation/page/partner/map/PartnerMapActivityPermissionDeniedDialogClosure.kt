/*
 * No-argument callback that calls navigateToApplicationPermission on the held activity whenever it
 * is invoked.
 */
package com.brirotec.app.presentation.page.partner.map

/** Navigasi: forward ke [PartnerMapActivity.navigateToApplicationPermission]. */
class PartnerMapActivityPermissionDeniedDialogClosure(private val activity: PartnerMapActivity) : () -> Unit {
  override fun invoke() = activity.navigateToApplicationPermission()
}
