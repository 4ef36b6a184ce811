/*
 * Builds the DetailHistory objects shown in a history detail view from four kinds of server
 * records: dispute statuses, reimbursements, leave or overtime submissions, and attendance
 * entries. Each generateDetailData is an extension on the fragment that lists that record type, so
 * it can resolve string resources with getString, and fills a fixed set of labelled key/value
 * slots while setting unused slots to null. The top-level helpers beneath them do the formatting
 * through DateHelper, pick titles and resources by submission type, decide the dispute button
 * flags by comparing dates with today, and turn reimbursement photos and overtime minutes into
 * display values.
 */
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
 * Maps a dispute status into the detail model. A null status becomes an empty string, and a null
 * attendance date is passed to DateHelper as an empty string. The previous status goes through
 * mapDisputedStatus, so a missing value is shown as rejected. A null reason stays null, but an
 * empty reason becomes "-". ableToDispute and isNeedUpdateStatus come from the same call with the
 * same arguments, so they are always equal.
 */
fun DisputeStatusFragment.generateDetailData(disputeStatus: DisputeStatusResponse): DetailHistory {
    return DetailHistory(
        firstTitle = getString(R.string.dialog_history_submission_detail_dispute_status),
        id = getString(
            R.string.dialog_history_submission_detail_id,
            disputeStatus.id
        ),
        status = disputeStatus.status?: "",
        submissionDate = disputeStatus.createdAt,
        lastRevisionDate = disputeStatus.updatedAt,
        detailHeaderKV = getString(R.string.dialog_history_submission_detail_section_label),
        detailSubmissionFirstKey = getString(R.string.title_attendance_date),
        detailSubmissionSecondKey = getString(R.string.title_previous_status),
        detailSubmissionThirdKey = getString(R.string.title_status_new),
        detailSubmissionFourthKey = getString(R.string.label_reason),
        detailSubmissionFirstValue = DateHelper.convertResponseTimeToString(disputeStatus.attendanceDate?:"", DatePattern.DATE_TIME_MONTH, ResponsePattern.WITH_TIME_ZONE),
        detailSubmissionSecondValue = getString(mapDisputedStatus(disputeStatus.disputedStatus)),
        detailSubmissionThirdValue = getString(disputeStatus.requestedStatus?.attendanceStatusResource?.nameRes?: 0),
        detailSubmissionFourthValue = if(disputeStatus.notes?.isEmpty() == true) "-" else disputeStatus.notes,
        fourthTitle = getString(R.string.dialog_history_submission_detail_supporting_photos),
        photoList = disputeStatus.supportingDocs,
        historyResource = "submission_agent",
        ableToDispute = isButtonDisputeShouldEnable(disputeStatus, true),
        isNeedUpdateStatus = isButtonDisputeShouldEnable(disputeStatus, true),
        isForDisputeStatus = true,
        revisionLimit = null,
        requestId = null,
        lastUpdateDate = null,
        rejectionReasonHeader = null,
        rejectionReason = null,
        detailFifthKey = null,
        detailSixthKey = null,
        detailSeventhKey = null,
        detailFifthValue = null,
        detailSixthValue = null,
        detailSeventhValue = null,
        shouldShowButton = false,
        enableButton = false,
        approvalType = null,
        clientNotes = null,
        type = null,
    )
}

/**
 * Decides whether the dispute button applies by comparing calendar days rather than instants. In
 * the shown code it is only called with isForDisputeStatus set to true.
 */
