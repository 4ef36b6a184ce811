package com.brirotec.app.presentation.page.partner.map

/** Aksi tombol kembali di permission-denied. */
class PartnerMapActivityPermissionDeniedDialogClosure2(private val activity: PartnerMapActivity) : () -> Unit {
  /**
   * Dismissing permission-denied goes through onBackPressed, so it follows normal back handling.
   */
  override fun invoke() = activity.onBackPressed()
}
