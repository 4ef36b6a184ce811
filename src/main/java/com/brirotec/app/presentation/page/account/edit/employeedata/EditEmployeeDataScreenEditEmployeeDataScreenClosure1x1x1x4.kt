/*
 * Adapts the jobPosition composable to the LazyItemScope item signature by invoking it once per
 * composition of the item.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal fun EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x4(
    jobPosition: @Composable () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    jobPosition()
}
