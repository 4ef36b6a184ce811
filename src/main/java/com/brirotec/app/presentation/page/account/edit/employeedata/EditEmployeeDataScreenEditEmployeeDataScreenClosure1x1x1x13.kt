/*
 * Wraps assignmentGroup as lazy-list item content, calling it each time the item composes, with no
 * extra layout around it.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal fun EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x13(
    assignmentGroup: @Composable () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    assignmentGroup()
}
