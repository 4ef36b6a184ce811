/*
 * Narrows one of the state's option lists to the entries the user picked in a multi-select dialog
 * and reduces that subset into state. The dialog type decides which list is used and whether the
 * match is on id or value. Picks that are absent from the list are dropped.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.data.remote.model.DropDownValue
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * select decides which state list is narrowed. selected holds the dialog's chosen entries, and
 * either their id or their value is used as the match key.
 */
internal class PartnerFilterViewModelUpdateFilterMultiSelectedClosure(
    private val select: PartnerFilterDialogType.MultiSelect,
    private val selected: List<DropDownValue>
) : suspend (SimpleSyntax<PartnerFilterState, PartnerFilterEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PartnerFilterState, PartnerFilterEffect>) {
        when (select) {
            PartnerFilterDialogType.MultiSelect.Agent -> {
                val agents = syntax.state.agents
                // With a null list no reduce runs, so the earlier selection stays as it was.
                if (agents != null) {
                    // The result keeps the state list's order, not the pick order. Agent ids
                    // [1,2,3] with picks [3,1,9] give [1,3], and empty picks give an empty list.
                    val agent = agents.filter { response ->
                        selected.any {
                            it.id == response.id
                        }
                    }
                    syntax.reduce(PartnerFilterViewModelUpdateFilterMultiSelectedClosure1x2x1(agent))
                }
            }

            PartnerFilterDialogType.MultiSelect.ExternalId -> {
                val externalIds = syntax.state.externalIds
                if (externalIds != null) {
                    // Each external id is compared directly with the dropdown value, unlike the id
                    // match used for agents.
                    val externalId = externalIds.filter { externalId ->
                        selected.any { it.value == externalId }
                    }
                    syntax.reduce(PartnerFilterViewModelUpdateFilterMultiSelectedClosure1x4x1(externalId))
                }
            }

            PartnerFilterDialogType.MultiSelect.PicPhoneNumber -> {
                val picPhoneNumbers = syntax.state.picPhoneNumbers
                if (picPhoneNumbers != null) {
                    val picPhoneNumber = picPhoneNumbers.filter { response ->
                        selected.any { it.value == response.phoneNumber }
                    }
                    syntax.reduce(PartnerFilterViewModelUpdateFilterMultiSelectedClosure1x6x1(picPhoneNumber))
                }
            }

            PartnerFilterDialogType.MultiSelect.InternalId -> {
                val internalIds = syntax.state.internalIds
                if (internalIds != null) {
                    // Internal ids are compared with each dropdown entry's id rather than its
                    // value.
                    val internalId = internalIds.filter { internalId ->
                        selected.any { it.id == internalId }
                    }
                    syntax.reduce { state.copy(selectedInternalId = internalId) }
                }
            }

            PartnerFilterDialogType.MultiSelect.Districts -> {
                val districts = syntax.state.districts
                if (districts != null) {
                    val district = districts.filter { response ->
                        selected.any { it.id == response.id }
                    }
                    syntax.reduce(PartnerFilterViewModelUpdateFilterMultiSelectedClosure1x10x1(district))
                }
            }
        }
    }
}
