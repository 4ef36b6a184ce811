/*
 * Keeps app session state, login tokens, feature flags and a few cached objects in a private
 * Android preferences file named "SESSION", with one typed setter and getter per key. Each setter
 * writes through an editor with apply(), which returns at once and saves in the background, except
 * removeExistingBranch, which uses commit(). Objects and lists are stored as JSON strings made by
 * Gson and parsed back on read. A key that was never written gives the getter's default: 0, false,
 * "" or null, and true for a few flags. A second file, "prefTus_v1", is only handed out raw.
 */
package com.brirotec.app.core.shared.preference

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.BlacklistAddUnregisteredSku
import com.brirotec.app.presentation.page.job.JobExistingBranch
import java.util.Date

@Deprecated("duplicate with :shared:commons")
class SharedPreferences(context: Context) {
    @Deprecated("duplicate with :shared:commons")
    private val sessionPref = context.getSharedPreferences("SESSION", Context.MODE_PRIVATE)
    /**
     * No key of its own is defined here; callers read and write this file through tusPref().
     */
    private val tusPref = context.getSharedPreferences("prefTus_v1", Context.MODE_PRIVATE)
    @Deprecated("duplicate with :shared:commons")
    private val gson: Gson = Gson()

    fun tusPref(): android.content.SharedPreferences = tusPref

    fun setAttendance(id: Int) {
        sessionPref.edit().putInt("attendanceId", id).apply()
    }

    /**
     * Returns 0 when nothing was stored, so an unset id and a stored 0 look the same to callers.
     */
    fun getAttendanceId() = sessionPref.getInt("attendanceId", 0)

    fun setExistingUnreadChat(isExist: Boolean) {
        sessionPref.edit().putBoolean("prefExistingUnreadChat", isExist).apply()
    }

    fun isExistUnreadChat() = sessionPref.getBoolean("prefExistingUnreadChat", false)

    fun setCurrentBranchId(id: Int) {
        sessionPref.edit().putInt("currentBranchId", id).apply()
    }

    fun getCurrentBranchId() = sessionPref.getInt("currentBranchId", 0)

    @Deprecated("duplicate with :shared:commons")
    fun setAuthToken(token: String) {
        sessionPref.edit().putString("prefAuthToken", token).apply()
    }

    @Deprecated("duplicate with :shared:commons")
    fun getAuthToken() = sessionPref.getString("prefAuthToken", "") ?: ""

    @Deprecated("duplicate with :shared:commons")
    fun setSession(isSession: Boolean) {
        sessionPref.edit().putBoolean("prefSession", isSession).apply()
    }

    fun isSession() = sessionPref.getBoolean("prefSession", false)

    @Deprecated("duplicate with :shared:commons")
    fun setAccount(account: Account) {
        // Stores the whole Account as one JSON string under "prefUser"; getAccount parses it back.
        sessionPref.edit().putString("prefUser", gson.toJson(account)).apply()
    }

    fun setWithShift(isWithShift: Boolean) {
        sessionPref.edit().putBoolean("prefIsWithShift", isWithShift).apply()
    }

    fun isWithShift(): Boolean {
        return sessionPref.getBoolean("prefIsWithShift", false)
    }

    @Deprecated("duplicate with :shared:commons")
    fun getAccount() = sessionPref.getString("prefUser", "")
        .run {
            // A missing or empty value gives null instead of a Gson parse; any other string is
            // parsed into an Account.
            if (isNullOrEmpty()) null else gson.fromJson(
                this,
                Account::class.java
            )
        }

    /**
     * Reads and parses the stored JSON again on every access. The JvmName is needed because the
     * property's JVM getter would otherwise be named getAccount() and clash with the function
     * above.
     */
    val account: Account? @JvmName("accountOf") get() = getAccount()

    @Deprecated("duplicate with :shared:commons")
    fun setSessionExpired(millis: Long) {

        sessionPref.edit().putLong("sessionExpired", millis).apply()
    }

    /**
     * Returns 0 when no expiry was stored.
     */
    fun getSessionExpired() = sessionPref.getLong("sessionExpired", 0)

    @Deprecated("duplicate with :shared:commons")
    fun setRefreshToken(token: String) {
        sessionPref.edit().putString("prefRefreshToken", token).apply()
    }

    @Deprecated("duplicate with :shared:commons")
    fun getRefreshToken() = sessionPref.getString("prefRefreshToken", "") ?: ""

