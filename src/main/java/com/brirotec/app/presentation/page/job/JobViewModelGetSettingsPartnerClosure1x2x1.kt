/*
 * Handles a failure in the settings-partner flow by passing the throwable to the view model as an
 * error state.
 */
package com.brirotec.app.presentation.page.job

import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.partner.SettingsPartnerResponse

import kotlinx.coroutines.flow.FlowCollector

internal class JobViewModelGetSettingsPartnerClosure1x2x1(
    private val viewModel: JobViewModel
) : suspend (FlowCollector<SettingsPartnerResponse>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<SettingsPartnerResponse>, e: Throwable) {
        // The collector is not used, so nothing more is emitted downstream after the error.
        viewModel._settingsPartners.postValue(ResultState.Error(exception = e))
    }
}
