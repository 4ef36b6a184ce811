/*
 * Sets a view's background from a drawable resource id, which is resolved against the view's own
 * context.
 */
package com.brirotec.features.auth.presentation.commons.extensions

import android.view.View
import androidx.core.content.ContextCompat

fun View.setDrawable(drawable: Int) {
    background = ContextCompat.getDrawable(context, drawable)
}
