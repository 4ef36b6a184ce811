/*
 * Rebuilds the selected-filter fields of state from a flat PartnerFilterUiModel. Parallel id and
 * name lists are paired by index into response objects. Province and city objects are built only
 * when their id is present. A null model sets each of these selected fields to null. Fields
 * outside the copy below are left untouched.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.data.remote.model.City
import com.brirotec.app.data.remote.model.Province
import com.brirotec.app.data.remote.model.general.DistrictResponse
import com.brirotec.app.data.remote.model.partner.AssignedAgentsResponse
import com.brirotec.app.data.remote.model.partner.PicPhoneNumberResponse
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SetExistingFilterReducer(private val filterUiModel: PartnerFilterUiModel?) :
    (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState {
        val state = context.state
        val selectedChannelType =
            filterUiModel?.selectedChannelType
        val selectedStage =
            filterUiModel?.selectedStage
        val selectedAgents =
            filterUiModel?.let { uiModel ->
                uiModel.selectedAgentIds?.mapIndexed { index, s ->
                    AssignedAgentsResponse(
                        id = s, name = uiModel.selectedAgentNames?.getOrNull(index)
                    )
                }
            }
        val selectedExternalIds =
            filterUiModel?.selectedExternalId
        // Each phone string is wrapped on its own. The result is a List, so duplicate numbers are
        // kept.
        val selectedPicPhoneNumbersSet =
            filterUiModel?.selectedPicPhoneNumbers?.map {
                PicPhoneNumberResponse(it)
            }
        val selectedInternalIds =
            filterUiModel?.selectedInternalId
        val selectedProvince =
            filterUiModel?.let { uiModel ->
                uiModel.selectedProvinceId?.let {
                    // A province is built only when an id is present. A missing name becomes an
                    // empty string, and the remaining fields are fixed as an empty string and two
                    // nulls.
                    Province(
                        it,
                        uiModel.selectedProvinceName
                            ?: "",
                        "",
                        null,
                        null
                    )
                }
            }
        val selectedCity =
            filterUiModel?.let { uiModel ->
                uiModel.selectedCityId?.let {
                    // A city needs only its own id. It carries the model's province id and name
                    // even when no province id is set, so its province id may be null.
                    City(
                        it,
                        uiModel.selectedCityName
                            ?: "",
                        uiModel.selectedProvinceId,
                        uiModel.selectedProvinceName
                            ?: "",
                        null
                    )
                }
            }
        val selectedDistrictsSet =
            filterUiModel?.let { uiModel ->
                uiModel.selectedDistrictIds?.mapIndexed { index, it ->
                    DistrictResponse(
                        id = it,
                        name = uiModel.selectedDistrictNames?.getOrNull(
                            index
                        ) ?: ""
                    )
                }
            }
        // selectedLastVisit is copied straight from the model. A null model therefore clears it as
        // well.
        return state.copy(
            selectedChannelType = selectedChannelType,
            selectedStage = selectedStage,
            selectedAgents = selectedAgents,
            selectedExternalId = selectedExternalIds,
            selectedPicPhoneNumbers = selectedPicPhoneNumbersSet,
            selectedInternalId = selectedInternalIds,
            selectedProvince = selectedProvince,
            selectedCity = selectedCity,
            selectedDistrict = selectedDistrictsSet,
            selectedLastVisit = filterUiModel?.selectedLastVisit
        )
    }
}
