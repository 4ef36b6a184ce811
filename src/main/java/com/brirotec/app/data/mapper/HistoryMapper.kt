package com.brirotec.app.data.mapper

import android.app.Activity
import com.brirotec.app.R
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.core.common.util.TextUtil
import com.brirotec.app.core.extension.data_type.attendanceStatusResource
import com.brirotec.app.core.extension.data_type.toDate
import com.brirotec.app.core.extension.data_type.toFormat
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.data.remote.model.AttendanceDataDetail
import com.brirotec.app.data.remote.model.DetailHistory
import com.brirotec.app.data.remote.model.DisputeStatusResponse
import com.brirotec.app.data.remote.model.Reimbursement
import com.brirotec.app.data.remote.model.ReimbursementPhoto
import com.brirotec.app.data.remote.model.SubmissionData
import com.brirotec.app.presentation.page.history.attendance.AttendanceHistoryFragment
import com.brirotec.app.presentation.page.history.disputestatus.DisputeStatusFragment
import com.brirotec.app.presentation.page.history.reimbursement.ReimbursementHistoryFragment
import com.brirotec.app.presentation.page.history.submission.SubmissionHistoryFragment

/**
 * Dispute rows reuse the generic detail slots: policyName holds the attendance date, startDate the
 * previous status, endDate the new status.
 */
fun DisputeStatusFragment.generateDetailData(disputeStatus: DisputeStatusResponse): DetailHistory {
    return DetailHistory(
        title = getString(R.string.dialog_history_submission_detail_dispute_status),
        headerTitle = getString(
            R.string.dialog_history_submission_detail_id,
            disputeStatus.id
        ),
        status = disputeStatus.status?: "",
        createdAt = disputeStatus.createdAt,
        revisedAt = disputeStatus.updatedAt,
        detailSectionLabel = getString(R.string.dialog_history_submission_detail_section_label),
        titlePolicyName = getString(R.string.title_attendance_date),
        titleStartDate = getString(R.string.title_previous_status),
        titleEndDate = getString(R.string.title_status_new),
        titleNotes = getString(R.string.label_reason),
        policyName = DateHelper.convertResponseTimeToString(disputeStatus.attendanceDate?:"", DatePattern.DATE_TIME_MONTH, ResponsePattern.WITH_TIME_ZONE),
        startDate = getString(mapDisputedStatus(disputeStatus.disputedStatus)),
        endDate = getString(disputeStatus.requestedStatus?.attendanceStatusResource?.nameRes?: 0),
        notes = if(disputeStatus.notes?.isEmpty() == true) "-" else disputeStatus.notes,
        supportingFileTitle = getString(R.string.dialog_history_submission_detail_supporting_photos),
        supportDocLink = disputeStatus.supportingDocs,
        type = "submission_agent",
        ableToDispute = isButtonDisputeShouldEnable(disputeStatus, true),
        disputeEnabled = isButtonDisputeShouldEnable(disputeStatus, true),
        isDisputeStatus = true,
    )
}

/**
 * isForDisputeStatus picks both the date field and whether "need_revision" enables or disables the
 * button.
 */
private fun isButtonDisputeShouldEnable(item: DisputeStatusResponse, isForDisputeStatus: Boolean): Boolean {
    val status = item.status
    // Formatting to a day pattern and parsing back drops the time, so "today" is midnight and an
    // item dated today is not before it.
    val currentDate = System.currentTimeMillis().toFormat(DatePattern.DATE_SIMPLE_MONTH.pattern)?.toDate(DatePattern.DATE_SIMPLE_MONTH.pattern)
    val timeStampCreatedAt = if (isForDisputeStatus) {
        // Parsed with the millisecond pattern; a value in another format yields null and the
        // button stays disabled.
        item.attendanceDate?.toDate(DatePattern.POST_DATE_TIME_WITH_MS.pattern).toFormat(DatePattern.DATE_SIMPLE_MONTH.pattern)?.toDate()
    } else  {
        item.createdAt?.toDate(DatePattern.POST_DATE_TIME_WITH_MS.pattern).toFormat(DatePattern.DATE_SIMPLE_MONTH.pattern)?.toDate()
    }

    return if (isForDisputeStatus) {
        // Dispute status path: enabled only for "need_revision" items whose attendance date is
        // before today, compared by day only.
        timeStampCreatedAt != null && timeStampCreatedAt.before(currentDate) && !status.isNullOrEmpty() && status.lowercase() == "need_revision"
    } else {
        // Other path: the opposite status rule, enabled for any non-empty status except
        // "need_revision", using createdAt instead of attendanceDate.
        timeStampCreatedAt != null && timeStampCreatedAt.before(currentDate) && !status.isNullOrEmpty() && status.lowercase() != "need_revision"
    }
}