    fun setOfflineMode(isOfflineMode: Boolean) {
        sessionPref.edit().putBoolean("prefOfflineMode", isOfflineMode).apply()
    }

    @Deprecated("duplicate with :shared:commons")
    fun isOfflineMode() = sessionPref.getBoolean("prefOfflineMode", false)

    @Deprecated("duplicate with :shared:commons")
    fun setOfflineState(isOffline: Boolean) {
        sessionPref.edit().putBoolean("prefOfflineState", isOffline).apply()
    }

    @Deprecated("duplicate with :shared:commons")
    fun isOfflineState() = sessionPref.getBoolean("prefOfflineState", false)

    fun setTimeBaseOfflineMode(isOfflineMode: Boolean) {
        sessionPref.edit().putBoolean("prefTimeBaseOfflineMode", isOfflineMode).apply()
    }

    fun isTimeBaseOfflineMode() = sessionPref.getBoolean("prefTimeBaseOfflineMode", false)

    fun setReimbursementEnabled(enable: Boolean) {
        sessionPref.edit().putBoolean("entryPointReimbursement", enable).apply()
    }

    fun isReimbursementEnable() = sessionPref.getBoolean("entryPointReimbursement", false)

    fun setFraudGpsEnabled(enable: Boolean) {
        sessionPref.edit().putBoolean("prefFraudGps", enable).apply()
    }

    @Deprecated("duplicate with :shared:commons")
    fun isFraudGpsEnable() = sessionPref.getBoolean("prefFraudGps", false)

    fun setEffectiveWorkingDayEnabled(enable: Boolean) {
        sessionPref.edit().putBoolean("prefEffectiveWorkingDay", enable).apply()
    }

    fun isEffectiveWorkingDayEnable() = sessionPref.getBoolean("prefEffectiveWorkingDay", false)

    fun setPrimaryFileUploaderEnabled(enable: Boolean) {
        sessionPref.edit().putBoolean("prefCurrentFileUploader", enable).apply()
    }

    /**
     * Defaults to true, unlike most flags here, so the feature is on until a false is written.
     */
    fun isPrimaryFileUploaderEnable() = sessionPref.getBoolean("prefCurrentFileUploader", true)

    fun setEnableDownloadPayslip(enable: Boolean) {
        sessionPref.edit().putBoolean("prefDownloadPayslip", enable).apply()
    }

    fun isDownloadPayslip() = sessionPref.getBoolean("prefDownloadPayslip", false)

    fun setEnableOnboardingProfile(enable: Boolean) {
        sessionPref.edit().putBoolean("prefEnableOnboardingProfile", enable).apply()
    }

    /**
     * Also defaults to true when unset.
     */
    fun isEnableOnboardingProfile() = sessionPref.getBoolean("prefEnableOnboardingProfile", true)

    fun setEnablePrivyRegistration(enable: Boolean) {
        sessionPref.edit().putBoolean("prefEnablePrivyRegistration", enable).apply()
    }

    fun setEnableNewBranding(isEnable: Boolean) {
        sessionPref.edit().putBoolean("prefEnableNewBranding", isEnable).apply()
    }

    /**
     * Also defaults to true when unset.
     */
    fun isEnableNewBranding() = sessionPref.getBoolean("prefEnableNewBranding", true)

    fun isEnablePrivyRegistration() = sessionPref.getBoolean("prefEnablePrivyRegistration", false)

    fun setSelfieOnboardingTime(time: Long) {
        sessionPref.edit().putLong("prefSelfieOnboardingTime", time).apply()
    }

    fun getSelfieOnboardingTime() =
        sessionPref.getLong("prefSelfieOnboardingTime", -1).run {
            if (this == -1L) null else this
        }

    fun setAttendanceVerificationTimeout(sum: Int) {
        sessionPref.edit().putInt("prefAttendanceVerificationTimeout", sum).apply()
    }

    fun getAttendanceVerificationTimeout() =
        sessionPref.getInt("prefAttendanceVerificationTimeout", 0)

    fun setSelfieOnboardTimeout(attempt: Int) {
        sessionPref.edit().putInt("prefSelfieOnboardTimeout", attempt).apply()
    }

    fun getSelfieOnboardTimeout() = sessionPref.getInt("prefSelfieOnboardTimeout", 0)

    fun setShowDefaultCameraMenu(isShow: Boolean) {
        sessionPref.edit().putBoolean("prefDefaultCameraMenu", isShow).apply()
    }

