/*
 * Loads one onboarding profile section, chosen by menu, and publishes the outcome on the view
 * model's detail LiveData. A successful Response posts its body. An HTTP failure posts the status
 * code with the error body, and a thrown error posts the exception. The loader is switched off in
 * all three cases.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.landing

import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.ResultState
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal class OnboardingProfileLandingViewModelGetDetailClosure(
    private val menu: String?,
    private val viewModel: OnboardingProfileLandingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Unknown or missing menu falls back to the agent address
            val data: Response<*> = when (menu) {
                "additional_document" -> viewModel.useCase.getAdditionalDoc()
                "address" -> viewModel.useCase.getAgentAddress()
                "others_data" -> viewModel.useCase.getOtherData()
                "emergency_contact" -> viewModel.useCase.getEmergencyContact()
                "required_document" -> viewModel.useCase.getMandatoryDocs()
                else -> viewModel.useCase.getAgentAddress()
            }

            // A successful response may still have a null body, which is then posted as the
            // Success data.
            if (data.isSuccessful) {
                viewModel._dataAgent.postValue(ResultState.Success(data = data.body()))
            } else {
                viewModel._dataAgent.postValue(
                    ResultState.Error(
                        errorCode = data.code(),
                        data = data.errorBody()
                    )
                )
            }

            viewModel.loaderState.value = LoaderState.OnLoading(false)
        } catch (ex: Throwable) {
            viewModel._dataAgent.postValue(ResultState.Error(exception = ex))
            viewModel.loaderState.value = LoaderState.OnLoading(false)
        }
    }
}
