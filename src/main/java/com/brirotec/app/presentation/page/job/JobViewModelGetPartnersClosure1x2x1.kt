/*
 * Catch handler for the partner list flow. Any thrown exception is posted to _partners as a
 * ResultState.Error, with no request or error code attached and no value emitted to the collector.
 */
package com.brirotec.app.presentation.page.job

import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.presentation.page.partner.data.PartnerListUiModel
import kotlinx.coroutines.flow.FlowCollector

class JobViewModelGetPartnersClosure1x2x1(
    private val model: JobViewModel
) : suspend (FlowCollector<PartnerListUiModel>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<PartnerListUiModel>, e: Throwable) {
        with(model) {
            _partners.postValue(
                ResultState.Error(
                    exception = e,
                )
            )
        }
    }
}
