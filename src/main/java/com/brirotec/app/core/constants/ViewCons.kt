/*
 * Groups app-wide constants into nested objects, so callers write ViewCons.KEY.DATA or
 * ViewCons.CODE.GET_SHIFTS, and none of it holds state or runs logic. KEY holds string keys, so
 * whatever stores a value and whatever reads it back must use the same constant. CODE holds
 * integer codes, ResultCode wraps activity result values, and the other objects hold millisecond
 * timings, broadcast names, status strings and tab numbers. Const values are inlined into each
 * user when compiled, so changing one only takes effect once those users are rebuilt.
 */
package com.brirotec.app.core.constants

import android.app.Activity
import kotlin.DeprecationLevel.WARNING

@Deprecated("duplicate with :shared:commons")
class ViewCons {

    /**
     * RELOAD (-2) and UPDATED (-3) differ from OK, which is -1, and CANCELED, which is 0, so each
     * returned int matches at most one constant by value.
     */
    enum class ResultCode(val value: Int) {
        RELOAD(-2),
        OK(Activity.RESULT_OK),
        CANCELED(Activity.RESULT_CANCELED),
        UPDATED(-3)
    }

    @Deprecated("duplicate with :shared:commons")
    object CODE {
        @Deprecated("duplicate with :shared:commons")
        const val SESSION_TIME_OUT = -1
        @Deprecated("duplicate with :shared:commons")
        const val REQUEST_LOCATION_PERMISSION = 0
        const val REQUEST_PERMISSION_MAP = 1
        @Deprecated("duplicate with :shared:commons")
        const val REQUEST_PERMISSION_CAMERA = 2
        @Deprecated("duplicate with :shared:commons")
        const val REQUEST_PERMISSION_GALLERY = 3
        const val GET_PROJECTS = 1
        const val GET_SHIFTS = 2
        const val GET_SUBMISSIONS = 3
        const val FOOTER_VIEW = 1
        const val TIME_SUBMIT = 6
        const val GET_ACCOUNT = 7
        const val GET_BRANCH = 8
        const val GET_CURRENT_BRANCH = 10
    }

    @Deprecated("duplicate with :shared:commons")
    object KEY {
        const val KEY = "key"
        const val TYPE = "type"
        const val DATA = "data"
        const val SHIFT = "shift"
        const val FACE_VALIDATION = "faceValidation"
        const val IS_FIX_LOCATION = "fixLocation"
        const val IS_APPROVED = "isApproved"
        const val IS_FROM_ON_BOARDING = "isFromOnBoarding"
        @Deprecated("duplicate with :shared:commons")
        const val SAVE_IMAGE_PATH = "saveImagePath"
        const val SAVE_IMAGE_URI = "saveImageUri"
        const val STATE = "state"
        const val REQUEST_ID = "request_id"
        const val REJECTION_NOTES = "rejection_notes"
        const val TOKEN = "token"
        const val PAYSLIP_ID = "payslipId"
        const val ONBOARD_DATA = "onboardData"
        @Deprecated("duplicate with :shared:commons")
        const val MOCK_LOCATION_REQUEST = "mockLocationRequest"
        @Deprecated("duplicate with :shared:commons")
        const val LOCATION_PERMISSION_FOR_FRAUD = "locationPermission"
        const val LAST_LOCATION = "lastLocation"
        const val EXISTING_ITEM = "existingItem"
        const val ATTENDANCE_ID = "attendanceId"
        const val ATTENDANCE_STATUS = "status"
        const val ANNOUNCEMENT_ID = "announcementId"
        const val TAB_INDEX = "tabIndex"
        const val DISPUTE_STATUS_DESTINATION = "disputeStatusDestination"
        const val DISPUTE_ID = "disputeId"
        const val THUMBNAIL_FILE = "thumbnailFile"
        const val ORIGINAL_FILE = "originalFile"
        const val IS_NEED_REVISION = "isNeedRevision"
        const val BANK = "bank"
        const val PROJECT = "project"
        const val BRANCH= "branch"
        const val HISTORY= "history"
        const val HISTORY_TYPE = "historyType"
        const val FRAGMENT_TYPE = "fragment"
        const val WORKING_TYPE = "workingType"
        const val EXTRA_NEW_PARTNER_LOCATION = "newPartnerLocation"
        const val SHIFT_ID = "shiftId"
        const val ITEM_ID = "itemId"
        const val NEW_BRANCH = "newBranch"
    }

    @Deprecated("duplicate with :shared:commons")
    object LOCATION {
        @Deprecated("duplicate with :shared:commons")
        const val INTERVAL_CURRENT_MS: Long = 20000
        const val INTERVAL_FAST_MS: Long = 2000
        const val INTERVAL_MAP_MS: Long = 10000
    }

    /**
     * Delays are Long milliseconds, for example 5 s for DELAY_HANDLER and 0.5 s for
     * TRANSITION_DURATION; FLOAT_0 and FLOAT_1 are plain 0f and 1f.
     */
    object ANIMATION {
        const val PERCENTAGE_DELAY: Long = 100
        const val FLOAT_1: Float = 1f
        const val FLOAT_0: Float = 0f
        const val DELAY_HANDLER: Long = 5000
        const val DELAY_1_SECOND: Long = 1000
        const val DELAY_MAP_MS: Long = 10000
        const val TRANSITION_DURATION: Long = 500
    }

    object BROADCAST {
        const val DASHBOARD = "dashboard"
        const val DISPUTE_STATUS = "dispute_status"
    }

    object WORKER {
        const val POST_WORKER_NAME = "postWorkerName"
    }

    /**
     * Tab numbers are 1, 3 and 5. Each names a DashboardActivity replacement that the IDE can
     * substitute, and at WARNING level existing uses still compile.
     */
    object TAB {
        @Deprecated(level = WARNING, message = "since v2.11.0 we don't use this enum, instead use enum in DashboardActivity",
            replaceWith = ReplaceWith("DashboardActivity.HISTORY_AGENT_REQUEST_TAB", "com.brirotec.app.presentation.page.dashboard.DashboardActivity"))
        const val HISTORY_SUBMISSION = 1
        @Deprecated(level = WARNING, message = "since v2.11.0 we don't use this enum, instead use enum in DashboardActivity",
            replaceWith = ReplaceWith("DashboardActivity.HISTORY_SUBMISSION_TAB", "com.brirotec.app.presentation.page.dashboard.DashboardActivity"))
        const val HISTORY_TASK = 3
        @Deprecated(level = WARNING, message = "since v2.11.0 we don't use this enum, instead use enum in DashboardActivity",
            replaceWith = ReplaceWith("DashboardActivity.HISTORY_REIMBURSE_TAB", "com.brirotec.app.presentation.page.dashboard.DashboardActivity"))
        const val HISTORY_REIMBURSEMENT = 5
    }

    /**
     * Because these sit in the companion, callers read them as ViewCons.MAP_STATUS_SUBMISSION with
     * no nested object.
     */
    companion object {
        const val MAP_STATUS_SUBMISSION= "submission"
        const val MAP_STATUS_ATTENDANCE= "attendance"
        const val MAP_STATUS_SUBMISSION_AGENT= "submission_agent"
    }

    object PERCENTAGE {
        const val PERCENTAGE_100 = 100
        const val PERCENTAGE_99 = 99
    }

    /**
     * Statuses are lower-case strings, so they only match values compared in exactly that case.
     */
    object SUBMISSION {
        const val PENDING = "pending"
        const val REJECTED = "rejected"
        const val NEED_REVISION = "need_revision"
    }

    object Tag{
        const val INFO  ="info"
    }
}
