/*
 * Wraps a no-argument action; invoking this object runs that action directly.
 */
package com.brirotec.app.presentation.page.leave_request

internal class LeaveRequestActivityShowErrorDialogClosure(private val execute: () -> Unit) : () -> Unit {
    override fun invoke() = execute()
}
