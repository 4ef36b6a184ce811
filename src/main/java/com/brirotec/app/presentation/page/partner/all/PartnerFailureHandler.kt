/*
 * Catch handler for the partner flow. It ignores the collector and passes the error, with the
 * caller's intent syntax, to handleFailureGetPartners, so the state and effect updates stay inside
 * that intent.
 */
package com.brirotec.app.presentation.page.partner.all

import com.brirotec.app.presentation.page.partner.data.PartnerListUiModel
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class PartnerFailureHandler(private val model: AllPartnersViewModel, private val syntax: SimpleSyntax<AllPartnersState, AllPartnersEffect>) :
    suspend (FlowCollector<PartnerListUiModel>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PartnerListUiModel>, throwable: Throwable) {
        model.handleFailureGetPartners(syntax, throwable)
    }
}
