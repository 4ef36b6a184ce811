/*
 * Pairs a partner list with its total count, and offers a mock whose items are built from mock
 * responses.
 */
package com.brirotec.app.presentation.page.partner.data

import com.brirotec.app.data.remote.model.partner.PartnerItemResponse
import com.brirotec.app.data.remote.model.partner.toPartnerItemUiModel

data class PartnerListUiModel(
    val total: Int,
    val list: List<PartnerItemUiModel>,
) {

    companion object {
        /**
         * A total of zero or less gives an empty list, but total keeps the value as given.
         */
        fun createMock(total: Int = 10) = PartnerListUiModel(
            total = total,
            list = (0 until total).map { PartnerItemResponse.createMock().toPartnerItemUiModel() }
        )
    }
}
