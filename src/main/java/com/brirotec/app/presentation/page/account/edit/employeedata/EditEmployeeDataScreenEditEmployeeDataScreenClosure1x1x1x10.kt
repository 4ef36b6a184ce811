package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function3

/**
 * Item lambda that forwards the caller's change bits, three per parameter, to the composable it
 * holds.
 */
internal class EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x10(
	private val assignmentProvince: (Composer, Int) -> Unit,
	private val dirty: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {

	override fun invoke(
		itemScope: LazyItemScope,
		composer: Composer,
		changed: Int
	) {
		// A value of 16 after masking with 81 means the scope is unchanged and no recomposition is
		// forced, so the group can be skipped.
		if ((changed and 81) == 16 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			if (isTraceInProgress()) {
				traceEventStart(-515087319, changed, -1, "com.brirotec.app.presentation.page.account.edit.employeedata.EditEmployeeDataScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EditEmployeeDataScreen.kt:58)")
			}
			// With no shift this reads the first parameter's slot; masking with 14 keeps bits 1 to
			// 3 of dirty, so 0x0F becomes 14.
			assignmentProvince.invoke(composer, dirty and 14)
			if (isTraceInProgress()) {
				traceEventEnd()
			}
		}
	}
}
