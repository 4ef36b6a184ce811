/*
 * Handles each Resource update from the submission detail request. Data is passed to
 * submissionDetailMapping. Failures go to _questionSection as ResultState.Error with requestCode,
 * the same field the questions handler posts to. SUCCESS and ERROR switch the loading indicator
 * off, while LOADING maps any detail already present and leaves the indicator unchanged.
 */
package com.brirotec.app.presentation.page.job.task.submission_section

import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Status
import com.brirotec.app.data.remote.model.SubmissionDetail

internal class TaskSubmissionSectionViewModelSubmissionDetailClosure1x1(
    private val taskSubmissionSectionViewModel: TaskSubmissionSectionViewModel,
    val requestCode: Int
) : (Resource<SubmissionDetail>) -> Unit {
    override fun invoke(result: Resource<SubmissionDetail>) {
        when (result.status) {
            Status.SUCCESS -> {
                // A success with null data becomes an error with code 400.
                result.data?.let {
                    taskSubmissionSectionViewModel.submissionDetailMapping(it)
                }?: taskSubmissionSectionViewModel._questionSection.postValue(
                    ResultState.Error(requestCode, 400))
                taskSubmissionSectionViewModel.loaderState.value = LoaderState.OnLoading(false)
            }

            Status.ERROR -> {
                // errorCode is the error response's code if one exists, and null otherwise.
                taskSubmissionSectionViewModel._questionSection.postValue(
                    ResultState.Error(requestCode = requestCode, errorCode = result.error?.code(), exception = result.exception)
                )
                taskSubmissionSectionViewModel.loaderState.value = LoaderState.OnLoading(false)
            }

            Status.LOADING -> {
                // Detail data present during loading is mapped before the final result arrives.
                result.data?.let {
                    taskSubmissionSectionViewModel.submissionDetailMapping(it)
                }
            }
            else -> {}
        }
    }
}
