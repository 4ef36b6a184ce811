/*
 * Boolean view properties for visibility: visible switches between VISIBLE and GONE, and invisible
 * switches between INVISIBLE and VISIBLE. The two setter functions forward to these properties,
 * under explicit JVM names.
 */
package com.brirotec.shared.components.extensions

import android.view.View

/**
 * The getter reads false for both INVISIBLE and GONE.
 */
var View.visible: Boolean
    get() = this.visibility == View.VISIBLE
    set(value) {
        visibility = when (value) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

var View.invisible: Boolean
    get() = this.visibility == View.INVISIBLE
    set(value) {
        // Setting false always makes the view VISIBLE, even if it was GONE before.
        visibility = when (value) {
            true -> View.INVISIBLE
            else -> View.VISIBLE
        }
    }

@JvmName("showWhen")
fun View.setVisible(isVisible: Boolean) {
    visible = isVisible
}

@JvmName("hideWhen")
fun View.setInvisible(isInvisible: Boolean) {
    invisible = isInvisible
}
