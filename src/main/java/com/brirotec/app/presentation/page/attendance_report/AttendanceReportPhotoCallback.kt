/*
 * Lets the photo adapter report the index of a photo the user has just removed.
 */
package com.brirotec.app.presentation.page.attendance_report

interface AttendanceReportPhotoCallback {
    fun onClickPhoto(index: Int)
}
