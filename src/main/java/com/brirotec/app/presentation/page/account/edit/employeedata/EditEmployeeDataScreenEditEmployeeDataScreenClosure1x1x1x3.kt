package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function3

/**
 * Item lambda that wraps a composable and passes it one parameter's change bits.
 */
internal class EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x3(
	private val supervisor: (Composer, Int) -> Unit,
	private val dirty: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {

	override fun invoke(
			itemScope: LazyItemScope,
					composer: Composer,
					changed: Int
			) {
	// The masked value equals 16 only when the scope is stable and no recomposition is forced.
	if ((changed and 81) == 16 && composer.skipping) {
		composer.skipToGroupEnd()
	} else {
		if (isTraceInProgress()) {
			traceEventStart(1595136528, changed, -1, "com.brirotec.app.presentation.page.account.edit.employeedata.EditEmployeeDataScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EditEmployeeDataScreen.kt:51)")
		}
		// The shift of 9 reaches the fourth slot; for example, dirty 0x400 becomes 2, and 2 and 14
		// gives 2.
		supervisor.invoke(composer, dirty shr 9 and 14)
		if (isTraceInProgress()) {
			traceEventEnd()
		}
	}
}
}
