/*
 * A shared no-op action whose invoke body is empty, so calling it changes nothing.
 */
package com.brirotec.app.presentation.page.leave_request

internal object LeaveRequestActivityInsufficientBalanceOrDueToPendingLeaveClosure : () -> Unit {
    override fun invoke() {
    }
}
