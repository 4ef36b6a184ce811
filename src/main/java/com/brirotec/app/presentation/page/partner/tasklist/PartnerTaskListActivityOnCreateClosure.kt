/*
 * Suspending callback that passes each PartnerTaskListEffect to the activity's handleEffect, so
 * effects are handled inside the collecting coroutine.
 */
package com.brirotec.app.presentation.page.partner.tasklist

internal class PartnerTaskListActivityOnCreateClosure(
    private val activity: PartnerTaskListActivity,
) : suspend (PartnerTaskListEffect) -> Unit {

    override suspend fun invoke(effect: PartnerTaskListEffect) = activity.handleEffect(effect)
}
