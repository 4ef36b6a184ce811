package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function3

/**
 * Item lambda that wraps one composable and passes it the slice of dirty that belongs to it.
 */
internal class EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x11(
	private val assignmentCity: (Composer, Int) -> Unit,
	private val dirty: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {

	override fun invoke(
		itemScope: LazyItemScope,
		composer: Composer,
		changed: Int
	) {
		// Skipping is allowed only when the composer permits it and the masked flags report the
		// scope unchanged (16).
		if ((changed and 81) == 16 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			if (isTraceInProgress()) {
				traceEventStart(-1528260177, changed, -1, "com.brirotec.app.presentation.page.account.edit.employeedata.EditEmployeeDataScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EditEmployeeDataScreen.kt:59)")
			}
			// Shifting by 3 reads the second three-bit slot, so dirty 0x30 becomes 6, and 6 and 14
			// gives 6.
			assignmentCity.invoke(composer, dirty shr 3 and 14)
			if (isTraceInProgress()) {
				traceEventEnd()
			}
		}
	}
}
