/*
 * Predicates that compare backend state and configuration strings with the app's constants. A null
 * string matches none of them, while isHoliday is true exactly for a null attendance id. The
 * @JvmName wrappers give plain, non-extension versions of some checks.
 */
package com.brirotec.app.core.extension.data_type

import com.brirotec.app.core.constants.ProjectCons
import com.brirotec.app.core.constants.StatusCons

/** Shift / attendance states, branch settings and project fields as the backend sends them. */
fun String?.isSick(): Boolean = this == StatusCons.STATE.SICK_LEAVE

fun String?.isLeave(): Boolean = this == StatusCons.STATE.LEAVE

/**
 * Either completed constant counts.
 */
fun String?.isCompleted(): Boolean =
    this == ProjectCons.AttendanceStatus.STATE_COMPLETED || this == ProjectCons.AttendanceStatus.STATE_COMPLETE

/**
 * A top-level function taking String? has the same JVM signature as the extension, hence the
 * separate JVM name.
 */
@JvmName("isCompletedState")
fun isCompleted(state: String?): Boolean = state.isCompleted()

fun String?.isNationalHoliday(): Boolean = this == StatusCons.STATE.NATIONAL_HOLIDAY

fun String?.isTimeOff(): Boolean = this == StatusCons.STATE.TIME_OFF

/** A branch gives a current attendance id only on a working day; without one the day is off. */
fun Int?.isHoliday(): Boolean = this == null

/** Branch shifting configuration: anything but "no_shift" (or nothing) works with shifts. */
fun String?.isWithShift(): Boolean = !isNullOrEmpty() && this != ProjectCons.AttendanceStatus.STATE_NO_SHIFT

@JvmName("isWithShiftType")
fun isWithShift(shiftingConfigurationType: String?): Boolean = shiftingConfigurationType.isWithShift()

/** Branch attendance type: attendance by QR code or 4-digit code. */
fun String?.isQROr4Code(): Boolean = this == ProjectCons.TIMEBASE.QR_OR_4_DIGIT_CODE

/** Branch attendance type: selfie checked by face verification. */
fun String?.isEnableFaceVerification(): Boolean = this == ProjectCons.TIMEBASE.SELFIE_VALIDATION

/** Project attendance method: a selfie. */
fun String?.isSelfie(): Boolean = this == ProjectCons.TIMEBASE.SELFIE

/** Project category: a task project (the other category is time). */
fun String?.isTaskSubmission(): Boolean = this == ProjectCons.TYPE.TASK_BASE

/**
 * A non-null String picks the selfie isVerified(), whose receiver is more specific; only nullable
 * receivers reach this check.
 */
fun String?.isVerified(): Boolean = this == StatusCons.PRIVY.VERIFIED

/** Label of the attendance action for a state: check out once checked in, else check in. */
fun String?.setJobTimeState(): String = if (isCheckOut()) "Check Out" else "Check In"
