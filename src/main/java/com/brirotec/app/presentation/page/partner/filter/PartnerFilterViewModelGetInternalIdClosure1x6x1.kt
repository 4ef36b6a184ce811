/*
 * Reducer for a successful internal-ID fetch: it ends loading, replaces the internal ID list with
 * the supplied list, and takes internalIdsTotal from the response's total.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.partner.InternalIdResponse
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * The list is stored exactly as passed, so any merging, deduplication or capping has to happen
 * before this reducer is built.
 */
internal class PartnerFilterViewModelGetInternalIdClosure1x6x1(
    private val internalIds: List<Int>,
    private val response: BaseResponseData<InternalIdResponse>
) : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState =
        context.state.copy(
            isLoading = false,
            internalIds = internalIds,
            internalIdsTotal = response.total
        )
}
