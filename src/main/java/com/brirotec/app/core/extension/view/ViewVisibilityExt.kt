/*
 * Small UI helpers: visibility switches, a short toast, hiding the soft keyboard, opening a bottom
 * sheet to full height and checking the GPS provider.
 */
package com.brirotec.app.core.extension.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Shows the view when [isVisible] is true, otherwise removes it from the layout (GONE). */
fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/** Shows the view when [isVisible] is true, otherwise hides it while keeping its space. */
fun View.setInvisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

/**
 * INVISIBLE and GONE both give false.
 */
fun View.getVisible(): Boolean = visibility == View.VISIBLE

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Activity.hideSoftKeyboard() {
    // When nothing has focus, the decor view still supplies a window token for the hide call.
    val view = currentFocus ?: window.decorView
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/** Opens the bottom sheet fully, with [content] stretched to the window's height. */
fun BottomSheetDialog.fullExpanded(content: View) {
    // The sheet container exists only once the dialog's content has been set up; without it
    // nothing is changed.
    val sheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
    sheet.layoutParams = sheet.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
    // Setting the content's minimum height to the screen height makes short content still fill the
    // expanded sheet.
    content.minimumHeight = context.resources.displayMetrics.heightPixels
    behavior.apply {
        // Hiding or dragging the sheet down then skips the collapsed state.
        skipCollapsed = true
        state = BottomSheetBehavior.STATE_EXPANDED
    }
}

/** True when the GPS provider is on. */
fun Activity.isActiveGPS(): Boolean =
    (getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager)
        .isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
