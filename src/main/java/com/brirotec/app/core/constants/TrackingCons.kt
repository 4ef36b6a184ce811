/*
 * Defines the fixed strings used to name analytics events and their property keys, plus log tags,
 * user profile attributes and a few form messages, grouped into nested objects by purpose. The
 * only logic is generateProperty in the companion object. It builds the base property map sent
 * with an event: agent fields from an Account, a formatted timestamp, the app version and the OS
 * version, plus banner fields when the event type is CLICK. It keeps no state between calls, so it
 * can be called from anywhere and in any order.
 */
package com.brirotec.app.core.constants

import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.presentation.page.benefit.BannerEventWrapper
import java.util.Date
import java.util.HashMap

@Deprecated("duplicate with :shared:commons")
class TrackingCons {
    @Deprecated("duplicate with :shared:commons")
    object FIREBASE {
        @Deprecated("duplicate with :shared:commons")
        const val FAKE_GPS = "fake_gps"
        @Deprecated("duplicate with :shared:commons")
        const val APPS = "fake_apps"
        @Deprecated("duplicate with :shared:commons")
        const val API_RESPONSE = "API Response:"
        const val FILE_SERVICE = "File Service:"
        @Deprecated("duplicate with :shared:commons")
        const val LIST_FAKE_GPS = "List fake apps:"
        const val FAILED_CREATE_INSTANCE_QISCUS = "Create instance qiscus failed"
        const val FAILURE_REQUEST_LAST_LOCATION = "failure_request_last_location"
        const val FAILURE_REQUEST_LOCATION = "failure_request_location"
    }

    /**
     * Mixes two kinds of text: English validation failure messages, and the HELP_SOURCE_* labels,
     * whose values are Indonesian words like many of the event names below.
     */
    object MESSAGE {
        const val FAILED_EMPTY_FORM = "Empty form is exist"
        const val FAILED_INVALID_OVERTIME = "Start/end time invalid"
        const val FAILED_INVALID_OVERTIME_ATTENDANCE_DATE = "Attendance Date is not selected yet"
        const val FAILED_INVALID_OVERTIME_SHIFT = "Shift is not selected yet"
        const val FAILED_INVALID_OVERTIME_DURATION = "Duration overtime is empty / more than 1 day"
        const val HELP_SOURCE_ACCOUNT = "Akun"
        const val HELP_SOURCE_BERANDA = "Beranda"
        const val HELP_SOURCE_MESSAGE = "Pesan"
    }

    /**
     * Benefit category identifiers in lowercase snake_case, with ALL_TYPE standing for no category
     * filter. They are exact strings, so case and underscores must match wherever they are
     * compared.
     */
    object BenefitProperty {
        const val ALL_TYPE = "semua"
        const val KERJA_MERDEKA_TYPE = "kerja_merdeka"
        const val TRAINING_TYPE = "training"
        const val INSTANT_PAYMENT_TYPE = "pembayaran_instan"
        const val INSURANCE_TYPE = "asuransi"
    }

