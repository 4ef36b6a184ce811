/*
 * Reducer applied after a successful external-ID fetch: it clears loading, replaces externalIds
 * with the list passed in, and stores response.total in externalIdsTotal. The list is used as
 * given, so any merging or trimming must happen before construction.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.partner.ExternalIdResponse
import org.orbitmvi.orbit.syntax.simple.SimpleContext

class PartnerFilterViewModelGetExternalIdClosure1x6x1(
    private val current: List<String>,
    private val response: BaseResponseData<ExternalIdResponse>
) : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState {
        return context.state.copy(
            isLoading = false,
            externalIds = current,
            externalIdsTotal = response.total
        )
    }
}
