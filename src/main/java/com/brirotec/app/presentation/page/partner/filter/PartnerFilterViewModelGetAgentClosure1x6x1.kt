/*
 * Finishes a load by clearing the loading flag and storing the given agents together with the
 * total count reported by the response.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.partner.AssignedAgentsResponse

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerFilterViewModelGetAgentClosure1x6x1(
  private val agents: List<AssignedAgentsResponse>,
  private val response: BaseResponseData<AssignedAgentsResponse>,
) : (SimpleContext<PartnerFilterState>) -> (PartnerFilterState) {
  /**
   * The list comes from the constructor argument rather than from response, so the caller decides
   * which agents are stored.
   */
  override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState =
    context.state.copy(
      isLoading = false,
      agents = agents,
      agentsTotal = response.total,
    )
}
