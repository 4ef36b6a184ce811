/*
 * Partner detail screen state: a loading flag, off by default, and the partner shown, null by
 * default.
 */
package com.brirotec.app.presentation.page.partner.detail

import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel

data class PartnerDetailState(
    val isLoading: Boolean = false,
    val partnerItemUiModel: PartnerItemUiModel? = null,
)
