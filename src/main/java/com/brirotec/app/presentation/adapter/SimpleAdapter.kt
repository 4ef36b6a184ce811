/*
 * Replaces an adapter's rows; addItems does nothing unless overridden.
 */
package com.brirotec.app.presentation.adapter

@Deprecated("duplicate with :dynamicforms")
interface SimpleAdapter<T> {

    fun setItems(items: List<T>)
    fun addItems(items: List<T>) {}
}