    fun getShowDefaultCameraMenu() = sessionPref.getBoolean("prefDefaultCameraMenu", false)

    fun setShowBannerSection(isShow: Boolean) {
        sessionPref.edit().putBoolean("prefSectionBanner", isShow).apply()
    }

    fun getShowBannerSection() = sessionPref.getBoolean("prefSectionBanner", false)

    fun saveExistingBranch(existingBranch: JobExistingBranch) {
        // saveExistingBranch, getExistingBranch and removeExistingBranch all work on this one key.
        sessionPref.edit().putString("prefExistingBranch", gson.toJson(existingBranch)).apply()
    }

    fun setBenefitTag(tag: List<String>) {
        // Writes the list as a JSON array, e.g. ["a","b"].
        sessionPref.edit().putString("prefBenefitTag", Gson().toJson(tag)).apply()
    }

    fun setEnableQiscus(enable: Boolean) {
        sessionPref.edit().putBoolean("prefEnableQiscus", enable).apply()
    }

    fun isEnableQiscus() = sessionPref.getBoolean("prefEnableQiscus", false)

    fun getBenefitTag(): List<String>? {
        val json = sessionPref.getString("prefBenefitTag", null)
        // The TypeToken keeps the generic List<String> type at runtime, so Gson builds a list of
        // strings from the array.
        val type = object : TypeToken<List<String>>() {}.type
        // When the key is missing, json is null and Gson returns null, which is why the return
        // type is nullable.
        return Gson().fromJson(json, type)
    }

    fun getExistingBranch() = sessionPref.getString("prefExistingBranch", "")
        .run {
            // Works like getAccount: a missing or empty value gives null, otherwise the JSON is
            // parsed into a JobExistingBranch.
            if (isNullOrEmpty()) null else gson.fromJson(
                this, JobExistingBranch::class.java
            )
        }

    fun removeExistingBranch() {
        try {
            // commit() writes synchronously; its boolean result is ignored. A NullPointerException
            // is logged and not rethrown.
            sessionPref.edit().remove("prefExistingBranch").commit()
        } catch (e: NullPointerException) {
            Log.e("SharedPreferences", e.message.toString())
        }
    }


    fun setLastAnnouncementId(announcementId: Int) {
        sessionPref.edit().putInt("prefAnnouncementId", announcementId).apply()
    }

    fun getLastAnnouncementId() = sessionPref.getInt("prefAnnouncementId", 0)

    fun isContractWorker() = sessionPref.getBoolean("prefContractWorker", false)

    fun setContractWorker(enable: Boolean) {
        sessionPref.edit().putBoolean("prefContractWorker", enable).apply()
    }

    fun hasRequestedLocationAtFirst() = sessionPref.getBoolean("prefRequestedLocationAtFirst", false)

    @Deprecated("duplicate with :shared:commons")
    fun requestedLocationAtFirst(isRequested: Boolean = true) =
        sessionPref.edit().putBoolean("prefRequestedLocationAtFirst", isRequested).apply()

    fun setExpiredSystemEnums(date: Date) {
        sessionPref.edit().putLong("prefExpiredSystemEnum", date.time).apply()
    }

    /**
     * A missing key yields Date(0), the epoch start, not null, so callers compare against that
     * rather than checking for absence.
     */
    fun getExpiredSystemEnums() = Date(sessionPref.getLong("prefExpiredSystemEnum",0))

    fun getIsDisputeEnable() = sessionPref.getBoolean("is_dispute_available", false)

    fun setIsDisputeEnable(isDisputeEnable: Boolean) {
        sessionPref.edit().putBoolean("is_dispute_available", isDisputeEnable).apply()
    }

    /**
     * Stores the string as given with no check; getBlacklistAddUnregisteredSku later parses it, so
     * it must be JSON that fits BlacklistAddUnregisteredSku.
     */
    fun setBlacklistAddUnregisteredSku(blacklistAddUnregisteredSku: String){
        sessionPref.edit().putString("blacklist_add_unregistered_sku", blacklistAddUnregisteredSku).apply()
    }

    fun getBlacklistAddUnregisteredSku(): BlacklistAddUnregisteredSku {
        // When nothing was stored, the default JSON with an empty client_ids array still parses
        // into an object, so the function never returns null for a missing key.
        val json = sessionPref.getString("blacklist_add_unregistered_sku", "{\"client_ids\":[]}")
        return Gson().fromJson(json, BlacklistAddUnregisteredSku::class.java)
    }
}
