package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Item lambda that renders one slot passed in as a composable.
 */
internal fun EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x1(
    externalId: @Composable () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    externalId()
}
