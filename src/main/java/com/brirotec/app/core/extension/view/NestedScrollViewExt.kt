/*
 * Triggers paging for a RecyclerView inside a NestedScrollView once its last child is scrolled
 * fully into view; the loading flag is a local copy, so callers must keep state through onLoad and
 * onStart.
 */
package com.brirotec.app.core.extension.view

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.core.extension.data_type.getDefault

/**
 * Load the next page once the scroll view reaches its bottom and the list is near its end
 */
fun handleScrollChanged(
    scrollView: NestedScrollView,
    recyclerView: RecyclerView,
    currentPage: Int,
    previousTotal: Int,
    isLoadingState: Boolean,
    isLastPage: Boolean,
    threshold: Int = 10,
    onStart: (Int) -> Unit,
    onLoad: (Boolean) -> Unit,
    onNext: (Int) -> Unit
) {

    var isLoading = isLoadingState

    val view = scrollView.getChildAt(getDefault(scrollView.childCount) - 1)
    // Bottom 2000, height 800, scrollY 1200 gives 0: end reached.
    val diff: Int = view.bottom - (getDefault(scrollView.height) + getDefault(scrollView.scrollY))

    if (diff <= 0 && !isLastPage) {
        val layoutManager = recyclerView.layoutManager
        val visibleItemCount: Int  = getDefault(recyclerView.childCount)
        val totalItemCount: Int = getDefault(layoutManager?.itemCount)
        val firstVisibleItemPosition = getDefault((layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition())

        // More items than previousTotal means the pending page arrived.
        if (isLoading && totalItemCount > previousTotal) {
            onLoad(false)
            isLoading = false
            onStart(totalItemCount)
        }

        // E.g. 40 items, 8 children, first visible 25: 32 <= 35, so the next page loads.
        if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItemPosition + threshold)) {
            onLoad(true)
            onNext(currentPage + 1)
        }
    }
}
