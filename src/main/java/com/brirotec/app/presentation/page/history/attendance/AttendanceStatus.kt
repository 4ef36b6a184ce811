package com.brirotec.app.presentation.page.history.attendance

/**
 * Status of an attendance day; sent to the backend as its lowercase name ("day_off").
 */
enum class AttendanceStatus {
    DAY_OFF
}