private fun isButtonDisputeShouldEnable(item: DisputeStatusResponse, isForDisputeStatus: Boolean): Boolean {
    val status = item.status
    // Formats the current time with the day-level pattern and parses it back, which drops the time
    // of day. The result is midnight of today, so the comparison below ignores hours.
    val currentDate = System.currentTimeMillis().toFormat(DatePattern.DATE_SIMPLE_MONTH.pattern)?.toDate(DatePattern.DATE_SIMPLE_MONTH.pattern)
    // Dispute-status mode judges the attendance date, and the other mode judges the creation time.
    // Either one is parsed with the millisecond pattern and then reduced to the same day-level
    // form.
    val timeStampCreatedAt = if (isForDisputeStatus) {
        item.attendanceDate?.toDate(DatePattern.POST_DATE_TIME_WITH_MS.pattern).toFormat(DatePattern.DATE_SIMPLE_MONTH.pattern)?.toDate()
    } else  {
        item.createdAt?.toDate(DatePattern.POST_DATE_TIME_WITH_MS.pattern).toFormat(DatePattern.DATE_SIMPLE_MONTH.pattern)?.toDate()
    }

    // The check needs a date strictly before today, so a record dated today gives false. In
    // dispute-status mode the status must equal need_revision, ignoring case. For example, a
    // record from yesterday with status "NEED_REVISION" gives true, and the same record dated
    // today gives false. The other mode accepts any non-empty status except need_revision.
    return if (isForDisputeStatus) {
        timeStampCreatedAt != null && timeStampCreatedAt.before(currentDate) && !status.isNullOrEmpty() && status.lowercase() == "need_revision"
    } else {
        timeStampCreatedAt != null && timeStampCreatedAt.before(currentDate) && !status.isNullOrEmpty() && status.lowercase() != "need_revision"
    }
}

/**
 * Returns a string resource id for the disputed status. A null status is treated as "rejected",
 * and an unrecognised status yields 0.
 */
fun mapDisputedStatus(disputedStatus: String?): Int = if (disputedStatus == null) {
    "rejected".attendanceStatusResource?.nameRes ?: 0
} else {
    disputedStatus.attendanceStatusResource?.nameRes ?: 0
}

/**
 * Maps a reimbursement into the detail model. Only two value slots are used: the amount, inserted
 * into the currency format string, and the notes. The photos come from generatePhotoUrl in the
 * same order as the documents. historyResource is "submission" here, while the other submission
 * builders use "submission_agent".
 */
fun ReimbursementHistoryFragment.generateDetailData(reimbursement: Reimbursement): DetailHistory {
    return DetailHistory(
        firstTitle = getString(R.string.dialog_history_reimburse_submission_detail_title),
        id = getString(
            R.string.dialog_history_submission_detail_id,
            reimbursement.request_id
        ),
        status = reimbursement.status,
        submissionDate = reimbursement.created_at,
        lastUpdateDate = reimbursement.updated_at,
        rejectionReasonHeader = getString(R.string.dialog_submission_reason_rejected_title),
        rejectionReason = reimbursement.reject_reason,
        detailHeaderKV = getString(R.string.dialog_history_submission_detail_section_label),
        detailSubmissionFirstKey = getString(R.string.label_total_price),
        detailSubmissionSecondKey = getString(R.string.label_reason),
        detailSubmissionFirstValue = getString(R.string.label_currency_idr, reimbursement.amount),
        detailSubmissionSecondValue = reimbursement.notes,
        fourthTitle = getString(R.string.label_purchase_evidence_photo),
        photoList = generatePhotoUrl(reimbursement.documents),
        historyResource = "submission",
        revisionLimit = null,
        requestId = null,
        lastRevisionDate = null,
        detailSubmissionThirdKey = null,
        detailSubmissionFourthKey = null,
        detailSubmissionThirdValue = null,
        detailSubmissionFourthValue = null,
        detailFifthKey = null,
        detailSixthKey = null,
        detailSeventhKey = null,
        detailFifthValue = null,
        detailSixthValue = null,
        detailSeventhValue = null,
        shouldShowButton = false,
        enableButton = false,
        approvalType = null,
        clientNotes = null,
        type = null,
    )
}

/**
 * Maps a leave or sick submission into the detail model. The period must hold at least two
 * entries, with the start date first and the end date second. The button is shown for "pending"
 * and "need_revision" but enabled only for "need_revision", so a pending request shows a disabled
 * button. These checks are case-sensitive, unlike the dispute check above.
 */
