/*
 * Returns Unit on every call, a no-op action for a button.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

internal object EditEmployeeDataScreenSaveButtonLoadingClosure : () -> Unit {
    override fun invoke() = Unit
}
