/*
 * Reads every filter selection from the current state, flattens the object selections into id and
 * name lists or single ids and names, and posts one ApplyFilter effect carrying the result. The
 * state itself is left unchanged.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.core.extension.data_type.setNullIfEmpty

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

// Builds the UI model from the current selections and emits it as an ApplyFilter effect.
internal class PartnerFilterViewModelApplyFilterClosure :
  suspend (SimpleSyntax<PartnerFilterState, PartnerFilterEffect>) -> Unit {
  override suspend fun invoke(syntax: SimpleSyntax<PartnerFilterState, PartnerFilterEffect>) {
    val channelTypes: String? = syntax.state.selectedChannelType
    val stage: String? = syntax.state.selectedStage
    // Ids and names are mapped from the same agent list in the same order, so position i in each
    // list describes one agent. An agent without an id is sent as 0, and one without a name as an
    // empty string.
    val agentIds: List<Int>? = syntax.state.selectedAgents.setNullIfEmpty()?.map { agent ->
      agent.id ?: 0
    }
    val agentNames: List<String>? = syntax.state.selectedAgents.setNullIfEmpty()?.map { agent ->
      agent.name.orEmpty()
    }
    val externalIds: List<String>? = syntax.state.selectedExternalId.setNullIfEmpty()
    val contacts: List<String>? = syntax.state.selectedPicPhoneNumbers.setNullIfEmpty()?.map { pic ->
      pic.phoneNumber.orEmpty()
    }
    val internalId: List<Int>? = syntax.state.selectedInternalId.setNullIfEmpty()
    // Province and city give a null id and name when nothing is selected. A selected one with a
    // missing id or name passes that null through.
    val provinceId: Int? = syntax.state.selectedProvince?.id
    val provinceName: String? = syntax.state.selectedProvince?.name
    val cityId: Int? = syntax.state.selectedCity?.id
    val cityName: String? = syntax.state.selectedCity?.name
    // Districts are mapped without setNullIfEmpty, so an empty selection becomes an empty list
    // while a null selection stays null. Missing ids become 0 and missing names become empty
    // strings.
    val districtIds: List<Int>? = syntax.state.selectedDistrict?.map { district ->
      district.id ?: 0
    }
    val districtNames: List<String>? = syntax.state.selectedDistrict?.map { district ->
      district.name.orEmpty()
    }
    val lastVisit: Int? = syntax.state.selectedLastVisit
    val filter =
      PartnerFilterUiModel(
        selectedChannelType = channelTypes,
        selectedStage = stage,
        selectedAgentIds = agentIds,
        selectedAgentNames = agentNames,
        selectedExternalId = externalIds,
        selectedPicPhoneNumbers = contacts,
        selectedInternalId = internalId,
        selectedProvinceId = provinceId,
        selectedProvinceName = provinceName,
        selectedCityId = cityId,
        selectedCityName = cityName,
        selectedDistrictIds = districtIds,
        selectedDistrictNames = districtNames,
        selectedLastVisit = lastVisit,
      )
    // Only an effect is posted, and no reducer runs, so the selections stay in state after
    // applying.
    return syntax.postSideEffect(PartnerFilterEffect.ApplyFilter(filter))
  }
}
