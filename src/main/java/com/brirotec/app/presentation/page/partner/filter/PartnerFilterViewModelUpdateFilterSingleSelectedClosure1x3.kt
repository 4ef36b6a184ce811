/*
 * Stores the picked province, or null, in a copy of state. Picking the same province again still
 * wipes the cities, selectedCity, districts and selectedDistrict, because the new value is never
 * compared with the previous one.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.data.remote.model.Province
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerFilterViewModelUpdateFilterSingleSelectedClosure1x3(private val province: Province?) : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState {
        // A new province clears the dependent city and district data
        return context.state.copy(
            selectedProvince = province,
            cities = null,
            selectedCity = null,
            districts = null,
            selectedDistrict = null
        )
    }

}
