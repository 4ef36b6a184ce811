/*
 * Reducer that clears the loading flag and replaces the district options with id and name pairs,
 * with the hint pair placed first.
 */
package com.brirotec.app.presentation.page.partner.update

import com.brirotec.app.domain.model.general.District
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerUpdateViewModelFetchDistrictsClosure1x2x1(
    private val hintItem: Pair<Int, String>,
    private val districts: List<District>,
) : (SimpleContext<PartnerUpdateState>) -> PartnerUpdateState {
    override fun invoke(reduce: SimpleContext<PartnerUpdateState>): PartnerUpdateState {
        return reduce.state.copy(
            isLoadingGeneral = false,
            options = reduce.state.options.copy(districts = listOf(hintItem) + districts.map { it.id to it.name })
        )
    }
}
