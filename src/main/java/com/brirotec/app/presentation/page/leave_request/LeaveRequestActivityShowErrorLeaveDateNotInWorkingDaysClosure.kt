/*
 * A shared no-op action; invoking it has no effect and returns.
 */
package com.brirotec.app.presentation.page.leave_request

internal object LeaveRequestActivityShowErrorLeaveDateNotInWorkingDaysClosure : () -> Unit {
    override fun invoke() {
    }
}
