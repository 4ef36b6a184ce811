/*
 * A shared no-op action: invoking it returns at once with no effect.
 */
package com.brirotec.app.presentation.page.leave_request

internal object LeaveRequestActivityHandleResponseClosure2x2 : () -> Unit {
    override fun invoke() {
    }
}
