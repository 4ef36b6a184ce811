/*
 * Holds the immutable state of a partner list screen: loading and GPS-access flags, search
 * location and radius, query and filter, and loaded partners with their total and pagination
 * progress.
 */
package com.brirotec.app.presentation.page.partner.list

import com.brirotec.app.core.base.PaginationState
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel
import com.brirotec.app.presentation.page.partner.filter.PartnerFilterUiModel

/**
 * Every field has a default, so PartnerListState() is a non-loading state with no partners and a
 * total of zero.
 */
data class PartnerListState(
    val isLoading: Boolean = false,
    val isNoAccessGps: Boolean = false,
    val defaultRadius: Double = 0.0,
    val paginationState: PaginationState? = null,
    val longitude: Double? = null,
    val latitude: Double? = null,
    val locationName: String? = null,
    val query: String? = null,
    val partnerList: List<PartnerItemUiModel>? = null,
    val total: Int = 0,
    val filter: PartnerFilterUiModel? = null,
)
