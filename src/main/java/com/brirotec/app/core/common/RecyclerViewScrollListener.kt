/*
 * Checks the list's position after each scroll event and calls one of three listener methods.
 * Calls repeat on every scroll event, so listeners must cope with being called many times in a
 * row.
 */
package com.brirotec.app.core.common

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells the listener, on each vertical scroll, whether the list sits at its top, its bottom (the
 * last item is visible, so the next page can be loaded) or in between.
 */
class RecyclerViewScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val listener: Listener
) : RecyclerView.OnScrollListener() {

    interface Listener {
        fun onTopOffListMessage()
        fun onMiddleOffListMessage()
        fun onBottomOffListMessage()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val total = layoutManager.itemCount
        when {
            // Bottom fires only while scrolling down with items present. Example: 20 items with
            // position 19 visible and dy 5 fires bottom, while the same with dy -5 falls through
            // to the top or middle check.
            total > 0 && layoutManager.findLastVisibleItemPosition() >= total - 1 && dy > 0 ->
                listener.onBottomOffListMessage()
            // Top requires item 0 to be fully visible. On an empty list the finder returns -1, so
            // middle is reported.
            layoutManager.findFirstCompletelyVisibleItemPosition() == 0 -> listener.onTopOffListMessage()
            else -> listener.onMiddleOffListMessage()
        }
    }
}
