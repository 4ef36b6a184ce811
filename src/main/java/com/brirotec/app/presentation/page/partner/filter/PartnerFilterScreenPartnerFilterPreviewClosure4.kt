/*
 * Holds a single callback that takes a PartnerFilterDialogType and ignores it.
 */
package com.brirotec.app.presentation.page.partner.filter

internal object PartnerFilterScreenPartnerFilterPreviewClosure4 : (PartnerFilterDialogType) -> Unit {
    override fun invoke(it: PartnerFilterDialogType): Unit {}
}
