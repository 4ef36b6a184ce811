/*
 * Handles a submission-detail Resource: on success with data, and only when isTaskBase is set, it
 * asks the view model to load questions for that project; nothing else reacts.
 */
package com.brirotec.app.presentation.page.history

import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.Status
import com.brirotec.app.data.remote.model.SubmissionDetail

internal class HistoryViewModelGetSubmissionClosure1x1(
    private val isTaskBase: Boolean,
    private val viewModel: HistoryViewModel,
) : (Resource<SubmissionDetail>) -> Unit {
    override fun invoke(res: Resource<SubmissionDetail>) {
        if (res.status == Status.SUCCESS) {
            res.data?.also { data ->
                if (isTaskBase) viewModel.getQuestion(data.projectId)
            }

        }
    }
}
