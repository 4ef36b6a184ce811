/*
 * Collects the partner list flow by posting each emitted PartnerListUiModel to _partners, wrapped
 * in ResultState.Success, so each emission replaces the published value.
 */
package com.brirotec.app.presentation.page.job

import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.presentation.page.partner.data.PartnerListUiModel
import kotlinx.coroutines.flow.FlowCollector

class JobViewModelGetPartnersClosure1x2x2(
    private val model: JobViewModel
) : FlowCollector<PartnerListUiModel> {

    override suspend fun emit(uiModel: PartnerListUiModel) {
        with(model) {
            _partners.postValue(ResultState.Success(uiModel))
        }
    }
}
