/*
 * Takes each new string and ignores it, changing no state.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

internal object EditEmployeeDataScreenTextFieldEnabledPreviewClosure : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
