/*
 * Callback with no body effect, returning Unit each time it runs.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

internal object EditEmployeeDataScreenTopAppBarPreviewClosure: () -> Unit {
    override fun invoke() = Unit
}
