/*
 * Holds dispute status strings, two review outcomes and five leave or day-off types, as constants
 * in a singleton object.
 */
package com.brirotec.app.core.constants

object DisputeStatusCons {

    const val APPROVED = "approved"

    const val REJECTED = "rejected"

    const val DAY_OFF = "day_off"

    const val PAID_LEAVE = "paid_leave"

    const val PAID_SICK_LEAVE = "paid_sick_leave"

    const val UNPAID_SICK_LEAVE = "unpaid_sick_leave"

    const val UNPAID_LEAVE = "unpaid_leave"

}
