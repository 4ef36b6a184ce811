/*
 * Error handler with the shape of a Flow catch action: any error from the partner flow goes to
 * handleFailureGetPartners on the captured syntax. It emits nothing to the collector.
 */
package com.brirotec.app.presentation.page.partner.list

import com.brirotec.app.presentation.page.partner.data.PartnerListUiModel
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class PartnerListViewModelGetPartnersClosure1x4x1(
    private val model: PartnerListViewModel,
    private val syntax: SimpleSyntax<PartnerListState, PartnerListEffect>
) : suspend (FlowCollector<PartnerListUiModel>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PartnerListUiModel>, e: Throwable) {
        // with(model) is needed because handleFailureGetPartners is an extension declared inside
        // the view model.
        with(model) {
            syntax.handleFailureGetPartners(e)
        }
    }
}