fun SubmissionHistoryFragment.generateDetailData(submissionData: SubmissionData): DetailHistory {
    return DetailHistory(
            firstTitle = getHeaderTitleByType(submissionData.type),
            id = getString(
                    R.string.dialog_history_submission_detail_id,
                    submissionData.agentId.toString()
            ),
            requestId = submissionData.id,
            status = submissionData.status,
            submissionDate = submissionData.createdAt,
            lastRevisionDate = submissionData.revisedAt,
            lastUpdateDate = submissionData.validatedAt,
            detailHeaderKV = getString(R.string.dialog_history_submission_detail_section_label),
            detailSubmissionFirstKey = getString(R.string.title_leave_policy_name),
            detailSubmissionSecondKey = getString(R.string.label_start_date),
            detailSubmissionThirdKey = getString(R.string.label_end_date),
            detailSubmissionFourthKey = getString(R.string.label_reason),
            detailSubmissionFirstValue = submissionData.leavePolicyName.toDashIfEmpty,
            detailSubmissionSecondValue = DateHelper.convertResponseTimeToString(submissionData.period[0], DatePattern.DATE, ResponsePattern.WITH_TIME_ZONE),
            detailSubmissionThirdValue = DateHelper.convertResponseTimeToString(submissionData.period[1], DatePattern.DATE, ResponsePattern.WITH_TIME_ZONE),
            detailSubmissionFourthValue = submissionData.notes,
            fourthTitle = getString(getSupportingFileTitle(submissionData.type)),
            photoList = submissionData.supportingDocLink,
            shouldShowButton = submissionData.status == "pending" || submissionData.status == "need_revision",
            enableButton = submissionData.status == "need_revision",
            approvalType = submissionData.approvalType,
            clientNotes = submissionData.clientNotes,
            type = submissionData.type,
            createdBy = submissionData.createdBy,
            attendances = submissionData.attendances,
            historyResource = "submission_agent",
            revisionLimit = submissionData.expiredAt,
            rejectionReasonHeader = null,
            rejectionReason = null,
            detailFifthKey = null,
            detailSixthKey = null,
            detailSeventhKey = null,
            detailFifthValue = null,
            detailSixthValue = null,
            detailSeventhValue = null,
    )
}

/**
 * Overtime variant of the submission mapping. The period is formatted with a date-time pattern
 * instead of a date-only one, and the third slot holds the total duration. Unlike
 * generateDetailData, it does not pass createdBy or attendances.
 */
fun SubmissionHistoryFragment.generateDetailDataOvertime(submissionData: SubmissionData): DetailHistory {
    return DetailHistory(
        firstTitle = getHeaderTitleByType(submissionData.type),
        id = getString(
            R.string.dialog_history_submission_detail_id,
            submissionData.agentId.toString()
        ),
        requestId = submissionData.id,
        status = submissionData.status,
        submissionDate = submissionData.createdAt,
        lastRevisionDate = submissionData.revisedAt,
        lastUpdateDate = submissionData.validatedAt,
        detailHeaderKV = getString(R.string.dialog_history_submission_detail_section_label),
        detailSubmissionFirstKey = getString(R.string.dialog_history_submission_detail_start_hour),
        detailSubmissionSecondKey = getString(R.string.dialog_history_submission_detail_end_hour),
        detailSubmissionThirdKey = getString(R.string.dialog_history_submission_detail_total_hour),
        detailSubmissionFourthKey = getString(R.string.label_reason),
        detailSubmissionFirstValue = DateHelper.convertResponseTimeToString(submissionData.period[0], DatePattern.DATE_TIME_MONTH, ResponsePattern.WITH_TIME_ZONE),
        detailSubmissionSecondValue = DateHelper.convertResponseTimeToString(submissionData.period[1], DatePattern.DATE_TIME_MONTH, ResponsePattern.WITH_TIME_ZONE),
        detailSubmissionThirdValue = submissionData.overtimeMinutes?.let { getTotalHours(requireActivity(), it) },
        detailSubmissionFourthValue = submissionData.notes,
        fourthTitle = getString(R.string.dialog_history_submission_detail_supporting_photos),
        photoList = submissionData.supportingDocLink,
        shouldShowButton = submissionData.status == "pending" || submissionData.status == "need_revision",
        enableButton = submissionData.status == "need_revision",
        approvalType = submissionData.approvalType,
        clientNotes = submissionData.clientNotes,
        type = submissionData.type,
        historyResource = "submission_agent",
        revisionLimit = submissionData.expiredAt,
        rejectionReasonHeader = null,
        rejectionReason = null,
        detailFifthKey = null,
        detailSixthKey = null,
        detailSeventhKey = null,
        detailFifthValue = null,
        detailSixthValue = null,
        detailSeventhValue = null,
    )
}

