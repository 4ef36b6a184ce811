/*
 * Does nothing when invoked, giving a callback that has no effect.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

internal object EditEmployeeDataScreenSaveButtonDisabledPreviewClosure : () -> Unit {
    override fun invoke() = Unit
}
