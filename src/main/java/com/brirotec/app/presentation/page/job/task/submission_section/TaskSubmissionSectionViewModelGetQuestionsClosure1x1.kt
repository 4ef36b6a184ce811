/*
 * Handles each Resource update from the questions request. Data is handed to questionMapping
 * together with the draft and project ids. Failures are posted to _questionSection as
 * ResultState.Error tagged with requestCode. SUCCESS and ERROR switch the loading indicator off,
 * while LOADING only maps data that is already present and leaves the indicator as it is.
 */
package com.brirotec.app.presentation.page.job.task.submission_section

import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.Questions
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Status

internal class TaskSubmissionSectionViewModelGetQuestionsClosure1x1(
    private val taskSubmissionSectionViewModel: TaskSubmissionSectionViewModel,
    val requestCode: Int,
    val draftId: Int,
    val projectId: Int
) : (Resource<Questions>) -> Unit {
    override fun invoke(result: Resource<Questions>) {
        when (result.status) {
            Status.SUCCESS -> {
                // A success without data is reported as an error with code 400 instead of mapping
                // nothing.
                result.data?.let {
                    taskSubmissionSectionViewModel.questionMapping(it, draftId, projectId)
                }?: taskSubmissionSectionViewModel._questionSection.postValue(
                    ResultState.Error(requestCode, 400))
                taskSubmissionSectionViewModel.loaderState.value = LoaderState.OnLoading(false)
            }

            Status.ERROR -> {
                // errorCode comes from the error response's code when there is one, and is null
                // otherwise.
                taskSubmissionSectionViewModel._questionSection.postValue(
                    ResultState.Error(requestCode = requestCode, errorCode = result.error?.code(), exception = result.exception)
                )
                taskSubmissionSectionViewModel.loaderState.value = LoaderState.OnLoading(false)
            }

            Status.LOADING -> {
                // Data present during loading is mapped before the final result arrives.
                result.data?.let {
                    taskSubmissionSectionViewModel.questionMapping(it, draftId, projectId)
                }
            }
            else -> {}
        }
    }
}
