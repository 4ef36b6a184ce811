/*
 * No-argument callback that triggers the activity's back-press handling when invoked.
 */
package com.brirotec.app.presentation.page.partner.tasklist

internal class PartnerTaskListActivityOnCreateClosure2x1(
    private val activity: PartnerTaskListActivity,
) : () -> Unit {

    override fun invoke() = activity.onBackPressed()
}
