/*
 * Backs the dashboard screen: it loads the account, approves a consent notice, and loads agent
 * onboard data either alone or together with onboard form data, publishing each outcome through
 * LiveData as a ResultState or a Pair. Each request method switches the inherited loaderState on,
 * launches a coroutine in viewModelScope, and switches the loader off once a success or failure
 * has been posted. The underscore holders are written by these coroutines, while the public
 * properties expose the same instances to observers. getAgentOnboards also keeps the fetched form
 * data in onboardFormData. The two flags at the end are read from the use case on every access.
 */
package com.brirotec.app.presentation.page.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.AgentOnboard
import com.brirotec.app.data.remote.model.ConsentNoticeBody
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.OnboardFormData
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Status
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class DashboardViewModel(
    internal val dashboardUseCase: DashboardUseCase
) : BaseViewModel() {

    /**
     * Set by getAgentOnboards from the form response body and null until then; a failed load does
     * not clear it, because the failure paths never assign it.
     */
    var onboardFormData: OnboardFormData? = null

    internal val _data = MutableLiveData<ResultState<Account?>>()
    /**
     * Read-only view of _data; account_2 returns this same object, so both expose the same values.
     */
    private val account: LiveData<ResultState<Account?>> = _data

    val account_2: LiveData<ResultState<Account?>> get() = account

    private val _postConsentNotice = MutableLiveData<ResultState<Any?>>()
    val postConsentNotice: MutableLiveData<ResultState<Any?>> = _postConsentNotice


    /**
     * Carries the form data and agent onboard from getAgentOnboards; null to null means the
     * combined load threw.
     */
    internal val _agentOnboardType =
        MutableLiveData<Pair<OnboardFormData?, AgentOnboard?>>()
    val agentOnboardType: LiveData<Pair<OnboardFormData?, AgentOnboard?>>
        get() = _agentOnboardType

    private val _agentOnboard = MutableLiveData<ResultState<AgentOnboard?>>()
    val agentOnboard: MutableLiveData<ResultState<AgentOnboard?>> = _agentOnboard

    /**
     * Only obtaining the source and registering the observer happen inside the try; errors the
     * source emits later arrive in the observer as Status.ERROR instead. Statuses other than
     * SUCCESS and ERROR post nothing and leave the loader showing.
     */
    fun getAccountAgent() {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val resourceData =
                    dashboardUseCase.getAccount()
                resourceData.observeForever {
                    when (it.status) {
                        Status.SUCCESS -> {
                            _data.postValue(ResultState.Success(it.data))
                            loaderState.value = LoaderState.OnLoading(false)
                        }
                        Status.ERROR -> {
                            // errorCode is null when the emission carries no error response.
                            _data.postValue(
                                ResultState.Error(
                                    errorCode = it.error?.code(),
                                    exception = it.exception
                                )
                            )
                            loaderState.value = LoaderState.OnLoading(false)
                        }
                        else -> {

                        }
                    }
                }
            } catch (throwable: Throwable) {
                _data.postValue(ResultState.Error(exception = throwable))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    /**
     * Always sends approve = true for consentId. A 2xx response posts Success with the body, which
     * may be null. Any other code posts Error with that code and the raw error body. A thrown
     * exception posts Error carrying it.
     */
    fun postAgreeConsentNotice(consentId: Int) {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val response =
                    dashboardUseCase.postAgreeConsentNotice(
                        consentId,
                        ConsentNoticeBody(approve = true)
                    )

                if (response.isSuccessful) {
                    _postConsentNotice.postValue(ResultState.Success(response.body()))
                } else {
                    _postConsentNotice.postValue(
                        ResultState.Error(
                            errorCode = response.code(),
                            data = response.errorBody()
                        )
                    )
                }
                loaderState.value = LoaderState.OnLoading(false)
            } catch (throwable: Throwable) {
                _postConsentNotice.postValue(ResultState.Error(exception = throwable))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    /**
     * Has the same three outcomes as postAgreeConsentNotice, delivered to agentOnboard.
     */
    fun loadAgentOnboard() {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val response = dashboardUseCase.getAgentOnboard()
                if (response.isSuccessful) {
                    _agentOnboard.postValue(ResultState.Success(response.body()))
                } else {
                    _agentOnboard.postValue(
                        ResultState.Error(
                            errorCode = response.code(),
                            data = response.errorBody()
                        )
                    )
                }
                loaderState.value = LoaderState.OnLoading(false)
            } catch (throwable: Throwable) {
                _agentOnboard.postValue(ResultState.Error(exception = throwable))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    fun getAgentOnboards() {
        loaderState.value = LoaderState.OnLoading(true)
        // A failed async child cancels the launched coroutine, and its exception reaches this
        // handler even when the throw from await is caught below. Both paths therefore post null
        // to null and hide the loader.
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            _agentOnboardType.postValue(
                null to null
            )
            loaderState.value = LoaderState.OnLoading(false)
        }

        viewModelScope.launch(exceptionHandler) {
            try {
                // Onboard form and agent onboard are fetched concurrently
                val previously = async(block = DashboardViewModelGetAgentOnboardsAgentOnboardFormClosure1x1(this@DashboardViewModel))
                val now = async { dashboardUseCase.getAgentOnboard() }
                // The form response is awaited first. body() is null for a non-2xx response, so an
                // HTTP failure yields null here rather than an error.
                onboardFormData = previously.await().body()
                // A non-2xx agent onboard response likewise gives null as the pair's second value.
                _agentOnboardType.postValue(
                    onboardFormData to now.await().body()
                )
                loaderState.value = LoaderState.OnLoading(false)
            } catch (throwable: Throwable) {
                _agentOnboardType.postValue(
                    null to null
                )
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    /**
     * Read from the use case on each access, not cached.
     */
    val isEnableOnboardingProfile: Boolean get() = dashboardUseCase.getEnableOnboardingProfile()

    /**
     * Also read again on every access.
     */
    val isPrivyEnable: Boolean get() = dashboardUseCase.getPrivyRegistrationEnable()
}
