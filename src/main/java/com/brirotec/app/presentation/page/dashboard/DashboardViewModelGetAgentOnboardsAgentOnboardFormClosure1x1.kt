package com.brirotec.app.presentation.page.dashboard

import com.brirotec.app.data.remote.model.OnboardFormData
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * Loads the agent onboard form through the view model's dashboard use case.
 */
internal class DashboardViewModelGetAgentOnboardsAgentOnboardFormClosure1x1(
    private val viewModel: DashboardViewModel
) : suspend (CoroutineScope) -> Response<OnboardFormData> {

    /**
     * The scope argument is never used; the call runs in whatever coroutine invokes this object,
     * so cancellation follows the caller.
     */
    override suspend fun invoke(scope: CoroutineScope): Response<OnboardFormData> {
        // The Retrofit Response is returned as is, so HTTP error codes reach the caller unchecked.
        return viewModel.dashboardUseCase.getAgentOnboardForms()
    }
}
