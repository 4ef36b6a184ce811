/*
 * Acts as a facade for the splash view model. Token, session and flag reads and writes go straight
 * to shared preferences. Version, Qiscus and feature-configuration requests pass through to the
 * configuration repository, and token refresh goes to the auth repository. Most configuration
 * calls return nothing here, so their results are handled inside the repository. Callback methods
 * forward the caller's lambda unchanged.
 */
package com.brirotec.app.presentation.page.splash

import com.google.gson.Gson
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.AppVersion
import com.brirotec.app.data.remote.model.RefreshAuth
import com.brirotec.app.data.remote.model.VerifyCodeResponse
import com.brirotec.app.data.repository.AuthRepository
import com.brirotec.app.data.repository.ConfigurationRepository
import retrofit2.Response

class SplashUseCase(
    private val configuration: ConfigurationRepository,
    private val repository: AuthRepository,
    private val sharedPreferences: SharedPreferences,
) {

    fun getAuthToken(): String {
        return sharedPreferences.getAuthToken()
    }

    /**
     * Returns the raw Retrofit response, so the caller must check success and the body itself.
     */
    suspend fun refreshAuth(body: RefreshAuth): Response<VerifyCodeResponse> =
        repository.refreshAuth(body)

    fun getRefreshToken(): String {
        return sharedPreferences.getRefreshToken()
    }

    //<editor-fold desc="Version Update">
    fun getAppVersion(callback: (AppVersion?) -> Unit) {
        // The callback can receive a null AppVersion, which callers must handle.
        configuration.getAppVersion(callback)
    }
    //</editor-fold>

    fun getOfflineModeState() {
        configuration.getOfflineModeState()
    }

    fun getReimbursementState() {
        configuration.getReimbursementState()
    }

    fun getFraudGpsState() {
        configuration.getFraudGpsState()
    }

    fun getEffectiveWorkingDay() {
        configuration.getEffectiveWorkingDays()
    }

    fun getCurrentFileUploader() {
        configuration.getPrimaryFileUploader()
    }

    fun getEnableDownloadPayslip() {
        configuration.getEnableDownloadPayslip()
    }

    fun getEnableOnboardingProfile() {
        configuration.getEnableOnboardingProfile()
    }

    fun getEnablePrivyRegistration() {
        configuration.getPrivyRegistrationEnable()
    }

    fun getDefaultCameraMenu() {
        configuration.getDefaultCameraMenu()
    }

    fun getBannerSection() {
        configuration.getBannerSection()
    }

    //<editor-fold desc="Save Preferences">
    fun saveAccount(account: Account) {
        sharedPreferences.setAccount(account)
    }
    fun saveAuthToken(token: String) {
        sharedPreferences.setAuthToken(token)
    }

    fun saveRefreshToken(token: String) {
        sharedPreferences.setRefreshToken(token)
    }

    fun saveSessionExpired(time: Long) {
        sharedPreferences.setSessionExpired(time)
    }

    fun getSessionExpired(): Long {
        return sharedPreferences.getSessionExpired()
    }

    /**
     * Delegates to preferences; the splash combines this with a non-empty auth token to decide on
     * the dashboard.
     */
    fun isSession(): Boolean {
        return sharedPreferences.isSession()
    }
    //</editor-fold>

    //<editor-fold desc="Qiscus variable">
    fun getQiscusAvailable(onQiscusAvailable: (Boolean) -> Unit) {
        // The lambda is forwarded as is; when and on which thread it runs is up to the repository.
        configuration.getQiscusAvailable(onQiscusAvailable)
    }

    fun setEnableQiscus(enable: Boolean) {
        sharedPreferences.setEnableQiscus(enable)
    }
    //</editor-fold>

    fun getEnableContractWorker() {
        configuration.getEnableContractWorker()
    }

    fun getNewBrandingConfig() {
        configuration.getNewBrandingConfig()
    }

    fun fetchIsAbleToDispute() {
        configuration.fetchIsAbleToDispute()
    }

    fun fetchBlacklistAddUnregisteredSku() {
        // Unlike the other fetches, the result is handled here. It is serialized with Gson into a
        // JSON string before being stored, so readers must parse it back.
        configuration.fetchBlacklistAddUnregisteredSku { blacklistAddUnregisteredSku ->
            sharedPreferences.setBlacklistAddUnregisteredSku(
                Gson().toJson(
                    blacklistAddUnregisteredSku
                )
            )
        }
    }
}
