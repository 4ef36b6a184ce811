/*
 * Holds one attendance record for display and turns its raw timestamps, offsets and change details
 * into ready-to-show strings. Each display property picks the override value when present, else
 * the recorded one, for the timestamp and for its offset, then formats through DateHelper; a
 * missing piece yields an empty string. revisedInfo routes on changeType to one of five note
 * builders, which read the period lists and config names and join their parts with newlines. The
 * model moves between Android components as a Parcelable whose write and read sequences must keep
 * the same field order.
 */
package com.brirotec.app.presentation.page.history.attendance.detail

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.brirotec.app.R
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.core.common.helper.provideResponsePatternWithTimeZoneISO
import com.brirotec.app.core.extension.data_type.scheduleCrossDate
import java.util.Locale

/**
 * Every field is nullable; the date and time getters treat null and empty timestamps alike and
 * fall back to empty strings rather than throwing.
 */
data class AttendanceUiModel(
	val title: String?,
	val checkInAt: String?,
	val checkoutAt: String?,
	val shift: List<String>?,
	val changeType: String?,
	val attendanceCurrentPeriod: List<String>?,
	val attendancePreviousPeriod: List<String>?,
	val checkInConfigName: String?,
	val checkoutConfigName: String?,
	val shiftPatternName: String?,
	val checkInTimeZone: String?,
	val checkOutTimeZone: String?,
	val agentRequestStatus: String?,
	val overrideCheckInAt: String?,
	val overrideCheckOutAt: String?,
	val overrideCheckInTimeZone: String?,
	val overrideCheckOutTimeZone: String?
) : Parcelable {

	// Override values take precedence over the recorded ones
	fun safeCheckInAt() = overrideCheckInAt ?: checkInAt

	private fun safeCheckOutAt() = overrideCheckOutAt ?: checkoutAt

	/**
	 * Offsets follow the same override-first rule as timestamps but are chosen on their own, so an
	 * overridden time is paired with the recorded offset when only the time was overridden.
	 */
	private fun safeCheckInTimeZone() = overrideCheckInTimeZone ?: checkInTimeZone

	private fun safeCheckOutTimeZone() = overrideCheckOutTimeZone ?: checkOutTimeZone

	/**
	 * Date part in DatePattern.DATE_SIMPLE_MONTH; empty when the chosen timestamp or its offset is
	 * missing.
	 */
	val checkInDateAt: String
		get() = formatDate(safeCheckInAt(), safeCheckInTimeZone())

	/**
	 * Joins the formatted time and the zone name with one space; only the timestamp is checked
	 * here, and the offset is checked inside formatTime.
	 */
	val checkInTimeAt: String
		get() = if (safeCheckInAt().isNullOrEmpty()) {
			""
		} else {
			"${formatTime(safeCheckInAt(), safeCheckInTimeZone())} ${formatTimeZone(safeCheckInTimeZone())}"
		}

	val checkOutDateAt: String
		get() = formatDate(safeCheckOutAt(), safeCheckOutTimeZone())

	/**
	 * Mirrors checkInTimeAt for the checkout side, using the checkout override-first picks.
	 */
	val checkOutTimeAt: String
		get() = if (safeCheckOutAt().isNullOrEmpty()) {
			""
		} else {
			"${formatTime(safeCheckOutAt(), safeCheckOutTimeZone())} ${formatTimeZone(safeCheckOutTimeZone())}"
		}

	/**
	 * The offset is converted with getTimeZoneValue, and the same converted value goes in both as
	 * the fourth positional argument and as sourceTimeZoneName.
	 */
	private fun formatDate(date: String?, offSet: String?): String {
		// Both inputs are required, so a blank offset returns an empty string even when the
		// timestamp exists.
		if (date.isNullOrEmpty() || offSet.isNullOrEmpty()) {
			return ""
		}

		return DateHelper.convertResponseTimeToString(
			responseTime = date,
			targetPattern = DatePattern.DATE_SIMPLE_MONTH,
			responsePattern = ResponsePattern.WITH_TIME_ZONE,
			DateHelper.getTimeZoneValue(offSet),
			sourceTimeZoneName = DateHelper.getTimeZoneValue(offSet)
		)
	}

	/**
	 * Same flow as formatDate, but it parses with provideResponsePatternWithTimeZoneISO() instead
	 * of ResponsePattern.WITH_TIME_ZONE and outputs DatePattern.TIME.
	 */
	private fun formatTime(date: String?, offSet: String?): String {
		if (date.isNullOrEmpty() || offSet.isNullOrEmpty()) {
			return ""
		}

		return DateHelper.convertResponseTimeToString(
			responseTime = date,
			targetPattern = DatePattern.TIME,
			responsePattern = provideResponsePatternWithTimeZoneISO(),
			DateHelper.getTimeZoneValue(offSet),
			sourceTimeZoneName = DateHelper.getTimeZoneValue(offSet)
		)
	}

	/**
	 * Returns null for a null offset; an empty offset is still passed to getNameTimeZone.
	 */
	private fun formatTimeZone(offSet: String?): String? {
		return offSet?.let { DateHelper.getNameTimeZone(it) }
	}

	/**
	 * changeType must already be lowercase to match, because each key is lowercased with the
	 * default locale: "shift" reaches revisedInfoShift, while "SHIFT" falls to else and returns
	 * null.
	 */
	fun revisedInfo(context: Context): String? {
		return with(Locale.getDefault()) {
			when (changeType) {
				"BRANCH".lowercase(this) -> {
					revisedInfoBranch(context, checkInConfigName, checkoutConfigName)
				}
				"SHIFT".lowercase(this) -> {
					revisedInfoShift(context, attendanceCurrentPeriod, attendancePreviousPeriod)
				}
				"SHIFT_BRANCH".lowercase(this) -> {
					revisedInfoShiftBranch(
						context,
						attendanceCurrentPeriod,
						attendancePreviousPeriod,
						checkInConfigName,
						checkoutConfigName
					)
				}
				"NEW_ATTENDANCE".lowercase(this) -> {
					revisedInfoNewAttendance(context, attendanceCurrentPeriod, attendancePreviousPeriod)
				}
				"NEW_ATTENDANCE_BRANCH".lowercase(this) -> {
					revisedInfoNewAttendanceBranch(
						context,
						attendanceCurrentPeriod,
						attendancePreviousPeriod,
						checkInConfigName,
						checkoutConfigName
					)
				}
				else -> null
			}
		}
	}

	/**
	 * The check-in config name wins; the checkout name is used only when the check-in name is
	 * null, and both null gives null.
	 */
	private fun revisedInfoBranch(
		context: Context,
		checkInConfigName: String?,
		checkOutConfigName: String?
	): String? {
		var note: String? = null
		if (checkInConfigName != null) {
			note = context.getString(R.string.text_note_change_branch, checkInConfigName)
		} else if (checkOutConfigName != null) {
			note = context.getString(R.string.text_note_change_branch, checkOutConfigName)
		}
		return note
	}

	/**
	 * Builds the shift note the same way revisedInfoShift does, then appends one branch line after
	 * a newline, using the same check-in-first choice as revisedInfoBranch.
	 */
	private fun revisedInfoShiftBranch(
		context: Context,
		attendanceCurrentPeriod: List<String>?,
		attendancePreviousPeriod: List<String>?,
		checkInConfigName: String?,
		checkOutConfigName: String?
	): String? {
		var note: String? = null
		// A note is produced when either period list exists; the shift pattern comes only from the
		// current period.
		if (attendanceCurrentPeriod != null || attendancePreviousPeriod != null) {
			val shiftPattern: String? = attendanceCurrentPeriod?.scheduleCrossDate()
			// A previous period makes this a change note; without one it is a new note. For
			// example, current set and previous null picks text_note_new_attendance.
			note = if (attendancePreviousPeriod != null) {
				context.getString(R.string.text_note_change_attendance, shiftPattern)
			} else {
				context.getString(R.string.text_note_new_attendance, shiftPattern)
			}
		}

		if (checkInConfigName != null) {
			note += "\n${context.getString(R.string.text_note_change_branch, checkInConfigName)}"
		} else if (checkOutConfigName != null) {
			note += "\n${context.getString(R.string.text_note_change_branch, checkOutConfigName)}"
		}
		return note
	}

	/**
	 * Shift-only variant that returns null when both period lists are null.
	 */
	private fun revisedInfoShift(
		context: Context,
		attendanceCurrentPeriod: List<String>?,
		attendancePreviousPeriod: List<String>?
	): String? {
		var note: String? = null
		if (attendanceCurrentPeriod != null || attendancePreviousPeriod != null) {
			val shiftPattern: String? = attendanceCurrentPeriod?.scheduleCrossDate()
			note = if (attendancePreviousPeriod != null) {
				context.getString(R.string.text_note_change_attendance, shiftPattern)
			} else {
				context.getString(R.string.text_note_new_attendance, shiftPattern)
			}
		}
		return note
	}

	private fun revisedInfoNewAttendanceBranch(
		context: Context,
		attendanceCurrentPeriod: List<String>?,
		attendancePreviousPeriod: List<String>?,
		checkInConfigName: String?,
		checkOutConfigName: String?
	): String? {
		// Three cases: both lists null gives null; only the previous list present gives
		// text_note_new_absen with no argument; a present current list gives
		// text_note_new_attendance with its scheduleCrossDate, whatever the previous list holds.
		var note: String? = if (attendanceCurrentPeriod == null && attendancePreviousPeriod == null) {
			null
		} else if (attendanceCurrentPeriod == null) {
			context.getString(R.string.text_note_new_absen)
		} else {
			context.getString(
				R.string.text_note_new_attendance,
				attendanceCurrentPeriod.scheduleCrossDate()
			)
		}

		// The branch line is appended after a newline, using the same check-in-first choice as
		// revisedInfoShiftBranch.
		if (checkInConfigName != null) {
			note += "\n${context.getString(R.string.text_note_change_branch, checkInConfigName)}"
		} else if (checkOutConfigName != null) {
			note += "\n${context.getString(R.string.text_note_change_branch, checkOutConfigName)}"
		}
		return note
	}

	/**
	 * Same three-way choice as revisedInfoNewAttendanceBranch, without the branch line.
	 */
	private fun revisedInfoNewAttendance(
		context: Context,
		attendanceCurrentPeriod: List<String>?,
		attendancePreviousPeriod: List<String>?
	): String? {
		var note: String? = if (attendanceCurrentPeriod == null && attendancePreviousPeriod == null) {
			null
		} else if (attendanceCurrentPeriod == null) {
			context.getString(R.string.text_note_new_absen)
		} else {
			context.getString(
				R.string.text_note_new_attendance,
				attendanceCurrentPeriod.scheduleCrossDate()
			)
		}
		return note
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<AttendanceUiModel> {
			// Reads fields in exactly the order writeToParcel writes them; adding or reordering a
			// field on one side only shifts every later value into the wrong property.
			override fun createFromParcel(parcel: Parcel): AttendanceUiModel {
				return AttendanceUiModel(
					title = parcel.readString(),
					checkInAt = parcel.readString(),
					checkoutAt = parcel.readString(),
					shift = parcel.createStringArrayList(),
					changeType = parcel.readString(),
					attendanceCurrentPeriod = parcel.createStringArrayList(),
					attendancePreviousPeriod = parcel.createStringArrayList(),
					checkInConfigName = parcel.readString(),
					checkoutConfigName = parcel.readString(),
					shiftPatternName = parcel.readString(),
					checkInTimeZone = parcel.readString(),
					checkOutTimeZone = parcel.readString(),
					agentRequestStatus = parcel.readString(),
					overrideCheckInAt = parcel.readString(),
					overrideCheckOutAt = parcel.readString(),
					overrideCheckInTimeZone = parcel.readString(),
					overrideCheckOutTimeZone = parcel.readString()
				)
			}

			// Returns an array of nulls of the requested size.
			override fun newArray(size: Int): Array<AttendanceUiModel?> {
				return arrayOfNulls(size)
			}
		}

		/**
		 * Builds a model where every field defaults to null, so callers set only the fields they
		 * need. Its parameter order differs from the constructor's, so pass named arguments.
		 */
		fun provideDummy(
			title: String? = null,
			checkoutAt: String? = null,
			shiftPatternName: String? = null,
			shift: List<String>? = null,
			changeType: String? = null,
			checkInConfigName: String? = null,
			checkInAt: String? = null,
			checkoutConfigName: String? = null,
			attendancePreviousPeriod: List<String>? = null,
			attendanceCurrentPeriod: List<String>? = null,
			checkInTimeZone: String? = null,
			checkOutTimeZone: String? = null,
			agentRequestStatus: String? = null,
			overrideCheckInAt: String? = null,
			overrideCheckOutAt: String? = null,
			overrideCheckInTimeZone: String? = null,
			overrideCheckOutTimeZone: String? = null
		) = AttendanceUiModel(
			title = title,
			checkInAt = checkInAt,
			checkoutAt = checkoutAt,
			shift = shift,
			changeType = changeType,
			attendanceCurrentPeriod = attendanceCurrentPeriod,
			attendancePreviousPeriod = attendancePreviousPeriod,
			checkInConfigName = checkInConfigName,
			checkoutConfigName = checkoutConfigName,
			shiftPatternName = shiftPatternName,
			checkInTimeZone = checkInTimeZone,
			checkOutTimeZone = checkOutTimeZone,
			agentRequestStatus = agentRequestStatus,
			overrideCheckInAt = overrideCheckInAt,
			overrideCheckOutAt = overrideCheckOutAt,
			overrideCheckInTimeZone = overrideCheckInTimeZone,
			overrideCheckOutTimeZone = overrideCheckOutTimeZone
		)
	}

	/**
	 * Fields are written in a fixed order that createFromParcel reads back; the three lists use
	 * writeStringList, so a null list comes back as null through createStringArrayList.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(title)
		parcel.writeString(checkInAt)
		parcel.writeString(checkoutAt)
		parcel.writeStringList(shift)
		parcel.writeString(changeType)
		parcel.writeStringList(attendanceCurrentPeriod)
		parcel.writeStringList(attendancePreviousPeriod)
		parcel.writeString(checkInConfigName)
		parcel.writeString(checkoutConfigName)
		parcel.writeString(shiftPatternName)
		parcel.writeString(checkInTimeZone)
		parcel.writeString(checkOutTimeZone)
		parcel.writeString(agentRequestStatus)
		parcel.writeString(overrideCheckInAt)
		parcel.writeString(overrideCheckOutAt)
		parcel.writeString(overrideCheckInTimeZone)
		parcel.writeString(overrideCheckOutTimeZone)
	}

	/**
	 * 0 declares that the parcel holds no special contents such as file descriptors.
	 */
	override fun describeContents() = 0
}
