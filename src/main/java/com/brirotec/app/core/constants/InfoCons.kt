/*
 * Supplies app identity values and device description strings; the DEVICE functions read
 * android.os.Build on each call, so they return the running device's values rather than fixed
 * text.
 */
package com.brirotec.app.core.constants

import android.os.Build

@Deprecated("duplicate with :shared:commons")
class InfoCons {

    object APP {

        @Deprecated("duplicate with :shared:commons")
        const val OS = "android"

        @Deprecated("duplicate with :shared:commons")
        const val VERSION = "2.21.4"

        @Deprecated("duplicate with :shared:commons")
        const val KEY = "APP_KEY_PLACEHOLDER"

    }

    @Deprecated("duplicate with :shared:commons")
    object DEVICE {

        @Deprecated("duplicate with :shared:commons")
        fun oSVersion() = "Android ${Build.VERSION.RELEASE}"

        @Deprecated("duplicate with :shared:commons")
        fun brand() = "${Build.BRAND}-${Build.MODEL}"

        @Deprecated("duplicate with :shared:commons")
        fun sdkVersion() = "Android SDK: ${Build.VERSION.SDK_INT}"

        /**
         * Unlike the other DEVICE functions, this returns fixed text and does not read Build.
         */
        @Deprecated("duplicate with :shared:commons")
        fun versionCode() = "build:122"

    }

}
