/*
 * Inflates a ViewBinding of type V for this ViewGroup by calling its static
 * inflate(LayoutInflater, ViewGroup, boolean) through reflection, without attaching.
 */
package com.brirotec.app.core.extension.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

@Deprecated("duplicate with :shared:commons")
inline fun <reified V : ViewBinding> ViewGroup.toBinding(): V {
    return V::class.java
        .getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        .invoke(null, LayoutInflater.from(this.context), this, false)
            as V
}
