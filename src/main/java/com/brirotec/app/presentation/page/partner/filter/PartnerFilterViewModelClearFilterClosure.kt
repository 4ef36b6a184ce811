/*
 * Resets all ten selection fields to null in a single reducer step, so observers see one state
 * change. Fields outside the selections, such as the loading flag, the last query and the loaded
 * agents, keep their values.
 */
package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

// Drops every filter selection from the state.
internal class PartnerFilterViewModelClearFilterClosure :
  suspend (SimpleSyntax<PartnerFilterState, PartnerFilterEffect>) -> Unit {
  override suspend fun invoke(syntax: SimpleSyntax<PartnerFilterState, PartnerFilterEffect>) {
    syntax.reduce {
      state.copy(
        selectedChannelType = null,
        selectedStage = null,
        selectedAgents = null,
        selectedExternalId = null,
        selectedPicPhoneNumbers = null,
        selectedInternalId = null,
        selectedProvince = null,
        selectedCity = null,
        selectedDistrict = null,
        selectedLastVisit = null,
      )
    }
  }
}