/**
 * Maps an attendance record into the detail model, reusing the rejection-reason slots to show the
 * job title. The four check-in and check-out slots become empty strings when the timestamps are
 * missing.
 */
fun AttendanceHistoryFragment.generateDetailData(data: AttendanceDataDetail): DetailHistory {

    // Without an attendance object the status is blank, even if data.status is set.
    val status = if (data.attendance != null) data.status else ""

    return DetailHistory(
        firstTitle = getString(R.string.dialog_history_absence),
        id = getString(
            R.string.dialog_history_submission_detail_id,
            data.id.toString()
        ),
        status = status,
        submissionDate = null,
        lastUpdateDate = null,
        lastRevisionDate = null,
        rejectionReasonHeader = getString(R.string.submission_detail_job_title),
        rejectionReason = data.attendance?.title,
        detailHeaderKV = getString(R.string.dialog_submission_absent_detail),
        detailSubmissionFirstKey = getString(R.string.dialog_submission_date_check_in),
        detailSubmissionSecondKey = getString(R.string.dialog_submission_time_check_in),
        detailSubmissionThirdKey = getString(R.string.dialog_submission_date_check_out),
        detailSubmissionFourthKey = getString(R.string.dialog_submission_time_check_out),
        detailSubmissionFirstValue = getCheckInDateAt(data.attendance?.checkinAt),
        detailSubmissionSecondValue = getCheckInTimeAt(data.attendance?.checkinAt),
        detailSubmissionThirdValue = getCheckInDateAt(data.attendance?.checkoutAt),
        detailSubmissionFourthValue = getCheckInTimeAt(data.attendance?.checkoutAt),
        fourthTitle = getString(R.string.text_work_schedule),
        detailFifthKey = getString(R.string.text_date),
        detailSixthKey = getString(R.string.text_time),
        detailSeventhKey = getString(R.string.text_notes),
        detailFifthValue = generateWorkScheduleDate(data)[0],
        detailSixthValue = generateWorkScheduleDate(data)[1],
        detailSeventhValue = TextUtil(requireContext()).revisedInfo(
            data.attendance?.changeType, data.attendance?.attendanceChange,
            data.attendance?.checkinConfig, data.attendance?.checkoutConfig
        ),
        photoList = mutableListOf(),
        shouldShowButton = false,
        enableButton = false,
        historyResource = "attendance",
        ableToDispute = data.ableToDispute?: false,
        shiftName = data.attendance?.shiftPatternName,
        isNeedUpdateStatus = data.ableToDispute == true,
        createdAt = data.createdAt,
        revisionLimit = null,
        requestId = null,
        approvalType = null,
        clientNotes = null,
        type = null,
    )
}

/**
 * Picks the header title by exact, case-sensitive type. "overtime" and "sick_leave" get their own
 * labels, and every other type, including a differently cased one, falls back to the permit label.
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
 * Returns the check-in or check-out date formatted to day and month, or an empty string when there
 * is no timestamp.
 */
fun getCheckInDateAt(response: String?): String {
    if (response.isNullOrEmpty()) return ""
    return DateHelper.convertResponseTimeToString(response, DatePattern.DATE_SIMPLE_MONTH, ResponsePattern.WITH_TIME_ZONE)
}

/**
 * Returns the time-of-day part of a timestamp, or an empty string when it is null or empty.
 */
fun getCheckInTimeAt(response: String?): String {
    if (response.isNullOrEmpty()) return ""
    return DateHelper.convertScheduleTime(response, withZone = true, ResponsePattern.WITH_TIME_ZONE)
}

/**
 * Returns a two-element list for the work schedule: a date, then a time or time range. The source
 * depends on the data: the shift list when present, otherwise the check-in time, otherwise the
 * creation date.
 */
