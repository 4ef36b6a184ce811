/*
 * Reads feature flags and JSON settings from Firebase Remote Config and passes them on, either by
 * writing them into SharedPreferences or by handing them to a caller's callback. Every public
 * method starts its own fetchAndActivate and acts only inside the completion listener, so results
 * arrive asynchronously and a preference read right after the call may still see the old value. A
 * successful task means values are active, whether freshly fetched or still cached under the
 * 60-second interval set in init. When a task fails, the preference-writing methods leave the
 * stored value untouched, while the callback methods fall back to null, false or the cached
 * preference.
 */
package com.brirotec.app.data.repository

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.brirotec.app.core.extension.data_type.isJSONValid
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.AppVersion
import com.brirotec.app.data.remote.model.BlacklistAddUnregisteredSku
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class ConfigurationRepository(
    private val remoteConfig: FirebaseRemoteConfig,
    private val sharedPreferences: SharedPreferences
) {

    init {
        val remoteConfigSettings = remoteConfigSettings {
            // Within 60 seconds of the last fetch, fetchAndActivate succeeds with the cached
            // values instead of contacting the server, so the many back-to-back calls below do not
            // each reach the network.
            minimumFetchIntervalInSeconds =  60
        }

        remoteConfig.setConfigSettingsAsync(remoteConfigSettings)
    }

    fun getAppVersion(callback : (AppVersion?) -> Unit?){
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val data = remoteConfig.getString("app_version")

                    // Text that is not valid JSON ends in a null callback without any Moshi parse
                    // attempt.
                    if(!data.isJSONValid()){
                        callback.invoke(null)
                    } else {
                        // A new Moshi instance with the reflective Kotlin adapter is built on
                        // every successful call rather than being shared across calls.
                        val moshi: Moshi = Moshi.Builder()
                            .add(KotlinJsonAdapterFactory())
                            .build()

                        val adapter: JsonAdapter<AppVersion> = moshi.adapter(AppVersion::class.java)

                        // fromJson can return null for a JSON null literal, and a valid JSON
                        // string that does not fit AppVersion is reported to the callback as null.
                        val appVersion = try {
                            adapter.fromJson(data)
                        } catch (e: Exception) {
                            null
                        }
                        callback.invoke(appVersion)
                    }
                } else {
                    // An unsuccessful fetch also reports null, the same as an unusable value, so
                    // callers cannot tell the two cases apart.
                    callback.invoke(null)
                }
            }.addOnFailureListener{
                callback.invoke(null)
            }
    }

    fun getOfflineModeState(){
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // getBoolean yields false when the key has neither a remote nor an in-app
                    // default value, so an unset flag switches the feature off.
                    val offlineMode = remoteConfig.getBoolean("offline_mode")
                    val timeBaseOfflineMode = remoteConfig.getBoolean("time_base_offline_mode")
                    // The two flags are written independently; when the task fails nothing is
                    // stored, so preferences keep whatever the last successful fetch wrote, and
                    // the methods below follow the same rule.
                    sharedPreferences.setTimeBaseOfflineMode(timeBaseOfflineMode)
                    sharedPreferences.setOfflineMode(offlineMode)
                }
            }
    }


    fun getReimbursementState(){
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val reimbursement = remoteConfig.getBoolean("reimbursement")
                    sharedPreferences.setReimbursementEnabled(reimbursement)
                }
            }
    }

    fun getFraudGpsState(){
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val fraudGps = remoteConfig.getBoolean("fraud_gps")
                    sharedPreferences.setFraudGpsEnabled(fraudGps)
                }
            }
    }

    fun getEffectiveWorkingDays(){
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val enableEffectiveWorkingDays = remoteConfig.getBoolean("enable_effective_working_days")
                    sharedPreferences.setEffectiveWorkingDayEnabled(enableEffectiveWorkingDays)
                }
            }
    }

    fun getPrimaryFileUploader(){
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val primaryFileUploader = remoteConfig.getBoolean("use_primary_file_uploader")
                    sharedPreferences.setPrimaryFileUploaderEnabled(primaryFileUploader)
                }
            }
    }

    fun getEnableDownloadPayslip(){
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val enableDownloadPayslip = remoteConfig.getBoolean("download_payslip")
                    sharedPreferences.setEnableDownloadPayslip(enableDownloadPayslip)
                }
            }
    }

    fun getEnableOnboardingProfile(){
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // VALUE_SOURCE_STATIC means the key has neither a fetched nor a default value;
                    // in that case this feature is stored as enabled, unlike the false that
                    // getBoolean would give.
                    if(remoteConfig["onboarding_profile"].source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC)
                        sharedPreferences.setEnableOnboardingProfile(true)
                    else {
                        val enableOnboarding = remoteConfig.getBoolean("onboarding_profile")
                        sharedPreferences.setEnableOnboardingProfile(enableOnboarding)
                    }
                }
            }
    }

    fun getDefaultCameraMenu(){
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val enableDownloadPayslip = remoteConfig.getBoolean("default_camera_menu")
                    sharedPreferences.setShowDefaultCameraMenu(enableDownloadPayslip)
                }
            }
    }

    fun getBannerSection(){
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val enableDownloadPayslip = remoteConfig.getBoolean("banner_section")
                    sharedPreferences.setShowBannerSection(enableDownloadPayslip)
                }
            }
    }

    fun getQiscusAvailable(onQiscusAvailable : (Boolean) -> Unit) {
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // An unset key reads as false, and a failed fetch also reports false below, so
                    // false means either disabled or unknown.
                    val enableQiscus = remoteConfig["qiscus_available"].asBoolean()
                    onQiscusAvailable.invoke(enableQiscus)
                } else {
                    onQiscusAvailable.invoke(false)
                }
            }
    }

    fun getPrivyRegistrationEnable(){
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // The static case stores false, which matches getBoolean's own fallback, so
                    // only a fetched or default value can turn this on.
                    if(remoteConfig["privy_registration"].source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC)
                        sharedPreferences.setEnablePrivyRegistration(false)
                    else {
                        val privyEnabled = remoteConfig.getBoolean("privy_registration")
                        sharedPreferences.setEnablePrivyRegistration(privyEnabled)
                    }
                }
            }
    }

    fun getNewBrandingConfig(){
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val newBranding = remoteConfig.getBoolean("new_branding")
                    sharedPreferences.setEnableNewBranding(newBranding)
                }
            }
    }

    fun getEnableContractWorker(){
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val showContractWorker = remoteConfig.getBoolean("contract_worker")
                    sharedPreferences.setContractWorker(showContractWorker)
                }
            }
    }

    fun fetchIsAbleToDispute(){
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val isAble = remoteConfig.getBoolean("is_dispute_available")
                    sharedPreferences.setIsDisputeEnable(isAble)
                }
            }
    }

    /**
     * Answers through the callback with the parsed remote list, falling back to the copy last
     * saved in SharedPreferences when the fetch fails or when reading or parsing throws.
     */
    fun fetchBlacklistAddUnregisteredSku(callback: (BlacklistAddUnregisteredSku?) -> Unit){
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    try {
                        // Resolves by arity to the private no-argument overload below, which only
                        // reads the raw string.
                        val resultJson = fetchBlacklistAddUnregisteredSku()
                        val blacklist = parseBlacklistAddUnregisteredSku(resultJson)
                        callback.invoke(blacklist)
                    } catch (e : Exception) {
                        callback.invoke(sharedPreferences.getBlacklistAddUnregisteredSku())
                    }
                } else {
                    callback.invoke(sharedPreferences.getBlacklistAddUnregisteredSku())
                }
            }.addOnFailureListener{
                callback.invoke(sharedPreferences.getBlacklistAddUnregisteredSku())
            }
    }

    private fun fetchBlacklistAddUnregisteredSku() : String {
        val data = remoteConfig.getString("blacklist_add_unregistered_sku")
        // An empty value is replaced by a JSON object with an empty client_ids array, so an unset
        // key parses to an empty blacklist instead of failing validation.
        return if(data.isNullOrEmpty()) "{\"client_ids\":[]}" else data
    }

    private fun parseBlacklistAddUnregisteredSku(resultJson : String) : BlacklistAddUnregisteredSku {
        return if(resultJson.isJSONValid()){
            // Only text that passes validation is saved, and it is saved before the Gson step, so
            // a Gson exception still leaves the new string stored in preferences.
            sharedPreferences.setBlacklistAddUnregisteredSku(resultJson)
            Gson().fromJson(resultJson, BlacklistAddUnregisteredSku::class.java)
        } else {
            // Invalid JSON yields an empty list without touching the stored copy, so the callback
            // receives an empty list here rather than the cached one.
            BlacklistAddUnregisteredSku(listOf())
        }
    }
}
