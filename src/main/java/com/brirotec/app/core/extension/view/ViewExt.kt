/*
 * Holds small View and Drawable helpers: boolean visibility properties, a color-filter tint, and
 * click listeners that drop repeated taps. Both ViewOnDebounceListener overloads forward
 * onClickDebounce to the lambda overload, which keeps the debounce state.
 */
package com.brirotec.app.core.extension.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat

@Deprecated("duplicate with :shared:components")
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

@Deprecated("duplicate with :shared:components")
var View.invisible: Boolean
    get() = visibility == View.INVISIBLE
    set(value) {
        // Setting invisible to false shows the view even if it was GONE.
        visibility = if (value) View.INVISIBLE else View.VISIBLE
    }

fun Drawable.setColorDrawable(context: Context, newColor: Int) {
    // mutate keeps the filter off other drawables sharing this one's state.
    this.mutate().setColorFilter(
        ContextCompat.getColor(context, newColor),
        PorterDuff.Mode.SRC_IN
    )
}

fun View.debouncedListener(listener: ViewOnDebounceListener) {
    debouncedListener(listener = listener::onClickDebounce)
}

fun View.debouncedListener(debounceIntervalMs: Int = 1200, listener: ViewOnDebounceListener) {
    debouncedListener(debounceIntervalMs, listener::onClickDebounce)
}

fun View.debouncedListener(debounceIntervalMs: Int = 1200, listener: (view: View) -> Unit) {
    // Starting at 0 lets the first tap through, since the current time far exceeds the interval.
    var lastClickMillis: Long? = 0L
    setOnClickListener {
        val before = lastClickMillis
        // The timestamp updates on every tap, even dropped ones: with 1200 ms, taps 1000 ms apart
        // after a fired tap are all dropped.
        lastClickMillis = System.currentTimeMillis()
        if(before == null || (lastClickMillis!! - before) > debounceIntervalMs){
            listener(it)
        }
    }
}
