/*
 * One-shot events from the partner list: open the filter screen with an optional current filter,
 * or report a thrown error.
 */
package com.brirotec.app.presentation.page.partner.list

import com.brirotec.app.presentation.page.partner.filter.PartnerFilterUiModel

sealed class PartnerListEffect {
    data class NavToFilter(val filter: PartnerFilterUiModel?) : PartnerListEffect()
    data class Error(val throwable: Throwable) : PartnerListEffect()
}
