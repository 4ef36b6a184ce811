/*
 * Maps one dispute record into display values for the dispute status detail page, and is
 * Parcelable so it can be passed between screens. The raw status strings are turned into string
 * resources or badge titles on demand, and the check-in date and revision status together decide
 * whether the dispute button is enabled. Every field except supportingDocs and rejectReason may be
 * null, so each helper returns a fallback value instead of requiring data.
 */
package com.brirotec.app.presentation.page.history.disputestatus.detail

import android.os.Parcelable
import com.brirotec.app.R
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.provideDatePatternWithTimeZoneISO
import com.brirotec.app.core.extension.data_type.getAttendanceStatusResource
import com.brirotec.app.core.extension.data_type.toDate
import com.brirotec.app.core.extension.data_type.toFormat
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.data.remote.model.DisputeStatusType
import com.brirotec.app.presentation.page.history.attendance.getBadges
import com.brirotec.app.presentation.page.history.attendance.toAttendanceStatusEnum
import kotlinx.parcelize.Parcelize
import java.util.Date
import java.util.Locale

@Parcelize
data class DisputeStatusUiModel(
    val attendanceId: Int?,
    val createdAt: String?,
    val disputedStatus: String?,
    val id: Int?,
    val notes: String?,
    val requestedStatus: String?,
    val supportingDocs: List<String>,
    val updatedAt: String?,
    val attendanceDate: String?,
    val workingType: String?,
    val status: String?,
    val rejectReason: String,
    val revisionLimit: String?,
) : Parcelable {
    fun isButtonDisputeShouldEnable(): Boolean {
        // The current time is formatted with DATE_SIMPLE_MONTH and parsed back, so it keeps only
        // what that pattern holds and the check-in date is compared against that shortened value.
        val nowDate = System.currentTimeMillis()
            .toFormat(DatePattern.DATE_SIMPLE_MONTH.pattern)
            ?.toDate(DatePattern.DATE_SIMPLE_MONTH.pattern)
        val checkInDate = attendanceDate?.toCheckInDate()
        // A null attendanceDate, or one that neither pattern can parse, gives false here, which
        // disables the button.
        val isWithinLastDay = checkInDate?.before(nowDate) == true
        // The match ignores case: "NEED_REVISION" lowercases to "need_revision" and passes, while
        // a null or empty status fails.
        val isProcessedByClient =
            status?.isNotEmpty() == true && status.lowercase(Locale.ROOT) == "need_revision"
        return isWithinLastDay && isProcessedByClient
    }

    // Falls back to the ISO time-zone pattern when the post date-time pattern doesn't parse
    private fun String.toCheckInDate(): Date? {
        val postDatePattern = toDate(DatePattern.POST_DATE_TIME.pattern)
        if (postDatePattern != null) return postDatePattern
        return toDate(provideDatePatternWithTimeZoneISO().pattern)
    }

    @Deprecated(
        message = "since v1.13.0 we alrady define a new rule to show attendance (disputed) status",
        replaceWith = ReplaceWith("disputedStatus()"),
        level = DeprecationLevel.ERROR,
    )
    /**
     * DeprecationLevel.ERROR makes every call to this a compile error. The body still returns 0
     * when no resource is found.
     */
    fun disputedStatusResource(): Int {
        // A missing disputedStatus is shown as "rejected".
        return if (disputedStatus == null) {
            getAttendanceStatusResource("rejected")?.nameRes ?: 0
        } else {
            getAttendanceStatusResource(disputedStatus)?.nameRes ?: 0
        }
    }

    /**
     * If the value is null, cannot be mapped, or has no badges, null is passed to toDashIfEmpty.
     */
    fun disputedStatus(): String? {
        return disputedStatus
            ?.toAttendanceStatusEnum()
            ?.getBadges(false)
            ?.firstOrNull()
            ?.title
            .toDashIfEmpty
    }

    /**
     * Returns null only when requestedStatus is null.
     */
    fun requestedStatusResource(): Int? {
        return requestedStatus
            ?.toDisputeStatusType()
            ?.toRequestedStatusResource()
    }

    private fun String.toDisputeStatusType(): DisputeStatusType? {
        // Enum valueOf throws IllegalArgumentException when no constant matches the uppercased
        // name. For example, "paid_leave" becomes PAID_LEAVE, but "sick" throws.
        return DisputeStatusType.valueOf(uppercase(Locale.ROOT))
    }

    private fun DisputeStatusType.toRequestedStatusResource(): Int {
        // There is no else branch, so this when must cover every constant, and a new
        // DisputeStatusType constant will not compile until it gets a branch here. REJECTED is
        // shown as absent and APPROVED as present.
        return when (this) {
            DisputeStatusType.REJECTED -> R.string.attendance_report_title_absent
            DisputeStatusType.APPROVED -> R.string.attendance_report_title_present
            DisputeStatusType.PAID_SICK_LEAVE -> R.string.attendance_report_title_paid_sick_leave
            DisputeStatusType.UNPAID_SICK_LEAVE -> R.string.attendance_report_title_unpaid_sick_leave
            DisputeStatusType.PAID_LEAVE -> R.string.attendance_report_title_paid_leave
            DisputeStatusType.UNPAID_LEAVE -> R.string.attendance_report_title_unpaid_leave
            DisputeStatusType.DAY_OFF -> R.string.attendance_report_title_day_off
        }
    }

    /**
     * True for "need_revision" or "rejected" in any letter case. A null status gives false.
     */
    val isShowRejectReason: Boolean get() = status?.lowercase(Locale.ROOT) == "need_revision" || status?.lowercase(Locale.ROOT) == "rejected"

    companion object {
        /**
         * Every argument is optional. Nullable fields default to null, supportingDocs to an empty
         * list, and rejectReason to an empty string because it cannot be null.
         */
        fun provideDummy(
            disputedStatus: String? = null,
            status: String? = null,
            id: Int? = null,
            attendanceDate: String? = null,
            createdAt: String? = null,
            updatedAt: String? = null,
            notes: String? = null,
            attendanceId: Int? = null,
            requestedStatus: String? = null,
            supportingDocs: List<String> = mutableListOf(),
            workingType: String? = null,
            rejectReason: String = "",
            revisionLimit: String? = null,
        ): DisputeStatusUiModel {
            return DisputeStatusUiModel(
                attendanceId = attendanceId,
                status = status,
                attendanceDate = attendanceDate,
                createdAt = createdAt,
                disputedStatus = disputedStatus,
                id = id,
                notes = notes,
                requestedStatus = requestedStatus,
                updatedAt = updatedAt,
                supportingDocs = supportingDocs,
                workingType = workingType,
                rejectReason = rejectReason,
                revisionLimit = revisionLimit,
            )
        }
    }
}
