/*
 * Defines question form constants: integer view kinds in VIEW and string field types in TYPE and
 * TypeV2. Nothing holds state; every member is a compile-time constant. The sets are independent:
 * VIEW.RATING is 8 while TYPE.RATING is the string rating, and VIEW.CHECKBOX, TYPE.CHECKBOXES and
 * TypeV2.CHECKBOX are three different values. Several TYPE entries and all of TypeV2 carry
 * deprecation annotations, so uses of them are flagged.
 */
package com.brirotec.app.core.constants

class QuestionCons {
    /**
     * View kinds are numbered 1 to 11 with no gaps or repeats, so each value picks out exactly one
     * view; a new kind would take 12 to stay distinct.
     */
    object VIEW {
        const val EDIT_TEXT = 1
        const val FILE_PHOTO = 2
        const val DROPDOWN = 3
        const val CHECKBOX = 4
        const val RADIO = 5
        const val DATE_PICKER = 6
        const val LOCATION = 7
        const val RATING = 8
        const val ADDRESS = 9
        const val DESCRIPTION = 10
        const val MULTI_DROPDOWN = 11
    }

    /**
     * This TYPE has the same name as ProjectCons.TYPE in the same package, so code that uses both
     * must qualify one. TIME here and ProjectCons.TYPE.TIME_BASE are both the string time.
     */
    object TYPE {
        const val TEXT = "text"
        const val EMAIL = "email"
        const val PHONE = "phone"
        /**
         * PHONE and PHONE_NUMBER are separate values, phone and phonenumber, so a check for one
         * does not match the other.
         */
        const val PHONE_NUMBER = "phonenumber"
        const val CHECKBOXES = "checkboxes"
        const val CAMERA = "camera"
        /**
         * Spellings vary: some values use hyphens, such as camera-selfie and select-multi, while
         * others are run together, such as textarea, daterange and dynamiclocation; each must be
         * written exactly as given.
         */
        const val CAMERA_SELFIE = "camera-selfie"
        const val SELECT = "select"
        const val SELECT_MULTI = "select-multi"
        const val IMG = "img"
        const val RADIO = "radio"
        const val TEXT_AREA = "textarea"
        const val PHOTO = "photo"
        const val NUMBER = "number"
        const val FILE = "file"
        const val DATETIME = "datetime"
        const val DATE_RANGE = "daterange"
        const val TIME = "time"
        const val DYNAMIC_LOCATION = "dynamiclocation"
        const val ADDRESS = "address"

        // Duplicate with :dynamicforms

        /**
         * Duplicate with :dynamicforms
         */
        @Deprecated("duplicate with :dynamicforms")
        const val INFO = "information-text/html"
        /**
         * Duplicate with :dynamicforms
         */
        @Deprecated("duplicate with :dynamicforms")
        const val UPDOWN = "updown"
        /**
         * Duplicate with :dynamicforms
         */
        @Deprecated("duplicate with :dynamicforms")
        const val DATE = "date"
        /**
         * Duplicate with :dynamicforms
         */
        @Deprecated("duplicate with :dynamicforms")
        const val FIX_LOCATION = "fixedlocation"
        /**
         * Duplicate with :dynamicforms
         */
        @Deprecated("duplicate with :dynamicforms")
        const val PRICE = "price"
        /**
         * Duplicate with :dynamicforms
         */
        @Deprecated("duplicate with :dynamicforms")
        const val RATING = "rating"
    }

    // Duplicate with :dynamicforms
    @Deprecated("duplicate with :dynamicforms")
    object TypeV2 {
        /**
         * Duplicate with :dynamicforms
         */
        @Deprecated("duplicate with :dynamicforms")
        const val CAMERA_FILE = "camera-file"

        /**
         * Duplicate with :dynamicforms
         */
        @Deprecated("duplicate with :dynamicforms")
        const val VIDEO = "video-file"

        /**
         * Duplicate with :dynamicforms
         */
        @Deprecated("duplicate with :dynamicforms")
        const val QR_SCANNER = "qr-scanner"

        /**
         * Duplicate with :dynamicforms
         */
        @Deprecated("duplicate with :dynamicforms")
        const val CHECKBOX = "checkbox"

        /**
         * Duplicate with :dynamicforms
         */
        @Deprecated("duplicate with :dynamicforms")
        const val LINEAR_SCALE = "linear-scale"

        /**
         * Duplicate with :dynamicforms
         */
        @Deprecated("duplicate with :dynamicforms")
        const val CURRENCY = "currency"

        /**
         * Duplicate with :dynamicforms
         */
        @Deprecated("duplicate with :dynamicforms")
        const val AUDIO = "audio-file"
        /**
         * Duplicate with :dynamicforms
         */
        @Deprecated("duplicate with :dynamicforms")
        const val DYNAMIC_MAP = "dynamic-map"

        /**
         * Duplicate with :dynamicforms
         */
        @Deprecated("duplicate with :dynamicforms")
        const val STATIC_MAP = "static-map"
    }
}
