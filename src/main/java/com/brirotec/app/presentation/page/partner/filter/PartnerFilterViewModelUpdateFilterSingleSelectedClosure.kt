/*
 * Applies one single-select choice from the partner filter dialog to Orbit state: invoke branches
 * on the dialog type, finds the chosen entry in the matching state list and reduces with it. After
 * a province or city change, it asks the view model to refresh the city or district list.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.data.remote.model.DropDownValue
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class PartnerFilterViewModelUpdateFilterSingleSelectedClosure(
    private val type: PartnerFilterDialogType.SingleSelect,
    private val viewModel: PartnerFilterViewModel,
    private val selected: DropDownValue?,
) : suspend (SimpleSyntax<PartnerFilterState, PartnerFilterEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PartnerFilterState, PartnerFilterEffect>) {
        // The selected item is looked up in the current state before reducing
        when (type) {
            PartnerFilterDialogType.SingleSelect.ChannelType -> {
                // Matches by equality between the selected value and each entry; a null list or no
                // match reduces null.
                val channelType = syntax.state.channelType?.firstOrNull { selected?.value == it }
                syntax.reduce(PartnerFilterViewModelUpdateFilterSingleSelectedClosure1x1(channelType))
            }

            PartnerFilterDialogType.SingleSelect.Stage -> {
                val stage = syntax.state.stages?.firstOrNull { selected?.value == it }
                syntax.reduce(PartnerFilterViewModelUpdateFilterSingleSelectedClosure1x2(stage))
            }

            PartnerFilterDialogType.SingleSelect.Province -> {
                // Provinces match on id instead. The refresh is called after reduce, so it starts
                // with the new province already in state.
                val province = syntax.state.provinces?.firstOrNull { selected?.id == it.id }
                syntax.reduce(PartnerFilterViewModelUpdateFilterSingleSelectedClosure1x3(province))
                viewModel.getCity(isRefresh = true)
            }

            PartnerFilterDialogType.SingleSelect.City -> {
                val city = syntax.state.cities?.firstOrNull { selected?.id == it.id }
                syntax.reduce(PartnerFilterViewModelUpdateFilterSingleSelectedClosure1x4(city))
                // Same order as province: districts reload after the city is stored.
                viewModel.getDistricts(isRefresh = true)
            }

            PartnerFilterDialogType.SingleSelect.LastVisits -> {
                // No lookup here; the dropdown value itself is stored, null included.
                syntax.reduce(PartnerFilterViewModelUpdateFilterSingleSelectedClosure1x5(selected))
            }
        }
    }
}
