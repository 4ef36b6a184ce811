/*
 * Declares the item operations the app's adapters share: replace, merge one or many, clear, and
 * read all or by position.
 */
package com.brirotec.app.core.base

/**
 * The item operations shared by the app's recycler view adapters.
 */
interface BaseRecyclerViewInterface<T> {
    fun setItem(value: List<T>)
    fun addItem(value: List<T>)
    fun addItem(value: T)
    fun clearItem()
    fun getItem(): List<T>
    fun getItem(position: Int): T
}