/**
 * A null disputed status is shown as "rejected"; an unknown status gives resource id 0.
 */
fun mapDisputedStatus(disputedStatus: String?): Int = if (disputedStatus == null) {
    "rejected".attendanceStatusResource?.nameRes ?: 0
} else {
    disputedStatus.attendanceStatusResource?.nameRes ?: 0
}

fun ReimbursementHistoryFragment.generateDetailData(reimbursement: Reimbursement): DetailHistory {
    return DetailHistory(
        title = getString(R.string.dialog_history_reimburse_submission_detail_title),
        headerTitle = getString(
            R.string.dialog_history_submission_detail_id,
            reimbursement.request_id
        ),
        status = reimbursement.status,
        createdAt = reimbursement.created_at,
        validatedAt = reimbursement.updated_at,
        detailSectionRejectedTitle = getString(R.string.dialog_submission_reason_rejected_title),
        detailSectionRejectedReason = reimbursement.reject_reason,
        detailSectionLabel = getString(R.string.dialog_history_submission_detail_section_label),
        titlePolicyName = getString(R.string.label_total_price),
        titleStartDate = getString(R.string.label_reason),
        policyName = getString(R.string.label_currency_idr, reimbursement.amount),
        startDate = reimbursement.notes,
        supportingFileTitle = getString(R.string.label_purchase_evidence_photo),
        supportDocLink = generatePhotoUrl(reimbursement.documents),
        type = "submission"
    )
}

/**
 * period must hold at least two entries, start and end, or the index access throws.
 */
fun SubmissionHistoryFragment.generateDetailData(submissionData: SubmissionData): DetailHistory {
    return DetailHistory(
            title = getHeaderTitleByType(submissionData.type),
            headerTitle = getString(
                    R.string.dialog_history_submission_detail_id,
                    submissionData.agentId.toString()
            ),
            id = submissionData.id,
            status = submissionData.status,
            createdAt = submissionData.createdAt,
            revisedAt = submissionData.revisedAt,
            validatedAt = submissionData.validatedAt,
            detailSectionLabel = getString(R.string.dialog_history_submission_detail_section_label),
            titlePolicyName = getString(R.string.title_leave_policy_name),
            titleStartDate = getString(R.string.label_start_date),
            titleEndDate = getString(R.string.label_end_date),
            titleNotes = getString(R.string.label_reason),
            policyName = submissionData.leavePolicyName.toDashIfEmpty,
            startDate = DateHelper.convertResponseTimeToString(submissionData.period[0], DatePattern.DATE, ResponsePattern.WITH_TIME_ZONE),
            endDate = DateHelper.convertResponseTimeToString(submissionData.period[1], DatePattern.DATE, ResponsePattern.WITH_TIME_ZONE),
            notes = submissionData.notes,
            supportingFileTitle = getString(getSupportingFileTitle(submissionData.type)),
            supportDocLink = submissionData.supportingDocLink,
            shouldShowEditButton = submissionData.status == "pending" || submissionData.status == "need_revision",
            shouldShowResubmitButton = submissionData.status == "need_revision",
            approvalType = submissionData.approvalType,
            clientNotes = submissionData.clientNotes,
            subType = submissionData.type,
            createdBy = submissionData.createdBy,
            attendances = submissionData.attendances,
            type = "submission_agent",
            expiredAt = submissionData.expiredAt
    )
}

/**
 * Overtime reuses the slots: policyName is the start time, startDate the end time, endDate the
 * total duration.
 */
