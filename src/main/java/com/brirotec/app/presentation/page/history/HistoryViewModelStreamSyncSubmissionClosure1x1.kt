/*
 * Collects the post-submission stream and passes each emitted list, null included, to the view
 * model's _syncData unchanged.
 */
package com.brirotec.app.presentation.page.history

import com.brirotec.app.data.remote.model.PostSubmission
import kotlinx.coroutines.flow.FlowCollector

internal class HistoryViewModelStreamSyncSubmissionClosure1x1(
    private val viewModel: HistoryViewModel,
) : FlowCollector<List<PostSubmission>?> {
    override suspend fun emit(value: List<PostSubmission>?) {
        viewModel._syncData.postValue(value)
    }
}
