/*
 * Handles each result for the submission list and keeps one growing list across pages. On success
 * the new page is passed to getHistoryBatch, merged into historyData, and the whole merged list is
 * posted with the newest page's meta, so observers see every page loaded so far. An error posts
 * ResultState.Error, and loading posts any data already present without merging it.
 */
package com.brirotec.app.presentation.page.history

import com.brirotec.app.core.extension.data_type.addOrUpdate
import com.brirotec.app.data.remote.model.BaseResponse
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Status
import com.brirotec.app.data.remote.model.Submission

internal class HistoryViewModelGetSubmissionsClosure1x1(
    private val viewModel: HistoryViewModel,
    private val isOffline: Boolean,
) : (Resource<BaseResponse<Submission>>) -> Unit {
    override fun invoke(res: Resource<BaseResponse<Submission>>) {
        when (res.status) {
            Status.SUCCESS -> {
                res.data?.also { base ->
                    base.data?.also { data ->
                        viewModel.getHistoryBatch(data, isOffline)
                        // getHistoryBatch is called first, so it sees only the newly received
                        // page, not the merged list.
                        viewModel.historyData.addOrUpdate(data)
                        viewModel._data.postValue(
                            ResultState.Success(
                                BaseResponse(
                                    viewModel.historyData,
                                    base.meta
                                )
                            )
                        )
                    }
                }
                // The loader is turned off on every success, even when the response carries no
                // data.
                viewModel.loaderState.value = LoaderState.OnLoading(false)
            }
            Status.ERROR -> {
                viewModel._data.postValue(
                    ResultState.Error(
                        3,
                        errorCode = res.error?.code(),
                        exception = res.exception
                    )
                )
                viewModel.loaderState.value = LoaderState.OnLoading(false)
            }
            Status.LOADING -> {
                // This posts the raw response, so for that moment observers see only this data,
                // not the accumulated historyData.
                res.data?.also { viewModel._data.postValue(ResultState.Success(it)) }
            }
            else -> {}
        }
    }
}
