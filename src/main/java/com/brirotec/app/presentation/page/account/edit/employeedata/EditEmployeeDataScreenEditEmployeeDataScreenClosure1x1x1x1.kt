package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function3

/**
 * Item lambda that renders one slot passed in as a composable; dirty holds the caller's change
 * bits, three per parameter.
 */
internal class EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x1(
	private val externalId: (Composer, Int) -> Unit,
	private val dirty: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {

	override fun invoke(
		itemScope: LazyItemScope,
		composer: Composer,
		changed: Int
	) {
		// Bit 0 of changed is the force flag and bits 4 and 6 describe the item scope, so 81 masks
		// them; 16 means the scope is known unchanged and nothing is forced, letting the whole
		// lambda be skipped.
		if ((changed and 81) == 16 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			if (isTraceInProgress()) {
				traceEventStart(-2018212792, changed, -1, "com.brirotec.app.presentation.page.account.edit.employeedata.EditEmployeeDataScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EditEmployeeDataScreen.kt:49)")
			}
			// Each parameter takes three bits of dirty, so shifting by 3 selects the second slot
			// and masking with 14 keeps its two change bits while dropping bit 0. For example,
			// dirty 0x18 becomes 3, then 3 and 14 gives 2.
			externalId.invoke(composer, dirty shr 3 and 14)
			if (isTraceInProgress()) {
				traceEventEnd()
			}
		}
	}
}
