/*
 * Immutable UI state for the all-partners screen. partnerList stays null until loaded, and
 * paginationState drives the list footer.
 */
package com.brirotec.app.presentation.page.partner.all

import com.brirotec.app.core.base.PaginationState
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel

data class AllPartnersState(
  val isLoading: Boolean = false,
  val query: String? = null,
  val defaultRadius: Double = 0.0,
  val partnerList: List<PartnerItemUiModel>? = null,
  val total: Int = 0,
  val paginationState: PaginationState? = null
)
