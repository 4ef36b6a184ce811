/*
 * Singleton no-argument callback whose invoke does nothing and returns Unit.
 */
package com.brirotec.app.presentation.page.partner.tasklist

internal object PartnerTaskListScreenTopAppBarPreviewClosure : Function0<Unit> {
    override fun invoke() {}
}
