/*
 * Configures a RecyclerView as a grid of gridCount columns or a horizontal list, with the same
 * caching, animation and adapter steps.
 */
package com.brirotec.app.core.extension.view

import android.content.Context
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.initItemGrid(activity: Context, adapter: RecyclerView.Adapter<*>, gridCount: Int) {
    layoutManager = GridLayoutManager(activity, gridCount)
    // Size may change with adapter contents.
    setHasFixedSize(false)
    // Up to 20 scrolled-off item views are kept for reuse without rebinding.
    setItemViewCacheSize(20)
    itemAnimator = DefaultItemAnimator()
    this.adapter = adapter
}

fun RecyclerView.initItemHorizontal(adapter: RecyclerView.Adapter<*>) {
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    setHasFixedSize(false)
    setItemViewCacheSize(20)
    itemAnimator = DefaultItemAnimator()
    this.adapter = adapter
}
