/*
 * Effects that PartnerDetailActivity.handleEffect consumes: a throwable to report, or an update
 * request carrying a partner model that may be null.
 */
package com.brirotec.app.presentation.page.partner.detail

import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel

sealed class PartnerDetailEffect {
    data class ShowError(val throwable: Throwable) : PartnerDetailEffect()

    data class RequestUpdate(val partnerItemUiModel: PartnerItemUiModel?) : PartnerDetailEffect()
}
