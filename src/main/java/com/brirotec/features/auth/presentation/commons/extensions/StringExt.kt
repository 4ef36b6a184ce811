/*
 * Normalises a nullable phone number to a local form that starts with 0. A null receiver yields an
 * empty string, and an empty string is returned unchanged.
 */
package com.brirotec.features.auth.presentation.commons.extensions

fun String?.phoneFormat(): String {
    this?.let {
        return if (this.isNotEmpty()) {
            var tempPhoneNumber: String = this
            // A leading 8 gets a 0 in front, so 8123 becomes 08123. A leading 62 is replaced by 0,
            // so 62812 becomes 0812. Any other number is returned as it is.
            when (tempPhoneNumber.substring(0, 1)) {
                "8" -> tempPhoneNumber = "0" + tempPhoneNumber.substring(0)
                else -> when (tempPhoneNumber.length >= 2 && tempPhoneNumber.substring(0, 2).contentEquals("62")) {
                    true -> tempPhoneNumber = "0" + tempPhoneNumber.substring(2)
                    false -> {}
                }
            }
            tempPhoneNumber
        } else {
            this
        }
    }
    return this ?: ""
}
