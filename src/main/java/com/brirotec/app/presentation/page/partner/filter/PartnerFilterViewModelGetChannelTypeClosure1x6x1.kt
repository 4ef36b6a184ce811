package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.partner.ChannelTypesResponse
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Applies a successful channel-type response, storing the given channel types and the total from the
 * response.
 */
internal class PartnerFilterViewModelGetChannelTypeClosure1x6x1(
  private val current: List<String>?,
  private val response: BaseResponseData<ChannelTypesResponse>
) : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
  /**
   * The total from the response is kept so later calls can compare it against what is loaded.
   */
  override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState {
    return context.state.copy(
      isLoading = false,
      channelType = current,
      channelTotal = response.total
    )
  }
}
