/*
 * Accepts a non-null and a nullable string, then returns doing nothing.
 */
package com.brirotec.app.presentation.page.partner.tasklist

internal object PartnerTaskListScreenPartnerTaskListHeaderDistanceUnavailablePreviewClosure2 : (String, String?) -> Unit {
    override fun invoke(first: String, second: String?) {}
}
