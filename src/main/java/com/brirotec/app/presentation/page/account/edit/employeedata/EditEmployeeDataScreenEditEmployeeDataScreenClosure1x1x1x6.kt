package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function3

/**
 * Item lambda that passes the seventh slot of dirty to its composable.
 */
internal class EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x6(
	private val digitalSignatureId: (Composer, Int) -> Unit,
	private val dirty: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {

	override fun invoke(
			itemScope: LazyItemScope,
					composer: Composer,
					changed: Int
			) {
	// Skipping is taken only when the masked changed bits equal 16 and the composer is skipping.
	if ((changed and 81) == 16 && composer.skipping) {
		composer.skipToGroupEnd()
	} else {
		if (isTraceInProgress()) {
			traceEventStart(-1763512147, changed, -1, "com.brirotec.app.presentation.page.account.edit.employeedata.EditEmployeeDataScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EditEmployeeDataScreen.kt:54)")
		}
		// The shift of 18 reaches the seventh slot; for example, dirty 0x100000 becomes 4, and 4
		// and 14 gives 4.
		digitalSignatureId.invoke(composer, dirty shr 18 and 14)
		if (isTraceInProgress()) {
			traceEventEnd()
		}
	}
}
}
