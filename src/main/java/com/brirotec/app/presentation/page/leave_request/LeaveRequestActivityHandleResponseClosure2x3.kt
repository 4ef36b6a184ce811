/*
 * A shared no-op action; calling it does nothing and returns immediately.
 */
package com.brirotec.app.presentation.page.leave_request

internal object LeaveRequestActivityHandleResponseClosure2x3 : () -> Unit {
    override fun invoke() {
    }
}
