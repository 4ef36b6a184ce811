/*
 * Lists every attendance-day state; toAttendanceStatusEnum maps backend strings onto these names,
 * and getBadges turns each one into badges.
 */
package com.brirotec.app.presentation.page.history.attendance

/**
 * Status of an attendance day; sent to the backend as its lowercase name ("day_off").
 */
enum class AttendanceStatus {
    DAY_OFF,
    APPROVED,
    REJECTED,
    WAITING_APPROVAL,
    WAITING_FOR_CHECKIN,
    WAITING_FOR_CHECKOUT,
    OVERTIME,
    PAID_LEAVE,
    PAID_SICK,
    PAID_SICK_LEAVE,
    UNPAID_LEAVE,
    UNPAID_SICK,
    UNPAID_SICK_LEAVE
}
