/*
 * Suspending callback that hands each PartnerListEffect to the activity's side-effect handler, so
 * it can only be invoked from a coroutine.
 */
package com.brirotec.app.presentation.page.partner.list

internal class PartnerListActivityOnCreateClosure2(private val activity: PartnerListActivity) :
    suspend (PartnerListEffect) -> Unit {
    override suspend fun invoke(effect: PartnerListEffect) = activity.handleSideEffect(effect)
}
