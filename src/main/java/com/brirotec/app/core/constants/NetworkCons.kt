/*
 * Groups HTTP status codes, error identifier strings, error detail texts and a request count. CODE
 * holds numeric statuses, while BADREQUEST and ErrorDetail hold error text values.
 */
package com.brirotec.app.core.constants

@Deprecated("duplicate with :shared:commons")
class NetworkCons {

    @Deprecated("duplicate with :shared:commons")
    object CODE {

        const val SUCCESS = 200

        @Deprecated("duplicate with :shared:commons")
        const val BAD_REQUEST = 400

        /**
         * Shares 409 with CONFLICT, so a when over these codes cannot list both as branches
         * without the second being unreachable.
         */
        @Deprecated("Using general code name", ReplaceWith("CONFLICT"))
        const val DUPLICATE_PRIVY_ID = 409

        @Deprecated("duplicate with :shared:commons")
        const val UNAUTHORIZED = 401

        const val FORBIDDEN = 403

        @Deprecated("duplicate with :shared:commons")
        const val NOT_FOUND = 404

        @Deprecated("duplicate with :shared:commons")
        const val TIMEOUT = 408

        const val CONFLICT = 409

        @Deprecated("duplicate with :shared:commons")
        const val GONE = 410

        const val UNSUPPORTED_MEDIA_TYPE = 415

        /**
         * 460 and 429 sit out of numeric order here; 460 is not a standard HTTP status, while 429
         * is the standard Too Many Requests code.
         */
        @Deprecated("duplicate with :shared:commons")
        const val TIMEOUT_SERVER = 460

        @Deprecated("duplicate with :shared:commons")
        const val OTP_EXCEEDED = 429

    }

    @Deprecated("duplicate with :shared:commons")
    object BADREQUEST {
        @Deprecated("duplicate with :shared:commons")
        const val DETAIL = "detail"
        const val ALREADY_CHECKIN = "ALREADY_CHECKIN"
        const val ALREADY_CHECKOUT = "ALREADY_CHECKOUT"
        const val CHECK_IN_REQUIRED = "CHECK_IN_REQUIRED"
        const val UNSUPPORTED_TIMEZONE = "UNSUPPORTED_TIMEZONE"
        const val MISMATCH_CLIENT_TIME = "MISMATCH_CLIENT_TIME"
        const val INVALID_JSON_SCHEMA = "INVALID_JSON_SCHEMA"
        const val TOO_FAR_FROM_BRANCH_LOCATION = "TOO_FAR_FROM_BRANCH_LOCATION"
        const val CURRENT_ATTENDANCE_STATUS_NOT_ALLOWED = "CURRENT_ATTENDANCE_STATUS_NOT_ALLOWED"

        const val AGENT_HAVE_PENDING_OR_APPROVED_REQUEST_ON_THIS_SESSION = "AGENT_HAVE_PENDING_OR_APPROVED_REQUEST_ON_THIS_SESSION"
        const val ATTENDANCE_APPROVED = "ATTENDANCE_APPROVED"
        const val OVER_MONTHLY_REQ_LIMIT = "OVER_MONTHLY_REQ_LIMIT"
        const val NOT_BELONGS = "NOT_BELONGS"
        const val LEAVE_DATE_NOT_IN_WORKING_DAYS = "LEAVE_DATE_NOT_IN_WORKING_DAYS"
        const val INSUFFICIENT_BALANCE = "INSUFFICIENT_BALANCE"

    }

    object ErrorDetail {

        /**
         * AGENT_NOT_FOUND is a readable sentence with spaces, while ACCOUNT_INACTIVE is an
         * identifier, so exact matching needs the same capitalization and spacing.
         */
        const val AGENT_NOT_FOUND = "Agent not found"
        const val ACCOUNT_INACTIVE = "ACCOUNT_INACTIVE"

    }

    object REQUEST {

        /**
         * A plain count of 7, the same number as DateTimeCons.TIME.DAY_OF_WEEK, though the two are
         * separate constants.
         */
        const val NUMBER_INCLUDED_SHIFT = 7

    }

}
