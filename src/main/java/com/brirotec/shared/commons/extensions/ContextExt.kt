/*
 * Shows a short-duration toast with the given message on this context.
 */
package com.brirotec.shared.commons.extensions

import android.content.Context
import android.widget.Toast

/**
Extension
Context
 */
fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
