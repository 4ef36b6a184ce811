/*
 * Serves the account screen by turning accountUseCase calls into LiveData that the UI observes.
 * getAccount and logout both publish into the same _data stream as ResultState values, so
 * observers of state cannot tell the two apart by type alone; getAccount errors carry the caller's
 * requestCode and logout errors do not. The account fetch drives the inherited loaderState, while
 * logout has its own loadingLogout flag. getLocalSubmission counts stored submissions, and
 * getAccountMenu builds the menu list synchronously from string resources.
 */
package com.brirotec.app.presentation.page.account.main

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.common.helper.OneSignalHelper
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.MenuItem
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Status
import kotlinx.coroutines.launch

class AccountViewModel (
    private val accountUseCase: AccountUseCase
) : BaseViewModel() {

    private val _data: MutableLiveData<ResultState<Any?>> = MutableLiveData()
    val state: LiveData<ResultState<Any?>> get() = _data

    /**
     * Holds the combined count of locally stored task and time submissions, set only by
     * getLocalSubmission.
     */
    private val _haveLocalSubmission = MutableLiveData<Int>()
    val haveLocalSubmission: MutableLiveData<Int> get() = _haveLocalSubmission

    private val _loadingLogout = MutableLiveData<Boolean>()
    val loadingLogout: MutableLiveData<Boolean> get() = _loadingLogout

    fun getAccount(requestCode: Int) {
        // Uses setValue, so this must run on the main thread; viewModelScope launches on the main
        // dispatcher, which also allows the later direct assignments.
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val data = accountUseCase.getAccount()
                // Each emission from the use case's LiveData is mapped to a ResultState. A LOADING
                // emission that already carries data is published as Success while the loader
                // stays on, so cached data can show before the final SUCCESS or ERROR turns the
                // loader off.
                data.observeForever { resource ->
                    when(resource.status) {
                        Status.SUCCESS -> {
                            _data.postValue(ResultState.Success(resource.data))
                            loaderState.value = LoaderState.OnLoading(false)
                        }
                        Status.ERROR -> {
                            _data.postValue(
                                ResultState.Error(
                                    requestCode,
                                    resource.error?.code(),
                                    resource.exception as Throwable?,
                                )
                            )
                            loaderState.value = LoaderState.OnLoading(false)
                        }
                        Status.LOADING -> resource.data?.let {
                            _data.postValue(ResultState.Success(it))
                        }
                        else -> {}
                    }
                }
            } catch (e: Throwable) {
                _data.postValue(ResultState.Error(requestCode, exception = e))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    fun logout() {
        viewModelScope.launch {
            try {
                _loadingLogout.postValue(true)
                val response = accountUseCase.logout()

                // On a non-2xx response it returns before clearing local data, so stored data and
                // the push registration stay intact.
                if (response.isSuccessful.not()) {
                    _loadingLogout.postValue(false)
                    _data.postValue(ResultState.Error(errorCode = response.code()))
                    return@launch
                }

                _loadingLogout.postValue(false)
                // Success is posted only after local data is cleared and the user is unregistered
                // from OneSignal. An exception in either step is reported as an Error instead.
                accountUseCase.clearLocalData()
                OneSignalHelper.unregisterUser()
                _data.postValue(ResultState.Success(response.body()))
            } catch (e: Throwable) {
                _loadingLogout.postValue(false)
                _data.postValue(ResultState.Error(exception = e))
            }
        }
    }

    fun getLocalSubmission() {
        viewModelScope.launch {
            val taskData = accountUseCase.getPostTaskSubmissions()
            val timeData = accountUseCase.getPostTimeSubmissions()

            // For example, 2 pending tasks and 3 pending time entries post 5. A value of 0 means
            // nothing is waiting locally.
            _haveLocalSubmission.postValue(taskData.size + timeData.size)
        }
    }

    fun getAccountMenu(context: Context): List<MenuItem> {
        val menuItems = mutableListOf(
            MenuItem(
                "personal_information",
                R.drawable.ic_account_profile,
                context.getString(R.string.account_user_information)
            ),
            MenuItem(
                "address",
                R.drawable.ic_account_address,
                context.getString(R.string.account_address)
            ),
            MenuItem(
                "bank_information",
                R.drawable.ic_account_bank_info,
                context.getString(R.string.account_payment_information)
            ),
            MenuItem(
                "work_relation",
                R.drawable.ic_account_work_relation,
                context.getString(R.string.account_work_relation)
            ),
            MenuItem(
                "payslip",
                R.drawable.ic_account_payroll,
                context.getString(R.string.account_pay_slip)
            ),
            MenuItem(
                "required_document",
                R.drawable.ic_account_document,
                context.getString(R.string.account_required_document)
            ),
            MenuItem(
                "emergency_contact",
                R.drawable.ic_account_emergency_contact,
                context.getString(R.string.account_emergency_contact)
            ),
            MenuItem(
                "additional_data",
                R.drawable.ic_additional_data,
                context.getString(R.string.account_additional_data)
            )
        )

        // Index 5 puts the contract entry right after "payslip" (index 4) and before
        // "required_document". The list grows from 8 to 9 items.
        if (isContractWorker()) {
            menuItems.add(
                5, MenuItem(
                    "employment_contract",
                    R.drawable.ic_account_employment_contract,
                    context.getString(R.string.account_employment_contract)
                )
            )
        }

        return menuItems
    }

    /**
     * Read again on every getAccountMenu call, so the menu reflects the use case's current value.
     */
    private fun isContractWorker(): Boolean = accountUseCase.isContractWorker()
}
