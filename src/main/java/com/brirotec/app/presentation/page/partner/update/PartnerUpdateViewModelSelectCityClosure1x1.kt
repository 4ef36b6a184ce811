package com.brirotec.app.presentation.page.partner.update

import org.orbitmvi.orbit.syntax.simple.SimpleContext

// Stores the chosen city (id, name) and hides the city picker.
internal class PartnerUpdateViewModelSelectCityClosure1x1(private val city: Pair<Int, String>) :
    (SimpleContext<PartnerUpdateState>) -> PartnerUpdateState {
    /**
     * Setting the city keeps the current district and district options. A caller changing city
     * should clear them too, for example through the city reset.
     */
    override fun invoke(context: SimpleContext<PartnerUpdateState>): PartnerUpdateState {
        return context.state.copy(
            selected = context.state.selected.copy(partnerCityId = city.first, partnerCityName = city.second),
        )
    }
}
