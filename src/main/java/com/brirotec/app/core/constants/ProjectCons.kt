/*
 * Groups string values for project kinds, assignment and project modes, time-based verification
 * methods and attendance states in nested objects, read as ProjectCons.X.NAME without creating an
 * instance.
 */
package com.brirotec.app.core.constants

class ProjectCons {
    object TYPE {
        const val TIME_BASE = "time"
        const val TASK_BASE = "task"
    }
    object ASSIGNMENT {
        const val WITHOUT_LEAD_TYPE = "Without Lead"
        const val WITH_LEAD_TYPE = "With Lead"
    }
    object PROJECT {
        const val WITHOUT_ASSIGNMENT = "Without Assignment"
        const val WITH_ASSIGNMENT = "With Assignment"
    }
    object TIMEBASE {
        const val SELFIE_VALIDATION = "agent_selfie_validation"
        const val QR_OR_4_DIGIT_CODE = "qr_or_4_digit_code"
        const val SELFIE = "selfie"
    }
    object AttendanceStatus {
        const val STATE_NO_SHIFT = "no_shift"
        const val STATE_COMPLETE = "complete"
        const val STATE_COMPLETED = "completed"

        const val PROJECT_STATE_CHECKIN = "checkin"
        const val PROJECT_STATE_CHECKOUT = "checkout"

        /**
         * Shift states use an underscore, unlike the project states above, so each must be
         * compared with its own constant.
         */
        const val SHIFT_STATE_CHECKIN = "check_in"
        const val SHIFT_STATE_CHECKOUT = "check_out"
    }
}
