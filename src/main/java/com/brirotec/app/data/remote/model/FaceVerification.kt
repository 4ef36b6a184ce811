/*
 * Parcelable face-verification state whose two checks join the isEnableVerification flag with the
 * nullable enrollment flag; a null isEnrollVerified counts as not enrolled, so exactly one check
 * holds whenever verification is enabled.
 */
package com.brirotec.app.data.remote.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FaceVerification(
    val instruction: String? = null,
    val isEnrollVerified: Boolean? = false,
    val totalAttempt: Int = 0,
    val remainingAttempt: Int? = 0,
    val remarks: List<String>?,
    val isEnableVerification: Boolean
) : Parcelable {
    fun isEnableVerificationAndEnrolled(): Boolean {
        return isEnableVerification && isEnrollVerified == true
    }

    fun isEnableVerificationAndUnEnrolled(): Boolean {
        return isEnableVerification && isEnrollVerified != true
    }
}
