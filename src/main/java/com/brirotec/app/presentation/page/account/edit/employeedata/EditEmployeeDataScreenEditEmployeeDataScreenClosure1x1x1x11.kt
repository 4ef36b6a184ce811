/*
 * Returns a lazy-list item content lambda whose only step is invoking the passed assignmentCity
 * composable inside the item.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal fun EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x11(
    assignmentCity: @Composable () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    assignmentCity()
}