    @Deprecated("duplicate with :shared:commons")
    object EventProperty {
        @Deprecated("duplicate with :shared:commons")
        const val ERROR_MESSAGE = "Error Message"
        const val TIME_SPENT = "Time Spent"
        const val TIME_STAMP = "Time Stamp"
        @Deprecated("duplicate with :shared:commons")
        const val AGENT_ID = "Agent ID"
        @Deprecated("duplicate with :shared:commons")
        const val OS_VERSION = "OS"
        @Deprecated("duplicate with :shared:commons")
        const val AGENT_NAME = "Agent Name"
        @Deprecated("duplicate with :shared:commons")
        const val CLIENT_ID = "Client Id"
        const val AGENT_PHONE_NUMBER = "Agent Phone Number"
        @Deprecated("duplicate with :shared:commons")
        const val PHONE = "Phone Number"
        const val STATUS = "Status"
        const val TASK_REPORT_ID = "Task Report Id"
        const val ASSIGNMENT_ID = "Assignment Id"
        const val ASSIGNMENT_TYPE = "Assignment Type"
        const val OFFLINE_MODE = "Offline Mode"
        const val TYPE_REQUEST = "Type"
        const val PAYROLL_REPORT_ID = "Payroll report Id"
        const val PAYROLL_GROUP_ID = "Payroll group Id"
        const val DOWNLOADED_AGENT_PAYROLL_ID = "Downloaded agent payroll Id"
        const val DESTINATION_AGENT_PAYROLL_ID = "Destination agent payroll Id"
        const val PROJECT_ID = "Project Id"
        @Deprecated("duplicate with :shared:commons")
        const val API_ERROR = "API Error"
        const val CHECK_IN_ID = "Check In Id"
        const val CHECK_OUT_ID = "Check Out Id"
        const val ASSIGNMENT_DETAILS = "Assignment Details"
        const val ATTENDANCE_TYPE = "Attendance Type"
        const val TASK_REPORT_SUBMISSION_ID = "Task Report Submission Id"
        const val GEOFENCE = "Geofence"
        const val FIRST_TIME_OPEN_FORM = "First Time Open Form"
        const val SUCCESS_STATUS = "Success Status"
        const val FAILED_REASON = "Failed Reason"
        @Deprecated("duplicate with :shared:commons")
        const val SOURCE = "Source"

        const val PROJECT_TYPE = "Project Type"
        const val CURRENT_SAVED_DRAFT_TASK_REPORT = "Current Saved draft Task Report"
        const val CURRENT_SAVED_DRAFT = "Current Saved draft"
        const val CURRENT_MEMORY_CAPACITY = "Current memory capacity"
        const val BRANCH_ID = "Branch ID"
        @Deprecated("duplicate with :shared:commons")
        const val APP_VERSION = "App Version"
        const val DIFF_CHECKIN = "Diff Checkin (Min)"
        const val DIFF_CHECKOUT = "Diff Checkout (Min)"
        const val DATE = "Date"
        @Deprecated("duplicate with :shared:commons")
        const val TIME_DRAWER_SHOWN = "Time Drawer Shown"
        const val BANNER_ID = "Banner ID"
        const val BANNER_TITLE = "Banner Title"
        const val BANNER_CATEGORY = "Banner Category"
        const val SUBMISSION_ID = "Submission Id"
        const val TIME_SUBMIT_FORM = "Time Submit The Submission"
        const val CREATED_AT = "Created At"
        const val LEAVE_REQUEST_ID = "Izin Request Id"
        const val REIMBURSE_REQUEST_ID = "Reimburse Request Id"
        const val OVERTIME_REQUEST_ID = "Lembur Request Id"

        const val DEVICE_NAME = "Device"

        @Deprecated("duplicate with :shared:commons")
        const val USED_FRAUD_APP_NAME = "Used Fraud App Name"

        const val START_DATE = "Start Date"
        const val END_DATE = "End Date"

        const val BRANCH_TYPE = "Branch Type"

        const val BANNER_TAGS = "Banner Tags"

        const val SHIFT_SCHEDULE = "Shift Schedule"
    }

    /**
     * Decides only whether generateProperty adds banner fields. CLICK adds them, while LOAD
     * behaves the same as passing null.
     */
    enum class EventType {
        LOAD,
        CLICK
    }

