/*
 * Base RecyclerView holder that fills its view from one model of type T.
 */
package com.brirotec.dynamicforms.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class AbstractViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(model: T)
}
