/*
 * Wraps the assignmentProvince composable in a LazyItemScope lambda that calls it once and ignores
 * the item scope receiver.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal fun EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x10(
    assignmentProvince: @Composable () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    assignmentProvince()
}
