/*
 * String key constants are grouped in a companion object, so callers read them as
 * SharedPrefCons.NAME without an instance. Because they are const val, each value is inlined
 * wherever it is used.
 */
package com.brirotec.shared.drivers.constants

class SharedPrefCons {
    companion object {
        const val PREF_ACCOUNT = "prefUser"
        const val PREF_AUTH_TOKEN = "prefAuthToken"
        const val PREF_REFRESH_TOKEN = "prefRefreshToken"
        const val PREF_SESSION = "prefSession"
        const val PREF_REQUESTED_LOCATION_AT_FIRST = "prefRequestedLocationAtFirst"
        const val PREF_FRAUD_GPS = "prefFraudGps"
        const val PREF_OFFLINE_MODE = "prefOfflineMode"
        const val PREF_OFFLINE_STATE = "prefOfflineState"
        const val PREF_SELECTED_MODE = "prefSelectedMode"
        const val PREF_CHOOSE_FILE = "prefChooseFile"
        const val PREF_IMAGE_URI = "prefImageUri"
        const val PREF_IMAGE_PATH = "prefImagePath"

        /**
         * The value differs from PREF_SESSION in both prefix and case, so the two keys never
         * match.
         */
        const val SESSION = "SESSION"

        const val SESSION_EXPIRED = "sessionExpired"

        /**
         * Unlike the other values, this one is capitalized and hyphenated, so it is not in the
         * camelCase form the other keys use.
         */
        const val RETRY_COUNT = "Retry-Count"
    }
}
