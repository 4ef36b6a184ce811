/*
 * Reducer that fills the stage options from a stage response and clears isLoadingGeneral, keeping
 * all other option lists.
 */
package com.brirotec.app.presentation.page.partner.add

import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.partner.StageResponse
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Populates the partner stage options prefixed with a hint and followed by "Lainnya", stopping loading.
 */
internal class AddPartnerViewModelFetchStageClosure1x2x1(
    private val hintSelectStage: String,
    private val stages: BaseResponseData<StageResponse>
) : (SimpleContext<AddPartnerState>) -> AddPartnerState {
    override fun invoke(ctx: SimpleContext<AddPartnerState>): AddPartnerState {
        // The list is the hint, then each response stage in response order, then the fixed
        // "Lainnya" entry. For example, stages A and B give [hint, A, B, "Lainnya"], and empty
        // data leaves only the hint and "Lainnya".
        return ctx.state.copy(
            isLoadingGeneral = false,
            options = ctx.state.options.copy(
                stages = listOf(hintSelectStage) + stages.data.map { it.stage } + listOf("Lainnya")
            )
        )
    }
}
