/*
 * Contract for list adapters: full replacement is required, appending defaults to nothing.
 */
package com.brirotec.dynamicforms.widget

interface SimpleAdapter<T> {
    fun setItems(items: List<T>)
    fun addItems(items: List<T>) = Unit
}