fun generateWorkScheduleDate(data: AttendanceDataDetail): List<String> {
    val result = mutableListOf<String>()

    // No shift data: fall back to the check-in time, or the creation date
    if (data.attendance?.shift.isNullOrEmpty()) {
        // Without shift data or a check-in, only the creation date can be shown, and an empty
        // second entry keeps the list at two elements.
        if (data.attendance?.checkinAt.isNullOrEmpty()) {
            result.add(
                DateHelper.convertResponseTimeToString(
                    data.createdAt, DatePattern.COMPLEX_DATE,
                    ResponsePattern.WITH_TIME_ZONE
                )
            )
            result.add("")

            return result
        }

        // Execution only reaches this point when checkinAt is non-empty, so shiftDate and
        // shiftStartHour are both set and the list again has two entries.
        val shiftDate = if (data.attendance?.checkinAt.isNullOrEmpty()) null else DateHelper.convertResponseTimeToString(
                    data.attendance?.checkinAt?: "", DatePattern.COMPLEX_DATE,
                    ResponsePattern.WITH_TIME_ZONE
                )

        val shiftStartHour = if (data.attendance?.checkinAt.isNullOrEmpty()) null else DateHelper.convertScheduleTime(
            data.attendance?.checkinAt?: "",
            withZone = true, ResponsePattern.WITH_TIME_ZONE
        )

        if (shiftDate != null) {
            result.add(shiftDate)
        }
        if (shiftStartHour != null) {
            result.add(shiftStartHour)
        }

        return result
    }

    // With shift data, shift[0] supplies the date and start hour and shift[1] supplies the end
    // hour, so the list must hold at least two entries.
    val shiftDate = if (data.attendance?.shift.isNullOrEmpty()) null  else
        DateHelper.convertResponseTimeToString(
            data.attendance?.shift?.get(0) ?: "", DatePattern.COMPLEX_DATE,
            ResponsePattern.WITH_TIME_ZONE
        )

    val shiftStartHour =if (data.attendance?.shift.isNullOrEmpty()) null  else
        DateHelper.convertScheduleTime(
            data.attendance?.shift?.get(0) ?: "",
            withZone = true, responsePattern = ResponsePattern.WITH_TIME_ZONE
        )

    val shiftEndHour = if (data.attendance?.shift.isNullOrEmpty()) null  else
        DateHelper.convertScheduleTime(
            data.attendance?.shift?.get(1) ?: "",
            withZone = true, responsePattern = ResponsePattern.WITH_TIME_ZONE
        )

    if (shiftDate != null) {
        result.add(shiftDate)
    }

    // The start and end hours are joined with a hyphen. If they format as 08:00 and 17:00, the
    // entry reads "08:00-17:00".
    result.add("$shiftStartHour-$shiftEndHour")

    return result
}

/**
 * Maps an attendance status to fixed labels rather than string resources. Any value other than
 * "approved" or "rejected", including null, gets the waiting-for-confirmation label.
 */
fun getAttendanceStatus(response: String?): String {
    return when (response) {
        "approved" -> "Hadir"
        "rejected" -> "Tidak Hadir"
        else -> "Menunggu Konfirmasi"
    }
}

/**
 * Collects each document's photo_url, keeping the input order. An empty list returns an empty
 * list.
 */
fun generatePhotoUrl(documents: List<ReimbursementPhoto>): List<String> {

    val urls = mutableListOf<String>()

    if (documents.isEmpty()) return urls

    for (document in documents) {
        urls.add(document.photo_url)
    }

    return urls
}

/**
 * Formats overtime minutes with the minutes-only resource below one hour, and with hours plus
 * remainder otherwise. For example, 45 gives the minutes string with 45, 135 gives 2 hours and 15
 * minutes, and 60 gives 1 and 0. Negative values fall into the minutes-only branch.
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
 * Compares the type ignoring case, so "SICK_LEAVE" also selects the doctor-letter title.
 * getHeaderTitleByType compares case-sensitively instead.
 */
fun getSupportingFileTitle(type: String): Int {
    return if (type.lowercase() == "sick_leave") R.string.dialog_history_submission_detail_supporting_doctor_letter
    else R.string.dialog_history_submission_detail_supporting_photos
}
