package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function3

/**
 * Item lambda that forwards one parameter's change bits to the composable it holds.
 */
internal class EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x13(
	private val assignmentGroup: (Composer, Int) -> Unit,
	private val dirty: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {

	override fun invoke(
			itemScope: LazyItemScope,
					composer: Composer,
					changed: Int
			) {
	// The body is skipped only when nothing is forced, the scope is unchanged, and the composer is
	// currently skipping.
	if ((changed and 81) == 16 && composer.skipping) {
		composer.skipToGroupEnd()
	} else {
		if (isTraceInProgress()) {
			traceEventStart(-904047763, changed, -1, "com.brirotec.app.presentation.page.account.edit.employeedata.EditEmployeeDataScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EditEmployeeDataScreen.kt:61)")
		}
		// A shift of 9 selects the fourth slot, so 0x1C00 becomes 14 and masking keeps all three
		// of those bits.
		assignmentGroup.invoke(composer, dirty shr 9 and 14)
		if (isTraceInProgress()) {
			traceEventEnd()
		}
	}
}
}
