/*
 * Reducer that records the chosen districts as the selected districts in partner filter state.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.data.remote.model.general.DistrictResponse
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerFilterViewModelUpdateFilterMultiSelectedClosure1x10x1(
    private val districts: List<DistrictResponse>
) : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(
        context: SimpleContext<PartnerFilterState>
    ): PartnerFilterState {
        // Only selectedDistrict changes; copy keeps every other field.
        return context.state.copy(selectedDistrict = districts)
    }
}
