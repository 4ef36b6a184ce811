/*
 * Keeps page address strings and a support contact number as constants in two nested objects, read
 * without any instance.
 */
package com.brirotec.app.core.constants

/**
 * Duplicate with :shared:commons
 */
@Deprecated("duplicate with :shared:commons")
class TNCCons {
    /**
     * Duplicate with :shared:commons
     */
    @Deprecated(message = "duplicate with :shared:commons")
    object URL {
        @Deprecated("duplicate with :shared:commons")
        const val PRIVACY_POLICY_URL = "https://company.example/kebijakan-privasi"
        @Deprecated("duplicate with :shared:commons")
        const val TERMS_CONDITIONS_URL = "https://company.example/work-terms-and-condition"
        /**
         * Unlike the two entries above, this one carries no deprecation annotation.
         */
        const val INFORMATION_CENTER_URL = "https://help.example/information-center"
    }
    object CONTACT {
        const val CONTACT_SUPPORT = "+620000000000"
    }
}
