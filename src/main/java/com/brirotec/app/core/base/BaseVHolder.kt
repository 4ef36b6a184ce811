/*
 * A base holder over a plain item view; subclasses fill it for each item in binding.
 */
package com.brirotec.app.core.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The view holder of [BaseRecyclerViewAdapter]; binding(data) fills the item view.
 */
abstract class BaseVHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun binding(data: T)
}
