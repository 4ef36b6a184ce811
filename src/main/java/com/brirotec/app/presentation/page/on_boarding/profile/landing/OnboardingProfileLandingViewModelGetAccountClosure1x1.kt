/*
 * Handles each Resource emitted for the account request. Its status becomes a ResultState on the
 * view model's account LiveData, and the loader is switched off on success or error.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.landing

import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.Status

internal class OnboardingProfileLandingViewModelGetAccountClosure1x1(
    private val viewModel: OnboardingProfileLandingViewModel,
    private val requestCode: Int
) : (Resource<Account>) -> Unit {

    override fun invoke(response: Resource<Account>) {
        when (response.status) {
            Status.SUCCESS -> {
                viewModel._account.postValue(ResultState.Success(response.data))
                viewModel.loaderState.value = LoaderState.OnLoading(false)
            }
            // The request code is kept so the error can be matched to the call that made it. The
            // HTTP code is null when the Resource holds no error response.
            Status.ERROR -> {
                viewModel._account.postValue(
                    ResultState.Error(
                        requestCode = requestCode,
                        errorCode = response.error?.code(),
                        exception = response.exception
                    )
                )
                viewModel.loaderState.value = LoaderState.OnLoading(false)
            }
            // The loader stays on in this branch. Only a later success or error switches it off.
            Status.LOADING -> {
                // Cached data may already be available while loading
                response.data?.let { viewModel._account.postValue(ResultState.Success(it)) }
            }
            else -> {}
        }
    }
}
