/*
 * No-argument callback that closes the activity by calling finish when invoked.
 */
package com.brirotec.app.presentation.page.partner.tasklist

internal class PartnerTaskListActivityShowDialogPreventBackClosure(
    private val activity: PartnerTaskListActivity,
) : () -> Unit {

    override fun invoke() = activity.finish()
}
