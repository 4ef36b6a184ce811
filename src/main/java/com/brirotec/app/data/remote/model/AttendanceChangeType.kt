/*
 * Lists five attendance change kinds: shift, branch, both, or new attendance.
 */
package com.brirotec.app.data.remote.model

enum class AttendanceChangeType {
    SHIFT,
    BRANCH,
    SHIFT_BRANCH,
    NEW_ATTENDANCE,
    NEW_ATTENDANCE_BRANCH;
}
