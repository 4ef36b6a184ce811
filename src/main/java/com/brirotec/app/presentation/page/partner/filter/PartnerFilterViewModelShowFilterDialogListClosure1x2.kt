/*
 * Reducer that restores stages and stageTotal from the view model's defaults.
 * PartnerFilterViewModelGetStageClosure caches those defaults on an unfiltered refresh.
 */
package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerFilterViewModelShowFilterDialogListClosure1x2(private val viewModel: PartnerFilterViewModel) :
    (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState =
        context.state.copy(
            stages = viewModel.defaultStage,
            stageTotal = viewModel.defaultStageTotal
        )
}
