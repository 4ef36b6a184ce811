/*
 * Click handler that collapses the search bottom sheet. collapse() suspends while the sheet
 * animates, so it runs in the given coroutine scope rather than in the click callback.
 */
package com.brirotec.app.presentation.component.molecule

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Select button: closes the bottom sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class BrirotecDropdownDialogSearchClosure1x1x9(
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            // When the sheet is not expanded, collapse is not called.
            if (bottomSheetScaffoldState.bottomSheetState.isExpanded) {
                bottomSheetScaffoldState.bottomSheetState.collapse()
            }
        }
    }
}
