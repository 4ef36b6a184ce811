/*
 * Holds the task detail screen's state: a project result posted to LiveData from the repository's
 * resource stream, and a draft count emitted through a StateFlow. Both loads run in viewModelScope
 * through the use case. The base class's loader state is switched on before a project load and off
 * when that load ends in success or error.
 */
package com.brirotec.app.presentation.page.job.task.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Status
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class JobTaskDetailViewModel(
    private val taskDetailUseCase: JobTaskDetailUseCase
) : BaseViewModel() {
    private val _project: MutableLiveData<ResultState<Any?>> = MutableLiveData()
    val project: LiveData<ResultState<Any?>> get() = _project

    /**
     * Starts as Success(null), so collectors see a non-error value before any count loads.
     */
    private val _draftCount = MutableStateFlow<ResultState<Int?>>(ResultState.Success(null))
    /**
     * Read once on first use, so a missing account stays null for this view model's life.
     */
    private val agentId by lazy { taskDetailUseCase.getAccountId() }

    fun getProject(projectId: Int, requestCode: Int) {
        getLoaderState().value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                // The catch below covers only exceptions thrown while fetching or subscribing;
                // failures reported later arrive through the ERROR branch.
                taskDetailUseCase.getProject(projectId).observeForever { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            _project.postValue(ResultState.Success(resource.data))
                            getLoaderState().value = LoaderState.OnLoading(false)
                        }
                        Status.ERROR -> {
                            // Carries the caller's requestCode so the screen can tell which
                            // request failed, plus the error's code when one is present.
                            _project.postValue(ResultState.Error(requestCode, resource.error?.code(), resource.exception))
                            getLoaderState().value = LoaderState.OnLoading(false)
                        }
                        // The loader stays on here; cached data is shown early and replaced once
                        // SUCCESS arrives.
                        Status.LOADING -> {
                            // Post data already available while loading
                            resource.data?.let { _project.postValue(ResultState.Success(it)) }
                        }
                        else -> Unit
                    }
                }
            } catch (t: Throwable) {
                _project.postValue(ResultState.Error(requestCode, null, t))
                getLoaderState().value = LoaderState.OnLoading(false)
            }
        }
    }

    fun isOffline(): Boolean = taskDetailUseCase.isOffline()
    fun getDraftCount(): StateFlow<ResultState<Int?>> = _draftCount
    fun getDraftCount(projectId: Int?) {
        viewModelScope.launch {
            runCatching {
                // A null projectId skips the call and emits Success(null), not an error.
                projectId?.let {
                    // With no stored account, -1 is sent as the agent id.
                    taskDetailUseCase.getTotalDraft(projectId, agentId ?: -1)
                }
            }.onFailure {
                // Uses request code 0 because this load takes no requestCode.
                _draftCount.emit(ResultState.Error(0, null, it))
            }.onSuccess {
                _draftCount.emit(ResultState.Success(it))
            }
        }
    }
}
