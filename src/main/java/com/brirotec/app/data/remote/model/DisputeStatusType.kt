/*
 * Lists the dispute outcomes and leave types, each paired with its lowercase string in value.
 */
package com.brirotec.app.data.remote.model

enum class DisputeStatusType(val value: String) {
    REJECTED("rejected"),
    APPROVED("approved"),
    PAID_SICK_LEAVE("paid_sick_leave"),
    UNPAID_SICK_LEAVE("unpaid_sick_leave"),
    PAID_LEAVE("paid_leave"),
    UNPAID_LEAVE("unpaid_leave"),
    DAY_OFF("day_off"),
}
