package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function3

/**
 * Item lambda that hands the sixth slot of dirty to its composable.
 */
internal class EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x5(
	private val employmentStatus: (Composer, Int) -> Unit,
	private val dirty: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {

	override fun invoke(
			itemScope: LazyItemScope,
					composer: Composer,
					changed: Int
			) {
	// The skip happens only when the composer allows it and changed reports a stable scope with no
	// forced recomposition.
	if ((changed and 81) == 16 && composer.skipping) {
		composer.skipToGroupEnd()
	} else {
		if (isTraceInProgress()) {
			traceEventStart(-2075618354, changed, -1, "com.brirotec.app.presentation.page.account.edit.employeedata.EditEmployeeDataScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EditEmployeeDataScreen.kt:53)")
		}
		// The shift of 15 reaches the sixth slot; for example, dirty 0x10000 becomes 2, and 2 and
		// 14 gives 2.
		employmentStatus.invoke(composer, dirty shr 15 and 14)
		if (isTraceInProgress()) {
			traceEventEnd()
		}
	}
}
}
