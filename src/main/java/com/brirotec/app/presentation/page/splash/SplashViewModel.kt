/*
 * Holds the splash screen's state and forwards its startup requests to SplashUseCase. Two LiveData
 * streams carry results: versionUpdate gets one VersionUpdateStatus for each getAppVersion
 * callback, and refreshAuthState gets the outcome of the deprecated token refresh.
 * saveAgentPreferences writes a login response into storage through the use case. The remaining
 * get, fetch and set methods only delegate, and their return values are not kept here; the screen
 * decides when to call them.
 */
package com.brirotec.app.presentation.page.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.common.Configuration
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.data.remote.model.RefreshAuth
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.VerifyCodeResponse
import com.brirotec.app.data.remote.model.VersionUpdateStatus
import kotlinx.coroutines.launch
import kotlin.DeprecationLevel

class SplashViewModel(
    private val splashUseCase: SplashUseCase
) : BaseViewModel() {

    /**
     * Written only through setUpdateStatus, so each emission is a full VersionUpdateStatus, never
     * a partial update.
     */
    private val _data = MutableLiveData<VersionUpdateStatus>()
    val versionUpdate: LiveData<VersionUpdateStatus> = _data

    private val _dataRefreshAuth = MutableLiveData<ResultState<VerifyCodeResponse?>>()
    val refreshAuthState: LiveData<ResultState<VerifyCodeResponse?>> = _dataRefreshAuth

    /**
     * Read from the use case on every access, not cached, so it reflects whatever token was saved
     * last.
     */
    val authToken get() = splashUseCase.getAuthToken()

    @Deprecated(message = "since v2.10 we already implement refresh token mechanism using retrofit" +
            "authorization header, so we don't need to check the session again in the future" +
            "since this method will return agent to login page instead of refreshing his token",
            level = DeprecationLevel.ERROR)
    /**
     * The refresh token is read once, before the coroutine starts. An HTTP failure posts Error
     * with the raw error body and status code, and a thrown exception posts Error carrying only
     * the exception. A successful response posts Success with a body that may be null.
     */
    fun refreshAuth() {
        val requestBody = RefreshAuth(splashUseCase.getRefreshToken())
        viewModelScope.launch {
            try {
                val response = splashUseCase.refreshAuth(requestBody)
                if (response.isSuccessful) {
                    // postValue is safe from any thread, and observers receive the value on the
                    // main thread.
                    _dataRefreshAuth.postValue(ResultState.Success(response.body()))
                } else {
                    _dataRefreshAuth.postValue(
                        ResultState.Error(
                            data = response.errorBody(),
                            errorCode = response.code()
                        )
                    )
                }
            } catch (e: Throwable) {
                _dataRefreshAuth.postValue(ResultState.Error(exception = e))
            }
        }
    }

    /**
     * The callback can arrive with null, which is treated as "no update" and logged to
     * Crashlytics. Otherwise the force threshold is checked before the recommendation threshold.
     * If the device version fails both checks, only the force update is reported, with the force
     * description.
     */
    fun getAppVersion(deviceVersion: String) {
        splashUseCase.getAppVersion { compareVersion ->
            compareVersion?.let {
                when {
                    !Configuration.isCompatibleVersion(deviceVersion, compareVersion.forceUpdateVersion) -> {
                        setUpdateStatus(true, false, compareVersion.forceUpdateDesc)
                    }
                    !Configuration.isCompatibleVersion(deviceVersion, compareVersion.recommendationUpdateVersion) -> {
                        setUpdateStatus(false, true, compareVersion.recommendationUpdateDesc)
                    }
                    else -> {
                        // All defaults here give false, false and a null description, so the
                        // screen sees no update prompt.
                        setUpdateStatus()
                    }
                }
            } ?: run {
                setUpdateStatus()
                FirebaseCrashlytics.getInstance().log("Failed get app version")
            }
        }
    }

    private fun setUpdateStatus(
        isForceUpdate: Boolean = false,
        isRecommendationUpdate: Boolean = false,
        desc: String? = null
    ) {
        val status = VersionUpdateStatus(isForceUpdate, isRecommendationUpdate, desc)
        _data.postValue(status)
    }

    /**
     * Expects every field used here in the response. expired_at is parsed with the pattern that
     * has no time zone, and the session expiry is stored as that Date's epoch milliseconds.
     */
    fun saveAgentPreferences(response: VerifyCodeResponse) {
        splashUseCase.saveAuthToken(response.token)
        splashUseCase.saveRefreshToken(response.refresh_token)
        val date = DateHelper.convertResponseTimeToDate(
            response.expired_at,
            ResponsePattern.WITHOUT_TIME_ZONE
        )
        splashUseCase.saveSessionExpired(date.time)
        splashUseCase.saveAccount(response.user)
    }

    fun getOfflineMode() {
        splashUseCase.getOfflineModeState()
    }

    fun getReimbursement() {
        splashUseCase.getReimbursementState()
    }

    fun getFraudGps() {
        splashUseCase.getFraudGpsState()
    }

    fun isSession(): Boolean {
        return splashUseCase.isSession()
    }

    val sessionExpired: Long
        @Deprecated(message = "since v2.10 we already implement refresh token mechanism using retrofit" +
                "authorization header, so we don't need to check the session again in the future" +
                "since this method will return agent to login page instead of refreshing his token",
            level = DeprecationLevel.ERROR)
        get() = splashUseCase.getSessionExpired()

    fun getEffectiveWorkingDay() {
        splashUseCase.getEffectiveWorkingDay()
    }

    fun getCurrentFileUploader() {
        splashUseCase.getCurrentFileUploader()
    }

    fun getEnableDownloadPayslip() {
        splashUseCase.getEnableDownloadPayslip()
    }

    fun getEnableOnboardingProfile() {
        splashUseCase.getEnableOnboardingProfile()
    }

    fun getDefaultCameraMenu() {
        splashUseCase.getDefaultCameraMenu()
    }

    fun getBannerSection() {
        splashUseCase.getBannerSection()
    }

    fun getEnablePrivyRegistration() {
        splashUseCase.getEnablePrivyRegistration()
    }

    fun getNewBrandingConfig() {
        splashUseCase.getNewBrandingConfig()
    }

    /**
     * The callback is handed to the use case unchanged; when and on which thread it runs is
     * decided there.
     */
    fun getQiscusAvailable(onQiscusAvailable: (Boolean) -> Unit) {
        splashUseCase.getQiscusAvailable(onQiscusAvailable)
    }

    fun setEnableQiscus(enable: Boolean) {
        splashUseCase.setEnableQiscus(enable)
    }

    fun getEnableContractWorker() {
        splashUseCase.getEnableContractWorker()
    }

    fun fetchIsAbleToDispute() {
        splashUseCase.fetchIsAbleToDispute()
    }

    fun fetchBlacklistAddUnregisteredSku() {
        splashUseCase.fetchBlacklistAddUnregisteredSku()
    }
}