    @Deprecated("duplicate with :shared:commons")
    object EventName {
        @Deprecated("duplicate with :shared:commons")
        const val JSON_VALIDATE_ERROR = "Json Validate Error"
        const val INSTANT_PAYMENT_EWA_LOADED = "Instant Payment EWA Loaded"
        const val WORKER_BENEFIT_LOADED = "Worker Benefit Loaded"
        const val KERJA_MERDEKA_LOADED = "Kerja Merdeka Loaded"
        const val TRAINING_PAGE_LOADED = "Training Page Loaded"
        const val INSTANT_PAYMENT_LOADED = "Instant Payment Loaded"
        const val HEALTH_INSURANCE_PAGE_LOADED = "Asuransi Kesehatan Page Loaded"
        const val OTHER_INSURANCE_PAGE_LOADED = "Asuransi Lainnya Page Loaded"
        const val PAYSLIP_HOMEPAGE_LOADED = "Slip Gaji Homepage Loaded"
        const val PAYSLIP_DETAIL_LOADED = "Slip Gaji Detail Loaded"
        const val PAYSLIP_DETAIL_DOWNLOAD = "Slip Gaji Detail Download"
        const val HOMEPAGE_LOADED = "Homepage Loaded"
        const val RIWAYAT_DATA_PAGE_LOADED = "Riwayat Page - Data Loaded"
        const val RIWAYAT_ABSENSI_PAGE_LOADED = "Riwayat Page - Absensi Loaded"
        const val RIWAYAT_PENGAJUAN_PAGE_LOADED = "Riwayat Page - Pengajuan Loaded"
        const val RIWAYAT_REIMBURSE_PAGE_LOADED = "Riwayat Page - Reimbursement Loaded"
        const val CHECK_OUT_PAGE_LOADED = "Check Out Page Loaded"
        const val CHECK_OUT_FAILED = "Check Out Failed"
        const val CHECK_OUT_SUCCESSFUL = "Check Out Successful"
        const val CHECK_IN_PAGE_LOADED = "Check In Page Loaded"
        const val CHECK_IN_FAILED = "Check In Failed"
        const val CHECK_IN_SUCCESSFUL = "Check In Successful"
        const val FORM_LOADED = "Isi Form Page Loaded"
        const val FORM_SECTION_LOADED = "Isi Form Section Page Loaded"
        const val FORM_SUBMIT = "Submit Form Submission"
        const val FORM_SECTION_SUBMIT = "Submit Form Section Submission"
        const val FORM_SUBMIT_FAILED = "Form Submission Failed"
        const val FORM_SECTION_SUBMIT_FAILED = "Form Section Submission Failed"
        const val FORM_SUBMIT_SUCCESS = "Form Submission Success"
        const val FORM_SECTION_SUBMIT_SUCCESS = "Form Section Submission Success"
        @Deprecated("duplicate with :shared:commons")
        const val FRAUD_LOCATION = "Fraud Location Detection"
        @Deprecated("duplicate with :shared:commons")
        const val OFFLINE_MODE = "Offline Mode Detection"
        const val JOB_DETAIL_LOADED = "Detail Pekerjaan Page Loaded"
        const val ASSIGNMENT_LIST_LOADED = "Daftar Tugas Page Loaded"
        const val ACCOUNT_LOADED = "Akun Page Loaded"
        const val ONBOARDING_PAGE_LOADED = "Onboarding Page Loaded"
        const val SUBMIT_ONBOARDING = "Submit Onboarding"
        const val OVERTIME_REQUEST_LOADED = "Lembur Page Loaded"
        const val LEAVE_REQUEST_LOADED = "Izin Page Loaded"
        const val REIMBURSE_REQUEST_LOADED = "Reimburse Page Loaded"
        const val OVERTIME_REQUEST_SUCCESS = "Lembur Request Success"
        const val LEAVE_REQUEST_SUCCESS = "Izin Request Success"
        const val REIMBURSE_REQUEST_SUCCESS = "Reimburse Request Success"
        const val OVERTIME_REQUEST_FAILED = "Lembur Request Failed"
        const val LEAVE_REQUEST_FAILED = "Izin Request Failed"
        const val REIMBURSE_REQUEST_FAILED = "Reimburse Request Failed"
        const val MEMORY_SHORTAGE_ERROR = "Memory shortage error"
        const val SAVE_DRAFT_ERROR = "Save draft error"
        @Deprecated("duplicate with :shared:commons")
        const val ERROR_CODE = "Error Code"
        const val HELP_BUTTON_CLICKED = "Bantuan Button Clicked"
        const val BANTUAN_BUTTON = "Bantuan Button Attemped"
        const val ERROR_SOURCE = "Error Code"
        @Deprecated("duplicate with :shared:commons")
        const val ERROR = "Error"

    }

