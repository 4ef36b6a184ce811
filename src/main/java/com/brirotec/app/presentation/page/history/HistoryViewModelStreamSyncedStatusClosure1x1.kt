/*
 * Collects synchronized-status lists and posts each one to _syncedData sorted by time, newest
 * first; sorting builds a new list, so the incoming list stays unchanged.
 */
package com.brirotec.app.presentation.page.history

import com.brirotec.app.data.local.entity.SynchronizedStatus
import kotlinx.coroutines.flow.FlowCollector

internal class HistoryViewModelStreamSyncedStatusClosure1x1(
    private val viewModel: HistoryViewModel,
) : FlowCollector<List<SynchronizedStatus>> {
    override suspend fun emit(value: List<SynchronizedStatus>) {
        viewModel._syncedData.postValue(value.sortedByDescending { item -> item.time })
    }
}
