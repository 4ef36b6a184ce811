package com.brirotec.app

/**
 * Build-time values of the app (Gradle's generated BuildConfig in the original build).
 */
object BuildConfig {
    /** Work location sent with a stock report draft when the user gave none. */
    const val DEFAULT_WORK_LOCATION = "-"
}
