/*
 * Turns each Resource<Account> emission into a ResultState posted to the view model's _data, and
 * switches the loader off once a success or error arrives.
 */
package com.brirotec.app.presentation.page.account.detail

import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Status

class AccountDetailViewModelGetAccountClosure1x1(
    private val viewModel: AccountDetailViewModel,
    private val requestCode: Int,
) : (Resource<Account>) -> Unit {

    override fun invoke(resource: Resource<Account>) {
        when (resource.status) {
            Status.SUCCESS -> {
                viewModel._data.postValue(ResultState.Success(resource.data))
                viewModel.loaderState.value = LoaderState.OnLoading(false)
            }
            Status.ERROR -> {
                // The error carries the request code given at construction and the code of
                // resource.error, which becomes null when resource.error is null.
                viewModel._data.postValue(ResultState.Error(requestCode, resource.error?.code(), resource.exception))
                viewModel.loaderState.value = LoaderState.OnLoading(false)
            }
            // While loading, any data already present is posted as Success but the loader keeps
            // running; a loading emission with null data posts nothing.
            Status.LOADING -> resource.data?.let { data ->
                viewModel._data.postValue(ResultState.Success(data))
            }
            else -> {}
        }
    }
}
