/*
 * Callback forwarding a phone number and an optional, possibly null name to the activity's phone
 * dialog.
 */
package com.brirotec.app.presentation.page.partner.tasklist

internal class PartnerTaskListActivityOnCreateClosure2x4(
    private val activity: PartnerTaskListActivity,
) : (String, String?) -> Unit {

    override fun invoke(phone: String, name: String?) = activity.openPhoneDialog(phone, name)
}
