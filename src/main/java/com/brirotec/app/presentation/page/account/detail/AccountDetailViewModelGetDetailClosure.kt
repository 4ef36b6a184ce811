/*
 * Runs one detail request chosen by the menu key and posts its outcome to the view model's
 * _dataAgent. A successful response posts its body as Success, a non-successful one posts an Error
 * with the status code and error body, and a thrown failure posts an Error holding the exception.
 * Every path then switches the loader off.
 */
package com.brirotec.app.presentation.page.account.detail

import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.ResultState
import kotlinx.coroutines.CoroutineScope

class AccountDetailViewModelGetDetailClosure(
    private val menu: String?,
    private val viewModel: AccountDetailViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val aduc = viewModel.accountDetailUseCase
            // Unknown or missing menus fall back to the agent address.
            val response = when (menu) {
                "address" -> aduc.getAgentAddress()
                "emergency_contact" -> aduc.getEmergencyContact()
                "others_data" -> aduc.getOtherData()
                "required_document" -> aduc.getMandatoryDocs()
                "additional_document" -> aduc.getAdditionalDoc()
                else -> aduc.getAgentAddress()
            }

            if (response.isSuccessful) {
                viewModel._dataAgent.postValue(ResultState.Success(response.body()))
            } else {
                // A 404 response, for example, lands here as an Error with errorCode 404 and that
                // response's error body.
                viewModel._dataAgent.postValue(ResultState.Error(errorCode = response.code(), data = response.errorBody()))
            }

            viewModel.loaderState.value = LoaderState.OnLoading(false)
        } catch (e: Throwable) {
            viewModel._dataAgent.postValue(ResultState.Error(exception = e))
            viewModel.loaderState.value = LoaderState.OnLoading(false)
        }
    }
}
