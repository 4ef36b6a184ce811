/*
 * Returns a LazyItemScope lambda whose body is just a call to the digitalSignatureId slot, adding
 * nothing around it.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal fun EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x6(
    digitalSignatureId: @Composable () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    digitalSignatureId()
}
