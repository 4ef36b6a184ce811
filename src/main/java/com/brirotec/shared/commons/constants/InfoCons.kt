/*
 * App identification constants and device descriptors built from android.os.Build at call time.
 */
package com.brirotec.shared.commons.constants

import android.os.Build

class InfoCons {
  object APP {
    const val KEY = "company-work"
    const val OS = "android"

    const val VERSION_NAME = "2.21.4"
  }

  object DEVICE {
    /**
     * Fixed literal; unlike the other functions here, it reads nothing from Build.
     */
    fun versionCode() = "build:122"
    fun brand() = "${Build.BRAND}-${Build.MODEL}"
    fun sdkVersion() = "Android SDK: ${Build.VERSION.SDK_INT}"
    fun oSVersion() = "Android ${Build.VERSION.RELEASE}"
  }
}
