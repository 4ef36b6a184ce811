/*
 * Reducer that resets agents and agentsTotal to the view model's stored defaults. It leaves every
 * other state field unchanged.
 */
package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerFilterViewModelShowFilterDialogListClosure1x3(private val viewModel: PartnerFilterViewModel) :
    (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState =
        context.state.copy(
            agents = viewModel.defaultAgent,
            agentsTotal = viewModel.defaultAgentTotal
        )
}
