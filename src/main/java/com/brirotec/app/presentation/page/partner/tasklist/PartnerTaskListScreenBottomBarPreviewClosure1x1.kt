/*
 * A no-argument callback whose invocation has no effect at all.
 */
package com.brirotec.app.presentation.page.partner.tasklist

internal object PartnerTaskListScreenBottomBarPreviewClosure1x1 : () -> Unit {
    override fun invoke() {}
}
