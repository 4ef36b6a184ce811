package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function3

/**
 * Item lambda that forwards the fifth slot of dirty to the composable it holds.
 */
internal class EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x4(
	private val jobPosition: (Composer, Int) -> Unit,
	private val dirty: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {

	override fun invoke(
			itemScope: LazyItemScope,
					composer: Composer,
					changed: Int
			) {
	// Mask 81 keeps bit 0 and bits 4 and 6 of changed; the group is skipped only when this equals
	// 16 and the composer allows it.
	if ((changed and 81) == 16 && composer.skipping) {
		composer.skipToGroupEnd()
	} else {
		if (isTraceInProgress()) {
			traceEventStart(1907242735, changed, -1, "com.brirotec.app.presentation.page.account.edit.employeedata.EditEmployeeDataScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EditEmployeeDataScreen.kt:52)")
		}
		// The shift of 12 reaches the fifth slot; for example, dirty 0x4000 becomes 4, and 4 and
		// 14 gives 4.
		jobPosition.invoke(composer, dirty shr 12 and 14)
		if (isTraceInProgress()) {
			traceEventEnd()
		}
	}
}
}
