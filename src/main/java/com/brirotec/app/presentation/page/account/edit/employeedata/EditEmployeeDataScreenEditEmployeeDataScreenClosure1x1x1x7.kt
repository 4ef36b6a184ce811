/*
 * Adapts contractStatus to lazy-list item content: the lambda composes the slot as is and leaves
 * its item scope unused.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal fun EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x7(
    contractStatus: @Composable () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    contractStatus()
}
