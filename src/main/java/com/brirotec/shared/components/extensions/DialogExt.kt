package com.brirotec.shared.components.extensions

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Opens the sheet fully, at the height of its content, with no half-expanded step.
 */
fun BottomSheetDialog.fullExpanded(content: View) {
    val sheet = findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
    val behavior = BottomSheetBehavior.from(sheet)
    behavior.skipCollapsed = true
    behavior.peekHeight = content.height.coerceAtLeast(behavior.peekHeight)
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
}
