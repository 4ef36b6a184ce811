/*
 * Reducer that applies a loaded set of pic phone numbers: it ends loading, replaces
 * picPhoneNumbers and records the total reported by the response.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.partner.PicPhoneNumberResponse
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerFilterViewModelGetPicPhoneNumberClosure1x6x1(
    private val current:List<PicPhoneNumberResponse>,
    private val response: BaseResponseData<PicPhoneNumberResponse>
):(SimpleContext<PartnerFilterState>) -> PartnerFilterState {

    override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState {
        // current is stored as given, so any merging with earlier results must already be done.
        // picPhoneTotal comes from response.total, not from the size of current.
        return context.state.copy(
            isLoading = false,
            picPhoneNumbers = current,
            picPhoneTotal = response.total
        )
    }
}
