/*
 * Device descriptors are read from Build and formatted as labelled strings, next to fixed app
 * identity constants.
 */
package com.brirotec.shared.drivers.constants

import android.os.Build

class InfoCons {
    object DEVICE {
        fun oSVersion(): String = "Android ${Build.VERSION.RELEASE}"

        /**
         * A brand "x" with model "y" gives "x-y".
         */
        fun brand(): String = Build.BRAND + "-" + Build.MODEL

        fun sdkVersion(): String = "Android SDK: " + Build.VERSION.SDK_INT

        /**
         * This build label is a fixed string and is not read from Build.
         */
        fun versionCode(): String = "build:122"
    }

    object APP {
        const val KEY = "example-app"
        const val VERSION_NAME = "2.21.4"
        const val OS = "android"
    }
}
