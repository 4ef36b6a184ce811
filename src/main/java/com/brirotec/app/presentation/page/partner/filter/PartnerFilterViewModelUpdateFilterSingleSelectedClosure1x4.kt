/*
 * Stores the picked city, or null, in a copy of state. The province and city list are kept, and
 * the district data is reset on every call, even for the same city.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.data.remote.model.City
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerFilterViewModelUpdateFilterSingleSelectedClosure1x4(private val city: City?) : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState {
        // A new city clears the dependent district data
        return context.state.copy(selectedCity = city, districts = null, selectedDistrict = null)
    }

}
