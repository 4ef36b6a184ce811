/*
 * Empty action callback, invoked with no arguments and doing no work.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

internal object EditEmployeeDataScreenSaveButtonPreviewClosure : () -> Unit {
    override fun invoke() = Unit
}
