package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function3

/**
 * Item lambda that renders one composable, passing it the bits it takes from dirty.
 */
internal class EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x2(
	private val company: (Composer, Int) -> Unit,
	private val dirty: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {

	override fun invoke(
			itemScope: LazyItemScope,
					composer: Composer,
					changed: Int
			) {
	// Skipping the group here keeps the slot table in step without calling the content.
	if ((changed and 81) == 16 && composer.skipping) {
		composer.skipToGroupEnd()
	}
	else {
		if (isTraceInProgress()) {
			traceEventStart(1283030321, changed, -1, "com.brirotec.app.presentation.page.account.edit.employeedata.EditEmployeeDataScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EditEmployeeDataScreen.kt:50)")
		}
		// The shift of 6 reaches the third slot; masking with 14 drops the lowest bit that the
		// shift brings into position 0.
		company.invoke(composer, dirty shr 6 and 14)
		if (isTraceInProgress()) {
			traceEventEnd()
		}
	}
}
}
