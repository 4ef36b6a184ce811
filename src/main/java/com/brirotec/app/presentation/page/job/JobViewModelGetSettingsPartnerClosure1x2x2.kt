/*
 * Forwards each settings-partner response to the view model, wrapped as a success state.
 */
package com.brirotec.app.presentation.page.job

import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.partner.SettingsPartnerResponse

import kotlinx.coroutines.flow.FlowCollector

internal class JobViewModelGetSettingsPartnerClosure1x2x2(private val viewModel: JobViewModel) : FlowCollector<SettingsPartnerResponse> {
    override suspend fun emit(value: SettingsPartnerResponse) {
        // This runs once per emitted value, so a flow that emits twice posts two success states.
        viewModel._settingsPartners.postValue(ResultState.Success(value))
    }
}
