/*
 * Click handler that runs onClick first, then launches a coroutine that expands the bottom sheet
 * only when it is collapsed.
 */
package com.brirotec.app.presentation.component.molecule

import androidx.compose.material.BottomSheetScaffoldState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BrirotecDropdownDialogSearchClosure2x1x1(
    private val onClick: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
) : () -> Unit {
    override fun invoke() {
        onClick()
        coroutineScope.launch {
            if (bottomSheetScaffoldState.bottomSheetState.isCollapsed) {
                // expand is a suspending call, so it runs inside the launched coroutine rather
                // than in invoke itself.
                bottomSheetScaffoldState.bottomSheetState.expand()
            }
        }
    }
}
