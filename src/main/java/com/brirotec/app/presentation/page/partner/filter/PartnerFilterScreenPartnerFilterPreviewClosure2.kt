/*
 * Holds a single no-argument callback that does nothing when invoked.
 */
package com.brirotec.app.presentation.page.partner.filter

internal object PartnerFilterScreenPartnerFilterPreviewClosure2 : () -> Unit {
    override fun invoke(): Unit {}
}
