/*
 * Parcelable UI model for one leave submission's detail view that turns raw server values (type,
 * status, approval type, timestamps) into display strings, string and color resource IDs, and
 * styled status text. Each method reads only the constructor values. Timestamps go through
 * DateHelper with the WITH_TIME_ZONE response pattern, and the header title needs a
 * FragmentActivity to resolve strings. The companion builds instances in which every field has a
 * neutral default.
 */
package com.brirotec.app.presentation.page.history.submission.leave.detail

import android.os.Parcelable
import android.text.SpannableString
import androidx.fragment.app.FragmentActivity
import com.brirotec.app.R
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.core.extension.view.setSpannableBold
import com.brirotec.app.core.extension.view.setSpannableColor
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class SubmissionLeaveDataUiModel(
  val type: String,
  val period: List<String>,
  val notes: String?,
  val supportingDocLink: List<String>,
  val agentId: Int,
  val status: String,
  val id: Int,
  val createdAt: String,
  val approvalType: String?,
  val clientNotes: String?,
  val expiredAt: String?,
  val validatedAt: String?,
  val createdBy: String?,
  val leavePolicyName: String?,
  val attendances: List<AttendancesDetailUiModel>?,
  val leaveTimeType: LeaveType,
  val startTime: Date?,
  val endTime: Date?,
) : Parcelable {

  /**
   * True only for the exact, case-sensitive status "need_revision", the same value that switches
   * the note title to the rejection-reason title.
   */
  val isEnableButton get() = status == "need_revision"

  /**
   * The text uses the status argument, not the status property, with client notes appended after "
   * - " when present. For example, "Rejected" and notes "Blurry photo" give "Rejected - Blurry
   * photo", and only the status text is passed to the color and bold helpers.
   */
  fun generateSpannableStatus(status: String, resourceColor: Int): SpannableString {
    val spannableString = if (clientNotes != null) {
      SpannableString("$status - $clientNotes")
    } else {
      SpannableString(status)
    }
    spannableString.apply {
      setSpannableColor(status, resourceColor)
      setSpannableBold(status)
    }

    return spannableString
  }

  // <editor-fold desc="Submission Type Header" defaultstate="collapsed">
  fun getHeaderTitleByType(activity: FragmentActivity): String {
    // This check is case-sensitive, unlike provideTitleDocResource. Every other type, including
    // "leave", falls through to the permit label.
    return if (type == "sick_leave") {
      activity.getString(R.string.dialog_history_submission_detail_title, activity.getString(R.string.text_sick_submission))
    } else {
      activity.getString(R.string.dialog_history_submission_detail_title, activity.getString(R.string.text_permit))
    }
  }
  // </editor-fold>

  // <editor-fold desc="Time Info" defaultstate="collapsed">

  fun provideSubmissionDate(): String {
    return DateHelper.convertResponseTimeToString(this.createdAt, DatePattern.DATE_TIME_MONTH, ResponsePattern.WITH_TIME_ZONE)
  }

  fun provideLastUpdate(): String? {
    // A null validatedAt gives null instead of a formatted date.
    return this.validatedAt?.let { DateHelper.convertResponseTimeToString(this.validatedAt, DatePattern.DATE_TIME_MONTH, ResponsePattern.WITH_TIME_ZONE) }
  }

  fun provideStartDate(): String {
    // Needs period to hold at least one entry. An empty list, which is the dummy default, throws
    // IndexOutOfBoundsException.
    return DateHelper.convertResponseTimeToString(this.period[0], DatePattern.DATE, ResponsePattern.WITH_TIME_ZONE)
  }

  fun provideEndDate(): String {
    // Needs a second period entry. A single-date period throws here.
    return DateHelper.convertResponseTimeToString(this.period[1], DatePattern.DATE, ResponsePattern.WITH_TIME_ZONE)
  }

  fun provideTitleDocResource(): Int {
    // Lowercasing means "SICK_LEAVE" also gets the doctor-letter title.
    return if (this.type.lowercase() == "sick_leave") R.string.dialog_history_submission_detail_supporting_doctor_letter else R.string.dialog_history_submission_detail_supporting_photos
  }

  fun provideRevisionTime(): String? {
    return this.expiredAt?.let {
      DateHelper.convertResponseTimeToString(it, DatePattern.DATE_TIME_MONTH, ResponsePattern.WITH_TIME_ZONE)
    }
  }
  /**
   * Returns a color paired with an optional label. For example, "paid" with HalfDay gives green
   * and the paid-half-day text. A null or unknown approval type, or a leave type other than
   * FullDay and HalfDay, gives neutral80 and no label.
   */
  fun provideApprovalTypeResource(): Pair<Int, Int?> {
    return when (approvalType) {
      "paid" -> when (leaveTimeType) {
        LeaveType.FullDay -> R.color.green to R.string.text_paid
        LeaveType.HalfDay -> R.color.green to R.string.text_paid_half_day
        else -> R.color.neutral80 to null
      }
      "unpaid" -> when (leaveTimeType) {
        LeaveType.FullDay -> R.color.red60 to R.string.text_unpaid
        LeaveType.HalfDay -> R.color.red60 to R.string.text_unpaid_half_day
        else -> R.color.neutral80 to null
      }
      else -> R.color.neutral80 to null
    }
  }

  fun provideTypeResource(): Int? {
    return when (type) {
      "sick_leave" -> R.string.text_sick_leave
      "leave" -> R.string.text_leave
      else -> null
    }
  }

  fun provideLeaveTime(): String? {
    // Formats with the 24-hour "HH:mm" pattern, so a missing time stays null instead of being
    // formatted.
    val startTimeStr = if (this.startTime != null) DateHelper.convertDateToString(this.startTime, "HH:mm") else null
    val endTimeStr = if (this.endTime != null) DateHelper.convertDateToString(this.endTime, "HH:mm") else null

    // Both ends must be non-empty. For example, 08:00 and 12:00 give "08:00 - 12:00", while a
    // missing end time gives null.
    return if (startTimeStr.isNullOrEmpty().not() && endTimeStr.isNullOrEmpty().not()) "$startTimeStr - $endTimeStr" else null
  }

  fun provideTitleNoteResource(): Int {
    // Both "need_revision" and "rejected" show the rejection-reason title, and any other status
    // shows the plain notes title.
    return when (status) {
      "need_revision", "rejected" -> R.string.dialog_submission_reason_rejected_title
      else -> R.string.text_notes
    }
  }

  // </editor-fold>

  companion object {
    /**
     * Every parameter has a default, but the default period is empty, so calling provideStartDate
     * or provideEndDate on a default instance throws.
     */
    fun provideDummy(
      leavePolicyName: String? = null,
      validatedAt: String? = null,
      supportingDocLink: List<String> = emptyList(),
      expiredAt: String? = null,
      clientNotes: String? = null,
      approvalType: String? = null,
      attendances: List<AttendancesDetailUiModel>? = null,
      createdBy: String? = null,
      notes: String? = null,
      period: List<String> = emptyList(),
      agentId: Int = 0,
      type: String = "",
      status: String = "",
      id: Int = 0,
      createdAt: String = "",
      leaveTimeType: LeaveType = LeaveType.Undefined,
      startTime: Date? = null,
      endTime: Date? = null,
    ): SubmissionLeaveDataUiModel {
      return SubmissionLeaveDataUiModel(
        type = type,
        period = period,
        notes = notes,
        supportingDocLink = supportingDocLink,
        agentId = agentId,
        status = status,
        id = id,
        createdAt = createdAt,
        approvalType = approvalType,
        clientNotes = clientNotes,
        expiredAt = expiredAt,
        validatedAt = validatedAt,
        createdBy = createdBy,
        leavePolicyName = leavePolicyName,
        attendances = attendances,
        leaveTimeType = leaveTimeType,
        startTime = startTime,
        endTime = endTime,
      )
    }
  }
}
