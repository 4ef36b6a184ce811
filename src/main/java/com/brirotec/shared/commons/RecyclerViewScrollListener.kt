package com.brirotec.shared.commons

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells a list's screen where a scroll has brought it: to the last item (time to load more), back
 * to the first, or somewhere between.
 */
class RecyclerViewScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val listener: Listener
) : RecyclerView.OnScrollListener() {

    interface Listener {
        fun onBottomOffListMessage()
        fun onMiddleOffListMessage()
        fun onTopOffListMessage()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val itemCount = layoutManager.itemCount
        when {
            itemCount > 0 && layoutManager.findLastVisibleItemPosition() == itemCount - 1 && dy > 0 ->
                listener.onBottomOffListMessage()
            layoutManager.findFirstVisibleItemPosition() == 0 -> listener.onTopOffListMessage()
            else -> listener.onMiddleOffListMessage()
        }
    }
}
