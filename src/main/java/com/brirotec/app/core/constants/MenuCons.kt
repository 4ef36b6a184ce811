/*
 * Keeps account menu item keys in one nested object, written as lowercase words joined by
 * underscores.
 */
package com.brirotec.app.core.constants

class MenuCons {

    object ACCOUNT {

        const val PERSONAL_INFORMATION = "personal_information"

        const val ADDITIONAL_DATA = "additional_data"

        const val REQUIRED_DOCUMENT = "required_document"

        @Deprecated("unused since version 2.16.0")
        const val ADDITIONAL_DOCUMENT = "additional_document"

        const val EMERGENCY_CONTACT = "emergency_contact"

        const val WORK_RELATION = "work_relation"

        @Deprecated("unused since version 2.16.0")
        const val OTHERS_DATA = "others_data"

        /**
         * Some keys differ from the matching deep-link values, e.g. bank_information here against
         * bankinfo in DeepLinkCons, so the two sets are not interchangeable.
         */
        const val BANK_INFORMATION = "bank_information"

        const val ADDRESS = "address"

        const val EMPLOYMENT_CONTRACT = "employment_contract"

        const val PAYSLIP = "payslip"

    }

}
