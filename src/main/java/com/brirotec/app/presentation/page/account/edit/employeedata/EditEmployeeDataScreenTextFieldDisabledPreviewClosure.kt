/*
 * Accepts a text value and discards it, a no-op change listener.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

internal object EditEmployeeDataScreenTextFieldDisabledPreviewClosure : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
