/*
 * Holds an immutable snapshot of the partner filter's choices. For most criteria it pairs a
 * nullable list of options, the selected value or values, and an Int total that starts at 1. All
 * properties are val, so a different state needs a new instance, for example from copy(), and
 * isHaveFilter is recomputed from the selections on every read.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.data.remote.model.City
import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.data.remote.model.Province
import com.brirotec.app.data.remote.model.general.DistrictResponse
import com.brirotec.app.data.remote.model.partner.AssignedAgentsResponse
import com.brirotec.app.data.remote.model.partner.PicPhoneNumberResponse

/**
 * Every property defaults to null, false or 1, so PartnerFilterState() has no options loaded and
 * nothing selected.
 */
data class PartnerFilterState(
  val isLoading: Boolean = false,
  val lastQuery: String? = null,
  val channelType: List<String>? = null,
  val selectedChannelType: String? = null,
  val channelTotal: Int = 1,
  val stages: List<String>? = null,
  val selectedStage: String? = null,
  val stageTotal: Int = 1,
  val agents: List<AssignedAgentsResponse>? = null,
  val selectedAgents: List<AssignedAgentsResponse>? = null,
  val agentsTotal: Int = 1,
  val externalIds: List<String>? = null,
  val selectedExternalId: List<String>? = null,
  val externalIdsTotal: Int = 1,
  val picPhoneNumbers: List<PicPhoneNumberResponse>? = null,
  val selectedPicPhoneNumbers: List<PicPhoneNumberResponse>? = null,
  val picPhoneTotal: Int = 1,
  val internalIds: List<Int>? = null,
  val selectedInternalId: List<Int>? = null,
  val internalIdsTotal: Int = 1,
  val provinces: List<Province>? = null,
  val selectedProvince: Province? = null,
  val provinceTotal: Int = 1,
  val cities: List<City>? = null,
  val selectedCity: City? = null,
  val citiesTotal: Int = 1,
  val districts: List<DistrictResponse>? = null,
  val selectedDistrict: List<DistrictResponse>? = null,
  val districtsTotal: Int = 1,
  val lastVisitOption: List<DropDownValue>? = null,
  val selectedLastVisit: Int? = null
) {
  /**
   * Only the selected fields are checked for null, so an empty selection such as selectedDistrict
   * = emptyList() still yields true, while isLoading, lastQuery, option lists and totals never
   * affect the result.
   */
  val isHaveFilter: Boolean
    get() = this.selectedChannelType != null
      || this.selectedStage != null
      || this.selectedAgents != null
      || this.selectedExternalId != null
      || this.selectedPicPhoneNumbers != null
      || this.selectedInternalId != null
      || this.selectedProvince != null
      || this.selectedCity != null
      || this.selectedDistrict != null
      || this.selectedLastVisit != null
}
