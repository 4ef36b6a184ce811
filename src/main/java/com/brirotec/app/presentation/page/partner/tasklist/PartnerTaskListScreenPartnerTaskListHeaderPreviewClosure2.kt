/*
 * Two-string callback with an empty body, so the nullable second value goes unused.
 */
package com.brirotec.app.presentation.page.partner.tasklist

internal object PartnerTaskListScreenPartnerTaskListHeaderPreviewClosure2 : (String, String?) -> Unit {
    override fun invoke(first: String, second: String?) {}
}
