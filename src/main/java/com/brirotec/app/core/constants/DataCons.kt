/*
 * Groups plain string constants in nested objects: payslip calculation and salary type keys, hour
 * and minute hint texts, minute labels and deep-link prefixes. These objects hold no state and no
 * methods, so callers only read them.
 */
package com.brirotec.app.core.constants

class DataCons {

    object PAYSLIP {

        const val CALCULATION_TYPE_FIXED = "fixed"
        const val CALCULATION_TYPE_RATE = "rate"
        const val SALARY_TYPE_GROUP_ATTENDANCE = "per_attendance"
        const val SALARY_TYPE_GROUP_CYCLE = "per_cycle"
        const val SALARY_TYPE_ADDITIONAL_WORK = "work_type"
        const val SALARY_TYPE_ADDITIONAL_SHIFT = "shift_type"

    }

    object HINT {

        const val TOTAL_HOUR = "Total Jam"
        const val TOTAL_MINUTE = "Total Menit"

    }

    object LABEL {

        const val MENIT_0 = "0"
        const val MENIT_30 = "30"
        const val MENIT_45 = "45"

    }

    object DEEPLINK {

        const val SCHEMA_HTTP = "https://app-links.example/dl/"
        const val SCHEMA_URI = "brirotec://"

    }

}
