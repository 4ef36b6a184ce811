/*
 * Holds remote configuration key names in a companion object, reachable as RemoteConfigCons.NAME,
 * plus JSON default strings for two of the keys.
 */
package com.brirotec.app.core.constants

class RemoteConfigCons {
    companion object {
        /**
         * This key's value is upper case, while every other key here is lower snake case.
         */
        const val IS_BENEFIT_MENU_AVAILABLE = "IS_BENEFIT_MENU_AVAILABLE"
        const val CONTRACT_WORKER = "contract_worker"
        const val DOWNLOAD_PAYSLIP = "download_payslip"
        const val REIMBURSEMENT = "reimbursement"
        const val FRAUD_GPS = "fraud_gps"
        const val BANNER_SECTION = "banner_section"
        const val BANNER_CATEGORY = "banner_category"
        const val QISCUS_AVAILABLE = "qiscus_available"
        const val APP_VERSION = "app_version"
        const val DEFAULT_CAMERA_MENU = "default_camera_menu"
        const val BLACKLIST_ADD_UNREGISTERED_SKU = "blacklist_add_unregistered_sku"
        const val TIME_BASE_OFFLINE_MODE = "time_base_offline_mode"
        const val OFFLINE_MODE = "offline_mode"
        const val PRIVY_REGISTRATION = "privy_registration"
        /**
         * The constant name and its value differ here and at PRIMARY_FILE_UPLOADER; the string
         * value, not the name, is the key.
         */
        const val EFFECTIVE_WORKING_DAY = "enable_effective_working_days"
        const val ONBOARDING_PROFILE = "onboarding_profile"
        const val PARTNER_MAP_RADIUS = "partner_map_radius"
        const val PARTNER_MAP_PARTNER_LIMIT = "partner_map_partner_limit"
        const val IS_DISPUTE_AVAILABLE = "is_dispute_available"
        const val PRIMARY_FILE_UPLOADER = "use_primary_file_uploader"
        const val NEW_BRANDING = "new_branding"

        /**
         * The default is a JSON object with two arrays, benefit_banner with five entries and
         * worker_banner with three, each entry holding an enum and a label.
         */
        const val BANNER_CATEGORY_DEFAULT_VALUE =
            "{\"benefit_banner\":[{\"enum\":\"pembayaran_instan\",\"label\":\"Pembayaran Instant\"},{\"enum\":\"kerja_merdeka\",\"label\":\"Kerja Merdeka\"},{\"enum\":\"asuransi\",\"label\":\"Asuransi\"},{\"enum\":\"training\",\"label\":\"Training\"},{\"enum\":\"lainnya\",\"label\":\"Lainnya\"}],\"worker_banner\":[{\"enum\":\"performa_karyawan\",\"label\":\"Performa Karyawan\"},{\"enum\":\"promotion\",\"label\":\"Promosi\"},{\"enum\":\"info_lainnya\",\"label\":\"Info Lainnya\"}]}"
        /**
         * The default JSON has an empty client_ids array.
         */
        const val BLACKLIST_ADD_UNREGISTERED_SKU_DEFAULT_VALUE = "{\"client_ids\":[]}"
    }
}
