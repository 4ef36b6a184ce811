/*
 * Calling it takes no arguments, changes nothing and simply returns Unit.
 */
package com.brirotec.app.presentation.page.partner.tasklist

internal object PartnerTaskListScreenDailyTaskItemScreenUnlimitedPreviewClosure : () -> Unit {
    override fun invoke() {}
}