    @Deprecated("duplicate with :shared:commons")
    object UserProperty {
        @Deprecated("duplicate with :shared:commons")
        const val NAME = "Name"
        @Deprecated("duplicate with :shared:commons")
        const val EMAIL = "Email"
        @Deprecated("duplicate with :shared:commons")
        const val CLIENT_ID = "Client Id"
        @Deprecated("duplicate with :shared:commons")
        const val AGENT_ID = "Agent Id"
        @Deprecated("duplicate with :shared:commons")
        const val BRANCH_ID = "Branch Id"
        @Deprecated("duplicate with :shared:commons")
        const val PHONE = "Phone"
        @Deprecated("duplicate with :shared:commons")
        const val IDENTITY = "Identity"
        @Deprecated("duplicate with :shared:commons")
        const val GENDER = "Gender"
        @Deprecated("duplicate with :shared:commons")
        const val PAYROLL_ID = "Payroll Id"
    }

    /**
     * Members here are called as TrackingCons.generateProperty without creating a TrackingCons
     * instance.
     */
    companion object {
        /**
         * Returns the common properties for one event. Callers can add their own keys to the
         * result before sending it. Example: a null account with trackType CLICK and a null
         * wrapper gives six entries: TIME_STAMP, APP_VERSION, OS_VERSION, and BANNER_ID,
         * BANNER_TITLE, BANNER_CATEGORY and BANNER_TAGS each set to "". That is three base keys
         * plus four banner keys, which is seven. With a non-null account and LOAD, the result
         * holds the three agent keys plus the three base keys.
         */
        fun generateProperty(
            account: Account?,
            trackType: TrackingCons.EventType? = null,
            bannerEventWrapper: BannerEventWrapper? = null
        ): HashMap<String, Any?> {
            // A new map is made on every call, so entries a caller adds never leak into another
            // event's properties.
            val param = hashMapOf<String, Any?>()

            // With a null account the three agent keys are left out entirely, not stored as null.
            // Fields of a non-null account go in as they are, and the map accepts null values.
            account?.let {
                param[EventProperty.AGENT_ID] = account.id
                param[EventProperty.AGENT_NAME] = account.name
                param[EventProperty.CLIENT_ID] = account.client_id
            }
            // The time is read when this method runs, not when the event is sent. The pattern
            // separates day, month and year with colons, the same separator used in the time part.
            param[EventProperty.TIME_STAMP] = DateHelper.convertDateToString(Date(), "dd:MM:yyyy HH:mm:ss")
            // The version is a string literal, so it stays the same until this line is edited.
            param[EventProperty.APP_VERSION] = "2.21.4"
            // The OS version comes from InfoCons.DEVICE each time an event is built.
            param[EventProperty.OS_VERSION] = InfoCons.DEVICE.oSVersion()

            // Only CLICK adds banner fields, so load events never carry banner keys.
            if (trackType == TrackingCons.EventType.CLICK) {
                // A null wrapper or a null field falls back to "". Every click event therefore
                // carries all four banner keys, possibly with empty values.
                param[EventProperty.BANNER_ID] = bannerEventWrapper?.id ?: ""
                param[EventProperty.BANNER_TITLE] = bannerEventWrapper?.title ?: ""
                param[EventProperty.BANNER_CATEGORY] = bannerEventWrapper?.category ?: ""
                param[EventProperty.BANNER_TAGS] = bannerEventWrapper?.bannerTags ?: ""
            }

            return param
        }
    }
}
