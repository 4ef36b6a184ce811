/*
 * Turns attendance statuses into badge data for history rows. Backend strings become
 * AttendanceStatus through a case-insensitive name match, and each status becomes one or two
 * AttendanceStatusBadge values. The match uppercases with Locale.ROOT, so a device locale with
 * special casing rules cannot turn "waiting_for_checkin" into a form that matches no name. A
 * string that matches no constant yields null, and callers must handle that.
 */
package com.brirotec.app.presentation.page.history.attendance

import androidx.annotation.ColorRes
import com.brirotec.app.R
import java.util.Locale

/**
 * A status badge of an attendance row: its text and the card and text colours it is drawn with.
 */
data class AttendanceStatusBadge(
    val title: String,
    @ColorRes val backgroundColorRes: Int,
    @ColorRes val textColorRes: Int
)

/** The status the backend sends ("approved", "day_off", ...), or null for an unknown one. */
fun String.toAttendanceStatusEnum(): AttendanceStatus? =
    AttendanceStatus.values().firstOrNull { it.name == uppercase(Locale.ROOT) }

fun AttendanceStatus.isDayOff(): Boolean = this == AttendanceStatus.DAY_OFF

/**
 * The badges a status shows: the status itself first, then, when the worker has a request
 * (leave, correction) on that day, a second badge for the request.
 */
fun AttendanceStatus.getBadges(isHaveAgentRequest: Boolean): List<AttendanceStatusBadge> {
    // The when is an expression, so every constant needs a branch, and a new status fails to
    // compile until it gets a badge. The sick and sick-leave variants share one badge. All badges
    // use the same background and differ only in text colour.
    val status = when (this) {
        AttendanceStatus.APPROVED -> AttendanceStatusBadge("Hadir", R.color.very_light_grey, R.color.green)
        AttendanceStatus.REJECTED -> AttendanceStatusBadge("Tidak Hadir", R.color.very_light_grey, R.color.reddish)
        AttendanceStatus.WAITING_APPROVAL -> AttendanceStatusBadge("Menunggu Konfirmasi", R.color.very_light_grey, R.color.yellow)
        AttendanceStatus.WAITING_FOR_CHECKIN -> AttendanceStatusBadge("Menunggu Check-in", R.color.very_light_grey, R.color.cool_grey)
        AttendanceStatus.WAITING_FOR_CHECKOUT -> AttendanceStatusBadge("Menunggu Check-out", R.color.very_light_grey, R.color.cool_grey)
        AttendanceStatus.DAY_OFF -> AttendanceStatusBadge("Libur", R.color.very_light_grey, R.color.cool_grey)
        AttendanceStatus.OVERTIME -> AttendanceStatusBadge("Lembur", R.color.very_light_grey, R.color.green)
        AttendanceStatus.PAID_LEAVE -> AttendanceStatusBadge("Cuti Dibayar", R.color.very_light_grey, R.color.green)
        AttendanceStatus.PAID_SICK, AttendanceStatus.PAID_SICK_LEAVE ->
            AttendanceStatusBadge("Sakit Dibayar", R.color.very_light_grey, R.color.green)
        AttendanceStatus.UNPAID_LEAVE -> AttendanceStatusBadge("Cuti Tidak Dibayar", R.color.very_light_grey, R.color.reddish)
        AttendanceStatus.UNPAID_SICK, AttendanceStatus.UNPAID_SICK_LEAVE ->
            AttendanceStatusBadge("Sakit Tidak Dibayar", R.color.very_light_grey, R.color.reddish)
    }
    // Example: APPROVED with a request gives [Hadir in green, Ada Pengajuan in gun_metal]; without
    // a request it gives only [Hadir].
    return if (isHaveAgentRequest) {
        listOf(status, AttendanceStatusBadge("Ada Pengajuan", R.color.very_light_grey, R.color.gun_metal))
    } else {
        listOf(status)
    }
}

/**
 * The extension above also compiles to a static getBadges(AttendanceStatus, boolean), so this
 * overload needs a different JVM name to avoid a signature clash; Java callers use badgesOf.
 */
@JvmName("badgesOf")
fun getBadges(status: AttendanceStatus, isHaveAgentRequest: Boolean): List<AttendanceStatusBadge> =
    status.getBadges(isHaveAgentRequest)
