/*
 * Wraps employmentStatus in a lazy-list item lambda that composes it unchanged and ignores the
 * LazyItemScope receiver it is given.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal fun EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x5(
    employmentStatus: @Composable () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    employmentStatus()
}
