/*
 * Holds the limits and status strings used when validating input: field length bounds and pick
 * counts, time unit factors, face check remark codes and enrolment limits. All of them are
 * compile-time constants, with no logic here.
 */
package com.brirotec.app.core.constants

@Deprecated("duplicate with :shared:commons")
class ValidateCons {
    @Deprecated("duplicate with :shared:commons")
    object FIELD {
        const val MIN_CHARS = 1
        const val MAX_CHARS_NOTE = 250

        const val MAX_CHAR_ACCOUNT_NUMBER = 16
        const val MIN_CHAR_ACCOUNT_NUMBER = 10

        const val MAXIMUM_PICKED_MEDIA_GALLERY = 1

        const val MAXIMUM_PICKED_PHOTO_GALLERY = 5

        const val MAXIMUM_CONTRACT_ATTACHMENT = 30

        /**
         * The minimum and maximum are equal, so a valid NPWP number is exactly 15 characters long.
         */
        const val MIN_NPWP_NUMBER_LENGTH = 15
        const val MAX_NPWP_NUMBER_LENGTH = 15
    }

    object TIME {
        /**
         * ONE_HOUR reads as minutes per hour and ONE_DAY as hours per day, so the two are in
         * different units; minutes per day is 24 * 60 = 1440.
         */
        const val ONE_HOUR = 60
        const val ONE_DAY = 24
    }

    object REMARKS {
        const val FACE_NOT_DETECTED = "face_not_detected"
        const val DARK_HIGH = "dark_high"
        const val BLUR_HIGH = "blur_high"
        const val SIMILIARITY_LOW = "similarity_low"
        const val SUNGLASSES_ON = "sunglasses_on"
        const val MASKS_ON = "masks_on"
        const val FAILED_VERIFICATION = "failed_verification"
        const val TIMEOUT = "timeout"
    }

    object ENROLL {
        const val MAX_ATTEMPT_PHOTO = 3
        const val STATUS_VERIFIED = "verified"
        const val STATUS_UNVERIFIED = "unverified"
        const val MAX_TIMEOUT_VERIFICATION_LIMIT = 2
    }


}
