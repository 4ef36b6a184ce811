/*
 * Holds compile-time string constants naming form question types, grouped into the nested objects
 * TYPE and TypeV2, so they can be used directly in when branches.
 */
package com.brirotec.dynamicforms.constant

/**
 * Serves only as a namespace: values are read as QuestionCons.TYPE.TEXT and need no instance.
 */
class QuestionCons {

    object TYPE {
        const val TEXT = "text"
        const val TEXT_AREA = "textarea"
        const val NUMBER = "number"
        const val PHONE = "phone"
        /**
         * PHONE and PHONE_NUMBER are different strings, so matching one does not match the other.
         */
        const val PHONE_NUMBER = "phonenumber"
        const val EMAIL = "email"
        const val TIME = "time"
        const val DATE = "date"
        const val DATE_RANGE = "daterange"
        const val DATETIME = "datetime"
        const val RADIO = "radio"
        const val CHECKBOXES = "checkboxes"
        const val SELECT = "select"
        const val SELECT_MULTI = "select-multi"
        const val CAMERA = "camera"
        const val CAMERA_SELFIE = "camera-selfie"
        const val PHOTO = "photo"
        const val FILE = "file"
        const val IMG = "img"
        const val ADDRESS = "address"
    }

    object TypeV2 {
        /**
         * Differs from TYPE.CHECKBOXES by the trailing s; the two are separate values.
         */
        const val CHECKBOX = "checkbox"
        const val CAMERA_FILE = "camera-file"
        const val STATIC_MAP = "static-map"
        const val LINEAR_SCALE = "linear-scale"
        const val QR_SCANNER = "qr-scanner"
        const val VIDEO = "video-file"
        const val AUDIO = "audio-file"
        const val DYNAMIC_MAP = "dynamic-map"
        const val CURRENCY = "currency"
    }
}
