/*
 * A single shared (String) -> Unit that ignores its argument.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

internal object EditEmployeeDataActivityOnCreateClosure1x3x1 : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
