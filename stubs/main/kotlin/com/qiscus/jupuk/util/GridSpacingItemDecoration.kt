package com.qiscus.jupuk.util

/*
 * STAND-IN for Qiscus Jupuk's GridSpacingItemDecoration, because Jupuk (a Qiscus library) can't be had here
 * (vendor repository only). The app calls only the constructor (spanCount, spacing in px, includeEdge)
 * (EmploymentContractDetailActivity). A real RecyclerView.ItemDecoration: even spacing between the cells of
 * a grid of [spanCount] columns, and around the edges when [includeEdge].
 */

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || spanCount <= 0) return
        val column = position % spanCount
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
    }
}
