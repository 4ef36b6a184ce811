/*
 * Invoking this singleton callback performs no work and touches no state.
 */
package com.brirotec.app.presentation.page.partner.tasklist

internal object PartnerTaskListScreenDailyTaskItemScreenPreviewClosure : () -> Unit {
    override fun invoke() {}
}
