/*
 * Sends a submission through the task submission use case as a suspending block and reports the
 * outcome on the view model's post stream. A null agentSubmissionId creates a new submission, and
 * a present one updates that submission. Each path (success, HTTP error or thrown exception)
 * clears the loader before posting the result. Errors carry the requestCode given at construction.
 */
package com.brirotec.app.presentation.page.job.task.submission

import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.PostSubmissionBody
import com.brirotec.app.data.remote.model.ResultState
import kotlinx.coroutines.CoroutineScope

internal class JobTaskSubmissionViewModelPostSubmissionClosure(
    private val agentSubmissionId: Int?,
    private val viewModel: JobTaskSubmissionViewModel,
    private val body: PostSubmissionBody,
    private val requestCode: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used; the block only needs to run inside a coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // No id yet means a new submission; otherwise the existing one is updated
            val response = if (agentSubmissionId == null) {
                viewModel.taskSubmissionUseCase.postSubmission(body)
            } else {
                viewModel.taskSubmissionUseCase.updateSubmission(agentSubmissionId, body)
            }

            if (response.isSuccessful) {
                viewModel.loaderState.value = LoaderState.OnLoading(false)
                viewModel._postData.postValue(ResultState.Success(data = response.body()))
            } else {
                viewModel.loaderState.value = LoaderState.OnLoading(false)
                // A non-2xx reply keeps its status code and raw error body for the observer to
                // parse.
                viewModel._postData.postValue(
                    ResultState.Error(
                        requestCode = requestCode,
                        errorCode = response.code(),
                        data = response.errorBody()
                    )
                )
            }
        } catch (t: Throwable) {
            viewModel.loaderState.value = LoaderState.OnLoading(false)
            viewModel._postData.postValue(
                ResultState.Error(
                    requestCode = requestCode,
                    exception = t
                )
            )
        }
    }

}
