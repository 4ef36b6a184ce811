/*
 * Turns the company slot into a LazyItemScope lambda that only invokes it and adds no layout.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal fun EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x2(
    company: @Composable () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    company()
}
