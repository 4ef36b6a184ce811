/*
 * Singleton no-op callback taking a phone string and an optional message; both are ignored.
 */
package com.brirotec.app.presentation.page.partner.tasklist

internal object PartnerTaskListScreenPartnerTaskListScreenPreviewClosure5 : Function2<String, String?, Unit> {
    override fun invoke(phone: String, message: String?) {}
}
