/*
 * Base RecyclerView holder that the adapter fills by passing one model of type T to bind.
 */
package com.brirotec.app.core.common.dynamic_view.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

@Deprecated("duplicate with :dynamicforms")
abstract class AbstractViewHolder<T>(
    view: View
) : RecyclerView.ViewHolder(view) {
    abstract fun bind(model: T)
}
