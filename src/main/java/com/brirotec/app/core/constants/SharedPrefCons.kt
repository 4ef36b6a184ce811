/*
 * Collects preference key strings in a companion object, read as SharedPrefCons.NAME. The class
 * and many of the keys carry deprecation annotations; the rest do not. The values are the stored
 * keys, so if saved data is keyed by these strings, changing a value leaves anything saved under
 * the old one unread. Values do not always follow the names: some lack the pref prefix or use
 * other casing.
 */
package com.brirotec.app.core.constants

/**
 * Duplicate with :shared:commons
 */
@Deprecated("duplicate with :shared:commons")
class SharedPrefCons {
    /**
     * Because these are const vals in a companion object, each string is inlined where it is used.
     */
    companion object {
        /**
         * Duplicate with :shared:commons
         */
        @Deprecated("duplicate with :shared:commons")
        const val PREF_ACCOUNT = "prefUser"

        /**
         * Duplicate with :shared:commons
         */
        @Deprecated("duplicate with :shared:commons")
        const val PREF_REQUESTED_LOCATION_AT_FIRST = "prefRequestedLocationAtFirst"

        /**
         * Duplicate with :shared:commons
         */
        @Deprecated("duplicate with :shared:commons")
        const val PREF_REFRESH_TOKEN = "prefRefreshToken"
        /**
         * Duplicate with :shared:commons
         */
        @Deprecated("duplicate with :shared:commons")
        const val PREF_AUTH_TOKEN = "prefAuthToken"
        /**
         * Unlike its neighbours, this key has no deprecation annotation. The next key has the
         * annotation but no doc comment.
         */
        const val PREF_EXPIRED_SYSTEM_ENUM = "prefExpiredSystemEnum"
        @Deprecated("duplicate with :shared:commons")
        const val PREF_SESSION = "prefSession"
        /**
         * Duplicate with :shared:commons
         */
        @Deprecated("duplicate with :shared:commons")
        const val SESSION = "SESSION"
        /**
         * Duplicate with :shared:commons
         */
        @Deprecated("duplicate with :shared:commons")
        const val SESSION_EXPIRED = "sessionExpired"
        /**
         * Duplicate with :shared:commons
         */
        @Deprecated("duplicate with :shared:commons")
        const val RETRY_COUNT = "Retry-Count"
        const val PREF_SELECTED_MODE = "prefSelectedMode"
        const val PREF_EXISTING_BRANCH = "prefExistingBranch"
        /**
         * The values here and at PREF_ATTENDANCE_ID and PREF_REIMBURSEMENT drop the pref prefix
         * that the names suggest, so each value must be used as written.
         */
        const val PREF_CURRENT_BRANCH_ID = "currentBranchId"
        const val PREF_EXISTING_UNREAD_CHAT = "prefExistingUnreadChat"
        const val PREF_IMAGE_PATH = "prefImagePath"
        const val PREF_IMAGE_URI = "prefImageUri"
        const val PREF_IS_WITH_SHIFT = "prefIsWithShift"
        const val PREF_ANNOUNCEMENT_ID = "prefAnnouncementId"
        const val PREF_ATTENDANCE_ID = "attendanceId"
        const val PREF_ATTENDANCE_VERIFICATION_TIMEOUT = "prefAttendanceVerificationTimeout"
        /**
         * PREF_SELFIE_ONBOARD_TIMEOUT and PREF_SELFIE_ONBOARDING_TIME are distinct keys despite
         * their similar names.
         */
        const val PREF_SELFIE_ONBOARD_TIMEOUT = "prefSelfieOnboardTimeout"
        const val PREF_SELFIE_ONBOARDING_TIME = "prefSelfieOnboardingTime"
        const val PREF_CHOOSE_FILE = "prefChooseFile"
        const val PREF_CONTRACT_WORKER = "prefContractWorker"
        const val PREF_BENEFIT_TAG = "prefBenefitTag"
        const val PREF_DOWNLOAD_PAYSLIP = "prefDownloadPayslip"
        const val PREF_REIMBURSEMENT = "entryPointReimbursement"
        /**
         * Duplicate with :shared:commons
         */
        @Deprecated("duplicate with :shared:commons")
        const val PREF_FRAUD_GPS = "prefFraudGps"

        /**
         * Duplicate with :shared:commons
         */
        @Deprecated("duplicate with :shared:commons")
        const val PREF_OFFLINE_MODE = "prefOfflineMode"

        /**
         * Duplicate with :shared:commons
         */
        @Deprecated("duplicate with :shared:commons")
        const val PREF_OFFLINE_STATE = "prefOfflineState"
        const val PREF_TIME_BASE_OFFLINE_MODE = "prefTimeBaseOfflineMode"
        const val PREF_EFFECTIVE_WORKING_DAY = "prefEffectiveWorkingDay"
        const val PREF_SECTION_BANNER = "prefSectionBanner"
        const val PREF_DEFAULT_CAMERA_MENU = "prefDefaultCameraMenu"
        const val PREF_ENABLE_QISCUS = "prefEnableQiscus"
        const val PREF_ENABLE_PRIVY_REGISTRATION = "prefEnablePrivyRegistration"
        const val PREF_ENABLE_ONBOARDING_PROFILE = "prefEnableOnboardingProfile"
        /**
         * The value ends in _v1; a different suffix would be a separate key.
         */
        const val PREF_TUS = "prefTus_v1"

        const val PREF_CURRENT_FILE_UPLOADER = "prefCurrentFileUploader"
        /**
         * This is the same string as RemoteConfigCons.BLACKLIST_ADD_UNREGISTERED_SKU, and unlike
         * the other keys it has no pref prefix.
         */
        const val BLACKLIST_ADD_UNREGISTERED_SKU = "blacklist_add_unregistered_sku"
        const val PREF_ENABLE_NEW_BRANDING = "prefEnableNewBranding"
    }
}
