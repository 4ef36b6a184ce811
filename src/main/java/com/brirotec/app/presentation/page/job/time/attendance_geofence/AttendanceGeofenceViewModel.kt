/*
 * Loads the account and republishes it as a ResultState, switching the shared loader flag on and
 * off. getAccount turns loading on, then fetches a LiveData from AccountUseCase inside
 * viewModelScope and observes it forever. Each Resource status maps to a Success or an Error. Only
 * one source and observer pair is kept: it is detached before each new request and in onCleared,
 * because observeForever is not tied to any lifecycle.
 */
package com.brirotec.app.presentation.page.job.time.attendance_geofence

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Status
import com.brirotec.app.presentation.page.account.main.AccountUseCase
import kotlinx.coroutines.launch

class AttendanceGeofenceViewModel(
    private val accountUseCase: AccountUseCase
) : BaseViewModel() {

    /**
     * Typed Any? so LOADING and SUCCESS can post the Account, which may be null on SUCCESS, while
     * failures post ResultState.Error.
     */
    private val _account: MutableLiveData<ResultState<Any?>> = MutableLiveData()
    val account: LiveData<ResultState<Any?>> = _account

    /**
     * Kept together with accountObserver so the forever-observer can be removed later; both are
     * null while nothing is observed.
     */
    private var accountSource: LiveData<Resource<Account>>? = null
    private var accountObserver: Observer<Resource<Account>>? = null

    private fun clearAccountObserver() {
        accountObserver?.let { accountSource?.removeObserver(it) }
        accountSource = null
        accountObserver = null
    }

    override fun onCleared() {
        clearAccountObserver()
        super.onCleared()
    }

    fun getAccount(requestCode: Int) {
        // Set before the coroutine starts. SUCCESS, ERROR and the catch block reset it, but a
        // LOADING emission leaves it on.
        getLoaderState().value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val data: LiveData<Resource<Account>> = accountUseCase.getAccount()
                // The previous observer is removed before a new one is added, and on clear.
                clearAccountObserver()
                val observer = Observer<Resource<Account>> {
                    when (it.status) {
                        Status.LOADING -> {
                            // Data that arrives while still loading is shown early; a LOADING
                            // emission with null data posts nothing.
                            it.data?.let { value -> _account.postValue(ResultState.Success(value)) }
                        }

                        Status.SUCCESS -> {
                            _account.postValue(
                                ResultState.Success(
                                    it.data
                                )
                            )
                            getLoaderState().value = LoaderState.OnLoading(false)
                        }

                        Status.ERROR -> {
                            // requestCode tells the screen which request failed; the code comes
                            // from it.error when present and is null otherwise.
                            _account.postValue(
                                ResultState.Error(
                                    requestCode,
                                    it.error?.code(),
                                    it.exception
                                )
                            )
                            getLoaderState().value = LoaderState.OnLoading(false)
                        }

                        else -> {}
                    }

                }
                accountSource = data
                accountObserver = observer
                data.observeForever(observer)
            } catch (e: Throwable) {
                // Any exception thrown by the use case call lands here and is reported with
                // requestCode and a null code.
                _account.postValue(
                    ResultState.Error(
                        requestCode,
                        null,
                        e
                    )
                )
                getLoaderState().value = LoaderState.OnLoading(false)
            }
        }
    }
}
