/*
 * Sends a submission inside a coroutine. It chooses post or update from agentSubmissionId, then
 * publishes the outcome to the view model's _postData as a ResultState. On every path, whether
 * success, HTTP error or thrown exception, loaderState is set to not loading before the result is
 * posted, so the indicator is cleared before observers see the outcome.
 */
package com.brirotec.app.presentation.page.job.task.submission_section

import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.PostSubmissionBody
import com.brirotec.app.data.remote.model.ResultState
import kotlinx.coroutines.CoroutineScope

internal class TaskSubmissionSectionViewModelPostSubmissionClosure(
    private val agentSubmissionId: Int?,
    private val taskSubmissionSectionViewModel: TaskSubmissionSectionViewModel,
    private val body: PostSubmissionBody,
    private val requestCode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A new submission is posted; an existing one is updated by its agent submission id.
            val response = when(agentSubmissionId){
                null -> taskSubmissionSectionViewModel.submissionSectionUseCase.postSubmission(body)
                else -> taskSubmissionSectionViewModel.submissionSectionUseCase.updateSubmission(agentSubmissionId, body)
            }

            // isSuccessful holds for HTTP codes 200 to 299; even then the parsed body can be null
            // and is posted as it is.
            if (response.isSuccessful) {
                taskSubmissionSectionViewModel.loaderState.value = LoaderState.OnLoading(false)
                taskSubmissionSectionViewModel._postData.postValue(
                    ResultState.Success(
                        data = response.body()
                    )
                )
            } else {
                taskSubmissionSectionViewModel.loaderState.value = LoaderState.OnLoading(false)
                // A non-2xx reply carries its status code and raw error body, with no exception
                // attached.
                taskSubmissionSectionViewModel._postData.postValue(
                    ResultState.Error(
                        requestCode = requestCode,
                        errorCode = response.code(),
                        exception = null,
                        data = response.errorBody()
                    )
                )
            }
        } catch (e: Throwable) {
            // Any exception thrown by either repository call ends here; the error then has only
            // the exception, with no status code or body.
            taskSubmissionSectionViewModel.loaderState.value = LoaderState.OnLoading(false)
            taskSubmissionSectionViewModel._postData.postValue(
                ResultState.Error(
                    requestCode = requestCode,
                    exception = e
                )
            )
        }
    }
}
