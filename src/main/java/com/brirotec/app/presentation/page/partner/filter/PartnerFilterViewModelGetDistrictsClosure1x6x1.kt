/*
 * Reducer that ends loading and writes the given district list and the response's total into
 * state. It does no merging or trimming itself, so a null list clears the districts.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.general.DistrictResponse
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerFilterViewModelGetDistrictsClosure1x6x1(
  private val current: List<DistrictResponse>?,
  private val data: BaseResponseData<DistrictResponse>,
) : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
  override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState =
    context.state.copy(isLoading = false, districts = current, districtsTotal = data.total)
}
