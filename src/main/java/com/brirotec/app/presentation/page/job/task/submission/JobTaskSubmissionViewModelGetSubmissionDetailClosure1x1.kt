/*
 * Turns each Resource update for a submission detail into a ResultState on the view model's detail
 * stream, and tags errors with the request code captured at construction. Success and error both
 * end the loader; loading does not.
 */
package com.brirotec.app.presentation.page.job.task.submission

import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Status
import com.brirotec.app.data.remote.model.SubmissionDetail

internal class JobTaskSubmissionViewModelGetSubmissionDetailClosure1x1(
    private val viewModel: JobTaskSubmissionViewModel,
    private val requestCode: Int
) : (Resource<SubmissionDetail>) -> Unit {

    override fun invoke(value: Resource<SubmissionDetail>) {
        // Any other status is ignored, so the detail stream and the loader stay as they were.
        when (value.status) {
            Status.SUCCESS -> {
                viewModel._dataDetail.postValue(ResultState.Success(data = value.data))
                viewModel.loaderState.value = LoaderState.OnLoading(false)
            }

            Status.ERROR -> {
                // errorCode is null when the failure carries no response, leaving only the
                // exception to describe it.
                viewModel._dataDetail.postValue(
                    ResultState.Error(
                        requestCode = requestCode,
                        errorCode = value.error?.code(),
                        exception = value.exception,
                    )
                )
                viewModel.loaderState.value = LoaderState.OnLoading(false)
            }

            Status.LOADING -> {
                // Loading still posts whatever data the resource carries, wrapped as Success, so
                // observers may receive cached or null data before the final result.
                viewModel._dataDetail.postValue(ResultState.Success(data = value.data))
            }

            else -> {}
        }
    }
}
