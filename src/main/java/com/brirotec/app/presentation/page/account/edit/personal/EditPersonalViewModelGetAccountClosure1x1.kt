/*
 * Handles each Resource<Account> from the account load, turning it into a ResultState posted to
 * the view model's _data and turning the loader off once the request succeeds or fails.
 */
package com.brirotec.app.presentation.page.account.edit.personal

import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Status

/**
 * requestCode is not used to pick a branch; it is only copied into each ResultState.Error.
 */
internal class EditPersonalViewModelGetAccountClosure1x1(private val viewModel: EditPersonalViewModel,

                              private val requestCode: Int) : (Resource<Account>) -> Unit {
            override fun invoke(resource: Resource<Account>) {

                when (resource.status) {

                    Status.SUCCESS -> {

                        viewModel._data.postValue(ResultState.Success(resource.data))

                        viewModel.loaderState.value = LoaderState.OnLoading(false)
                    }

                    Status.ERROR -> {

                        // The error holds requestCode, the code read from resource.error (null
                        // when there is no error object) and the exception.
                        viewModel._data.postValue(ResultState.Error(requestCode,
                                resource.error?.code(), resource.exception))

                        viewModel.loaderState.value = LoaderState.OnLoading(false)
                    }

                    // While loading, any cached data is posted early as a success, and the loader
                    // state is left as it is.
                    Status.LOADING -> {

                        resource.data?.let { data ->

                            viewModel._data.postValue(ResultState.Success(data))

                        }
                    }

                    else -> {
                    }
                }
            }
        }
