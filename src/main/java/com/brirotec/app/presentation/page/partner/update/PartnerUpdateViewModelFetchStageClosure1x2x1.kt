/*
 * Reducer that ends stage loading and rebuilds the stage options, with the hint first and a fixed
 * other entry last. It also writes the chosen stage into the selection.
 */
package com.brirotec.app.presentation.page.partner.update

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerUpdateViewModelFetchStageClosure1x2x1(
    private val hintSelectStage: String,
    private val stagesMapped: List<String>,
    private val isOtherSelected: Boolean,
    private val selectedStage: String?,
): (SimpleContext<PartnerUpdateState>) -> PartnerUpdateState {
    /**
     * Example: hint "Select" with stages ["A","B"] gives ["Select","A","B","Lainnya"]. When
     * isOtherSelected is false, partnerStageOtherName becomes null, and a null selectedStage
     * leaves partnerStageName null.
     */
    override fun invoke(state: SimpleContext<PartnerUpdateState>) : PartnerUpdateState =
        state.state.copy(
            isLoadingGeneral = false,
            // A stage outside the list is shown as "Lainnya" with the value kept as custom stage
            selected = state.state.selected.copy(
                partnerStageName = if (!isOtherSelected) selectedStage else "Lainnya",
                partnerStageOtherName = if (isOtherSelected) selectedStage else null
            ),
            options = state.state.options.copy(
                stages = listOf(hintSelectStage) + stagesMapped + listOf("Lainnya")
            )
        )
}
