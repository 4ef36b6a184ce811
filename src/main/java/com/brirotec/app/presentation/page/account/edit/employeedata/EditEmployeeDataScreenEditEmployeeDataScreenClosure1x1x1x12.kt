package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function3

/**
 * Item lambda that hands its composable the change bits of one parameter, taken from dirty.
 */
internal class EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x12(
	private val assignmentDistrict: (Composer, Int) -> Unit,
	private val dirty: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {

	override fun invoke(
		itemScope: LazyItemScope,
		composer: Composer,
		changed: Int
	) {
		// Mask 81 covers the force bit and the scope's state bits, and 16 means the scope is
		// stable and nothing is forced.
		if ((changed and 81) == 16 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			if (isTraceInProgress()) {
				traceEventStart(-1216153970, changed, -1, "com.brirotec.app.presentation.page.account.edit.employeedata.EditEmployeeDataScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EditEmployeeDataScreen.kt:60)")
			}
			// A shift of 6 selects the third slot; for example, dirty 0x100 becomes 4, and 4 and
			// 14 gives 4.
			assignmentDistrict.invoke(composer, dirty shr 6 and 14)
			if (isTraceInProgress()) {
				traceEventEnd()
			}
		}
	}
}
