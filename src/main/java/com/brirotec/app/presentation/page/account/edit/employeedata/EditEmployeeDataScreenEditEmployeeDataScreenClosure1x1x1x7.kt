package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function3

/**
 * Item lambda that forwards the eighth slot of dirty to the composable it holds.
 */
internal class EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x7(
	private val contractStatus: (Composer, Int) -> Unit,
	private val dirty: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {

	override fun invoke(
			itemScope: LazyItemScope,
					composer: Composer,
					changed: Int
			) {
	// Only an unchanged scope with nothing forced (16 after masking) lets the group be skipped.
	if ((changed and 81) == 16 && composer.skipping) {
		composer.skipToGroupEnd()
	} else {
		if (isTraceInProgress()) {
			traceEventStart(-1451405940, changed, -1, "com.brirotec.app.presentation.page.account.edit.employeedata.EditEmployeeDataScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EditEmployeeDataScreen.kt:55)")
		}
		// The shift of 21 reaches the eighth slot; for example, dirty 0x400000 becomes 2, and 2
		// and 14 gives 2.
		contractStatus.invoke(composer, dirty shr 21 and 14)
		if (isTraceInProgress()) {
			traceEventEnd()
		}
	}
}
}
