/*
 * Names the two permit kinds: ordinary leave and sick leave.
 */
package com.brirotec.app.presentation.page.leave_request

enum class PermitType {
    LEAVE,
    SICK_LEAVE,
}
