/*
 * Adapts a dialog's integer response callback by forwarding each response unchanged to the
 * activity's onDialogResponse.
 */
package com.brirotec.app.presentation.page.partner.tasklist

internal class PartnerTaskListActivityErrorStateDialogClosure2x1(
    private val activity: PartnerTaskListActivity,
) : (Int) -> Unit {

    override fun invoke(response: Int) = activity.onDialogResponse(response)
}
