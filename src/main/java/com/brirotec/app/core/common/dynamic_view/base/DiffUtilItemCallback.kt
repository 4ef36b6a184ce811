/*
 * Wraps two comparison lambdas as a DiffUtil.ItemCallback, so callers such as the read adapter can
 * supply identity and content checks inline. DiffUtil consults the content check only for pairs
 * that the identity check matches.
 */
package com.brirotec.app.core.common.dynamic_view.base

import androidx.recyclerview.widget.DiffUtil

@Deprecated("duplicate with :dynamicforms")
class DiffUtilItemCallback<T : Any>(
    val isItemsTheSame: (T, T) -> Boolean,
    val isContentsTheSame: (T, T) -> Boolean
) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return isItemsTheSame.invoke(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return isContentsTheSame.invoke(oldItem, newItem)
    }

}
