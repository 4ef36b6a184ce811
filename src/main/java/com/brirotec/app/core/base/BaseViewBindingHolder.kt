/*
 * The binding's root becomes the holder's item view; subclasses fill the views for one item in
 * binding.
 */
package com.brirotec.app.core.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A view holder over a ViewBinding; binding(data) fills the views for one item.
 */
abstract class BaseViewBindingHolder<T>(viewBinding: ViewBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    abstract fun binding(data: T)
}
