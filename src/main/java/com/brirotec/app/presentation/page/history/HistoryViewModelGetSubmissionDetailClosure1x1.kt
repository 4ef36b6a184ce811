/*
 * Turns each submission-detail Resource into a ResultState on the view model's _dataDetail:
 * success posts the data, which may be null, and error posts the error code and exception; loading
 * and any other state post nothing.
 */
package com.brirotec.app.presentation.page.history

import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Status
import com.brirotec.app.data.remote.model.SubmissionDetail

internal class HistoryViewModelGetSubmissionDetailClosure1x1(
    private val viewModel: HistoryViewModel,
) : (Resource<SubmissionDetail>) -> Unit {
    override fun invoke(res: Resource<SubmissionDetail>) {
        when (res.status) {
            Status.SUCCESS -> {
                // postValue hands the value to the main thread later, so this callback can run on
                // any thread.
                viewModel._dataDetail.postValue(ResultState.Success(res.data))
            }
            // If res.error is null, the error code is null and only the exception is reported.
            Status.ERROR -> {
                viewModel._dataDetail.postValue(
                    ResultState.Error(
                        errorCode = res.error?.code(),
                        exception = res.exception
                    )
                )
            }
            else -> {}
        }
    }
}
