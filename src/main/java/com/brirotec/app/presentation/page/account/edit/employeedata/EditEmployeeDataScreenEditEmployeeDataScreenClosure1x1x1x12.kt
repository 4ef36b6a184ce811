/*
 * Adapts the assignmentDistrict slot to a LazyItemScope item lambda; the receiver is unused, so
 * the slot gets no item-scope modifiers.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal fun EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x12(
    assignmentDistrict: @Composable () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    assignmentDistrict()
}
