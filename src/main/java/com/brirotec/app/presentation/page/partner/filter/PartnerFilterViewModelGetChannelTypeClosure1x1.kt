package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerFilterViewModelGetChannelTypeClosure1x1(
  private val query: String?
) : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
  /**
   * Starts a fresh channel-type load: a blank query is stored as null and the loaded channel
   * types are cleared.
   */
  override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState {
    return context.state.copy(
      isLoading = true,
      lastQuery = query?.toNullIfEmpty,
      channelType = null
    )
  }
}
