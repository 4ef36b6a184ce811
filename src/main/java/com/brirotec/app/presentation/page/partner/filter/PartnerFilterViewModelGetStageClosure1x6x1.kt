/*
 * Reducer for a finished stage load: it clears isLoading, replaces stages wholesale with the
 * current list passed in, and sets stageTotal from data.total. The items inside data are never
 * read here.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.partner.StageResponse
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerFilterViewModelGetStageClosure1x6x1(
    private val current: List<String>,
    private val data: BaseResponseData<StageResponse>,
) : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState =
        with(context.state) {
            copy(
                isLoading = false,
                stages = current,
                stageTotal = data.total,
            )
        }
}