fun SubmissionHistoryFragment.generateDetailDataOvertime(submissionData: SubmissionData): DetailHistory {
    return DetailHistory(
        title = getHeaderTitleByType(submissionData.type),
        headerTitle = getString(
            R.string.dialog_history_submission_detail_id,
            submissionData.agentId.toString()
        ),
        id = submissionData.id,
        status = submissionData.status,
        createdAt = submissionData.createdAt,
        revisedAt = submissionData.revisedAt,
        validatedAt = submissionData.validatedAt,
        detailSectionLabel = getString(R.string.dialog_history_submission_detail_section_label),
        titlePolicyName = getString(R.string.dialog_history_submission_detail_start_hour),
        titleStartDate = getString(R.string.dialog_history_submission_detail_end_hour),
        titleEndDate = getString(R.string.dialog_history_submission_detail_total_hour),
        titleNotes = getString(R.string.label_reason),
        policyName = DateHelper.convertResponseTimeToString(submissionData.period[0], DatePattern.DATE_TIME_MONTH, ResponsePattern.WITH_TIME_ZONE),
        startDate = DateHelper.convertResponseTimeToString(submissionData.period[1], DatePattern.DATE_TIME_MONTH, ResponsePattern.WITH_TIME_ZONE),
        endDate = submissionData.overtimeMinutes?.let { getTotalHours(requireActivity(), it) },
        notes = submissionData.notes,
        supportingFileTitle = getString(R.string.dialog_history_submission_detail_supporting_photos),
        supportDocLink = submissionData.supportingDocLink,
        shouldShowEditButton = submissionData.status == "pending" || submissionData.status == "need_revision",
        shouldShowResubmitButton = submissionData.status == "need_revision",
        approvalType = submissionData.approvalType,
        clientNotes = submissionData.clientNotes,
        subType = submissionData.type,
        type = "submission_agent",
        expiredAt = submissionData.expiredAt
    )
}

/**
 * Attendance rows reuse the slots for check-in date/time and check-out date/time; the rejected
 * section shows the job title.
 */
fun AttendanceHistoryFragment.generateDetailData(data: AttendanceDataDetail): DetailHistory {

    // Without an attendance record the status is blanked rather than taken from the response.
    val status = if (data.attendance != null) data.status else ""

    return DetailHistory(
        title = getString(R.string.dialog_history_absence),
        headerTitle = getString(
            R.string.dialog_history_submission_detail_id,
            data.id.toString()
        ),
        status = status,
        createdAt = null,
        validatedAt = null,
        revisedAt = null,
        detailSectionRejectedTitle = getString(R.string.submission_detail_job_title),
        detailSectionRejectedReason = data.attendance?.title,
        detailSectionLabel = getString(R.string.dialog_submission_absent_detail),
        titlePolicyName = getString(R.string.dialog_submission_date_check_in),
        titleStartDate = getString(R.string.dialog_submission_time_check_in),
        titleEndDate = getString(R.string.dialog_submission_date_check_out),
        titleNotes = getString(R.string.dialog_submission_time_check_out),
        policyName = getCheckInDateAt(data.attendance?.checkinAt),
        startDate = getCheckInTimeAt(data.attendance?.checkinAt),
        endDate = getCheckInDateAt(data.attendance?.checkoutAt),
        notes = getCheckInTimeAt(data.attendance?.checkoutAt),
        supportingFileTitle = getString(R.string.text_work_schedule),
        shiftDateTitle = getString(R.string.text_date),
        shiftHourTitle = getString(R.string.text_time),
        shiftNotesTitle = getString(R.string.text_notes),
        shiftDate = generateWorkScheduleDate(data)[0],
        shiftHour = generateWorkScheduleDate(data)[1],
        shiftNotes = TextUtil(requireContext()).revisedInfo(
            data.attendance?.changeType, data.attendance?.attendanceChange,
            data.attendance?.checkinConfig, data.attendance?.checkoutConfig
        ),
        supportDocLink = mutableListOf(),
        shouldShowEditButton = false,
        shouldShowResubmitButton = false,
        type = "attendance",
        ableToDispute = data.ableToDispute?: false,
        shiftType = data.attendance?.shiftPatternName,
        disputeEnabled = data.ableToDispute,
        attendanceCreatedAt = data.createdAt
    )
}

/**
 * Any type other than "overtime" or "sick_leave" is titled as a permit; the match is
 * case-sensitive.
 */
fun SubmissionHistoryFragment.getHeaderTitleByType(type: String): String {
    return if (type == "overtime") getString(
        R.string.dialog_history_submission_detail_title,
        getString(R.string.text_overtime)
    )
    else if (type == "sick_leave") getString(
        R.string.dialog_history_submission_detail_title,
        getString(R.string.text_sick_submission)
    )
    else getString(R.string.dialog_history_submission_detail_title, getString(R.string.text_permit))
}

/**
 * Empty or null input gives an empty string instead of calling the date parser.
 */
fun getCheckInDateAt(response: String?): String {
    if (response.isNullOrEmpty()) return ""
    return DateHelper.convertResponseTimeToString(response, DatePattern.DATE_SIMPLE_MONTH, ResponsePattern.WITH_TIME_ZONE)
}

