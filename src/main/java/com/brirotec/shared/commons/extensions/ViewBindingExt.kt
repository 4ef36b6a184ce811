/*
 * Inflates a generated ViewBinding for this parent by calling its static inflate(LayoutInflater,
 * ViewGroup, boolean) through reflection without attaching it, and reified V supplies the class at
 * runtime.
 */
package com.brirotec.shared.commons.extensions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

inline fun <reified V : ViewBinding> ViewGroup.toBinding(): V {
    return V::class.java
        .getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        .invoke(null, LayoutInflater.from(context), this, false) as V
}
