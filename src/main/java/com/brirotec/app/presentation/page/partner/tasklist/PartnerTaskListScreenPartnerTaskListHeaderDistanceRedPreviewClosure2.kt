/*
 * Takes a required string and an optional string, ignoring both values.
 */
package com.brirotec.app.presentation.page.partner.tasklist

internal object PartnerTaskListScreenPartnerTaskListHeaderDistanceRedPreviewClosure2 : (String, String?) -> Unit {
    override fun invoke(first: String, second: String?) {}
}