fun getCheckInTimeAt(response: String?): String {
    if (response.isNullOrEmpty()) return ""
    return DateHelper.convertScheduleTime(response, isWIB = true, ResponsePattern.WITH_TIME_ZONE)
}

fun generateWorkScheduleDate(data: AttendanceDataDetail): List<String> {
    val result = mutableListOf<String>()

    // No shift data: fall back to the check-in time, or the creation date
    if (data.attendance?.shift.isNullOrEmpty()) {
        if (data.attendance?.checkinAt.isNullOrEmpty()) {
            result.add(
                DateHelper.convertResponseTimeToString(
                    data.createdAt, DatePattern.COMPLEX_DATE,
                    ResponsePattern.WITH_TIME_ZONE
                )
            )
            // Pad to two entries so callers reading index 0 and 1 never go out of bounds when only
            // the creation date is known.
            result.add("")

            return result
        }

        // Only reached with a non-empty checkinAt, so both values are non-null and the list always
        // ends up with date then start hour.
        val shiftDate = if (data.attendance?.checkinAt.isNullOrEmpty()) null else DateHelper.convertResponseTimeToString(
                    data.attendance?.checkinAt?: "", DatePattern.COMPLEX_DATE,
                    ResponsePattern.WITH_TIME_ZONE
                )

        val shiftStartHour = if (data.attendance?.checkinAt.isNullOrEmpty()) null else DateHelper.convertScheduleTime(
            data.attendance?.checkinAt?: "",
            isWIB = true, ResponsePattern.WITH_TIME_ZONE
        )

        if (shiftDate != null) {
            result.add(shiftDate)
        }
        if (shiftStartHour != null) {
            result.add(shiftStartHour)
        }

        // Result is [date, start hour]; the shift branch below returns [date, "start-end"].
        return result
    }

    val shiftDate = if (data.attendance?.shift.isNullOrEmpty()) null  else
        DateHelper.convertResponseTimeToString(
            data.attendance?.shift?.get(0) ?: "", DatePattern.COMPLEX_DATE,
            ResponsePattern.WITH_TIME_ZONE
        )

    val shiftStartHour =if (data.attendance?.shift.isNullOrEmpty()) null  else
        DateHelper.convertScheduleTime(
            data.attendance?.shift?.get(0) ?: "",
            isWIB = true, responsePattern = ResponsePattern.WITH_TIME_ZONE
        )

    val shiftEndHour = if (data.attendance?.shift.isNullOrEmpty()) null  else
        DateHelper.convertScheduleTime(
            data.attendance?.shift?.get(1) ?: "",
            isWIB = true, responsePattern = ResponsePattern.WITH_TIME_ZONE
        )

    if (shiftDate != null) {
        result.add(shiftDate)
    }

    // When shift is non-empty both values come from shift[0] and shift[1], so a one-element shift
    // list throws here; a null hour would print as "null".
    result.add("$shiftStartHour-$shiftEndHour")

    return result
}

/**
 * Anything other than "approved" or "rejected", including null, counts as awaiting confirmation.
 */
fun getAttendanceStatus(response: String?): String {
    return when (response) {
        "approved" -> "Hadir"
        "rejected" -> "Tidak Hadir"
        else -> "Menunggu Konfirmasi"
    }
}

fun generatePhotoUrl(documents: List<ReimbursementPhoto>): List<String> {

    val urls = mutableListOf<String>()

    if (documents.isEmpty()) return urls

    for (document in documents) {
        urls.add(document.photo_url)
    }

    return urls
}

/**
 * Below an hour only minutes are shown; otherwise hours and leftover minutes, e.g. 135 gives 2 and
 * 15.
 */
fun getTotalHours(activity: Activity, minutes: Int): String {
    return if (minutes < 60) {
        activity.getString(R.string.dialog_history_submission_detail_minutes, minutes)
    } else {
        val hours = minutes / 60
        val remainingMinutes = minutes % 60
        activity.getString(R.string.dialog_history_submission_detail_hours_minutes, hours, remainingMinutes)
    }
}

/**
 * Case-insensitive here, unlike getHeaderTitleByType.
 */
fun getSupportingFileTitle(type: String): Int {
    return if (type.lowercase() == "sick_leave") R.string.dialog_history_submission_detail_supporting_doctor_letter
    else R.string.dialog_history_submission_detail_supporting_photos
}
