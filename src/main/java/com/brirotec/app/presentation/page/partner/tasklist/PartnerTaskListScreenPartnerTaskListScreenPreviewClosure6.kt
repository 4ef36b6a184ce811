/*
 * Singleton callback taking a refresh flag; the flag is ignored.
 */
package com.brirotec.app.presentation.page.partner.tasklist

internal object PartnerTaskListScreenPartnerTaskListScreenPreviewClosure6 : Function1<Boolean, Unit> {
    override fun invoke(refresh: Boolean) {}
}
