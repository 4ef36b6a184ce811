/*
 * Returns item content for a lazy list that composes the supervisor slot directly, without using
 * the item scope receiver.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal fun EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x3(
    supervisor: @Composable () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    supervisor()
}
