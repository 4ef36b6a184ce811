/*
 * Loads an assignment's submission history page by page and publishes each result to the screen.
 * getSubmissions gets LiveData from the use case and attaches a forever observer to it. That
 * observer turns each Resource into a ResultState on submissions, appends received items to
 * historyData, and switches the shared loader off on success or error. historyData's size is the
 * offset for the next request, so clearHistory must run before a reload that should start from the
 * first page. Each observer's removal is queued and run in onCleared.
 */
package com.brirotec.app.presentation.page.assignment.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.extension.data_type.addOrUpdate
import com.brirotec.app.data.remote.model.BaseResponse
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Status
import com.brirotec.app.data.remote.model.Submission
import kotlinx.coroutines.launch

internal class AssignmentHistoryViewModel(
    private val assigmentHistoryUseCase: AssignmentHistoryUseCase
) : BaseViewModel() {
    /**
     * Holds the latest result. It is written with postValue, so a result reaches observers on a
     * later main-thread pass than the loader change made beside it.
     */
    private val _data = MutableLiveData<ResultState<BaseResponse<Submission>?>>()
    val submissions: LiveData<ResultState<BaseResponse<Submission>?>> = _data
    /**
     * Every item received so far. Its size is sent as the offset: for example, 20 stored items
     * make the next request pass 20.
     */
    private val historyData = arrayListOf<Submission>()

    /**
     * Removals for observers attached with observeForever, run in onCleared.
     */
    private val foreverObserverRemovals = arrayListOf<() -> Unit>()

    override fun onCleared() {
        foreverObserverRemovals.forEach { it() }
        foreverObserverRemovals.clear()
        super.onCleared()
    }

    /**
     * Resets the offset to 0 for the next getSubmissions call. The last value in submissions stays
     * as it is.
     */
    fun clearHistory() {
        historyData.clear()
    }

    /**
     * Each call asks for the next page after the items already in historyData, for the assignment's
     * schema version (a null version sends none).
     */
    fun getSubmissions(category: String, assignmentTitleId: Int?, status: String = "", schemaVersion: Int?) {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val data = assigmentHistoryUseCase.getAssignmentHistory(
                    category,
                    assignmentTitleId,
                    status,
                    historyData.size,
                    schemaVersion
                )
                // observeForever has no owner, so this observer is removed in onCleared.
                val observer = Observer<Resource<BaseResponse<Submission>>> {
                    when (it.status) {
                        Status.SUCCESS -> {
                            if (it.data?.data != null) historyData.addOrUpdate(it.data.data)
                            _data.postValue(ResultState.Success(it.data))
                            loaderState.value = LoaderState.OnLoading(false)
                        }
                        Status.ERROR -> {
                            _data.postValue(
                                ResultState.Error(
                                    3,
                                    errorCode = it?.error?.code(),
                                    exception = it?.exception
                                )
                            )
                            loaderState.value = LoaderState.OnLoading(false)
                        }
                        // Loading emissions that already carry data are shown as a success, but
                        // the loader keeps running until success or error arrives.
                        Status.LOADING -> {
                            if (it.data != null) {
                                historyData.addOrUpdate(it.data.data)
                                _data.postValue(ResultState.Success(it.data))
                            }
                        }
                    }
                }
                // Each call adds one more observer and one more queued removal, so all of them
                // stay active until onCleared.
                data.observeForever(observer)
                foreverObserverRemovals.add { data.removeObserver(observer) }
            } catch (ex: Throwable) {
                // Reached when the use-case call or attaching the observer throws. Errors
                // delivered later go through the ERROR branch instead.
                _data.postValue(ResultState.Error(3, exception = ex))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }
}
