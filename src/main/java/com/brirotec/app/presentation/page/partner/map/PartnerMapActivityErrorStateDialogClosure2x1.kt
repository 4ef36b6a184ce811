package com.brirotec.app.presentation.page.partner.map

/** Respon dialog error: forward ke activity.onDialogResponse. */
class PartnerMapActivityErrorStateDialogClosure2x1(private val activity: PartnerMapActivity) : (Int) -> Unit {
  /**
   * Passes the dialog's button index through unchanged, so the activity alone decides what each
   * index means.
   */
  override fun invoke(which: Int) = activity.onDialogResponse(which)
}
