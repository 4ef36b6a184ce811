/*
 * Adapts two lambdas to DiffUtil's item callback, so each adapter passes its own identity and
 * content rules.
 */
package com.brirotec.dynamicforms.base

import androidx.recyclerview.widget.DiffUtil

class DiffUtilItemCallback<T : Any>(
    val isItemsTheSame: (T, T) -> Boolean,
    val isContentsTheSame: (T, T) -> Boolean,
) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return isItemsTheSame.invoke(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return isContentsTheSame.invoke(oldItem, newItem)
    }
}
