/*
 * Orbit intent body that replaces the intent data in the state with the given value and keeps
 * every other field. The task fetch reads the partner attendance id from this data.
 */
package com.brirotec.app.presentation.page.partner.tasklist

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerTaskListViewModelSetIntentDataClosure(
    private val intent: IntentData
) : suspend (SimpleSyntax<PartnerTaskListState, PartnerTaskListEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PartnerTaskListState, PartnerTaskListEffect>) {
        with(syntax) {
            reduce {
                state.copy(
                    intentData = intent
                )
            }
        }
    }
}
