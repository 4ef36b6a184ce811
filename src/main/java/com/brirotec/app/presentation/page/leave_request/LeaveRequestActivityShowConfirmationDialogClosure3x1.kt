/*
 * Wraps a no-argument action so that invoking this object simply runs it.
 */
package com.brirotec.app.presentation.page.leave_request

internal class LeaveRequestActivityShowConfirmationDialogClosure3x1(private val execute: () -> Unit) : () -> Unit {
    override fun invoke() = execute()
}
