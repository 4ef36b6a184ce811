/*
 * A no-argument callback that returns Unit and does nothing when called.
 */
package com.brirotec.app.presentation.page.partner.tasklist

internal object PartnerTaskListScreenDailyTaskItemScreenCompletedPreviewClosure : () -> Unit {
    override fun invoke() {}
}
