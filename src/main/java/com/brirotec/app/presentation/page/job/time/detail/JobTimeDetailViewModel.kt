/*
 * Loads a project through the use case, publishes it as a ResultState, and overrides its server
 * state with the latest locally stored time submission. getProject sets the shared loader state
 * and observes the use case's LiveData. Cached data from LOADING emissions is posted right away.
 * SUCCESS data goes to mappingWithLocalData, which posts the adjusted copy. Errors are posted with
 * the caller's requestCode so the observer can tell requests apart.
 */
package com.brirotec.app.presentation.page.job.time.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.extension.data_type.isCheckIn
import com.brirotec.app.core.extension.data_type.isCheckOut
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.Project
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Status
import kotlinx.coroutines.launch

class JobTimeDetailViewModel(
    private val jobTimeDetailUseCase: JobTimeDetailUseCase,
) : BaseViewModel() {

    private val _project = MutableLiveData<ResultState<Any?>>()
    val project: LiveData<ResultState<Any?>> get() = _project

    fun getProject(projectId: Int, requestCode: Int) {
        // The loader is raised before the coroutine starts. Each branch that ends the request
        // (success, error or a caught throwable) lowers it again.
        getLoaderState().value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                // The observer fires for every emission, not once, so one call can post several
                // results.
                jobTimeDetailUseCase.getProject(projectId).observeForever { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            mappingWithLocalData(resource.data)
                            getLoaderState().value = LoaderState.OnLoading(false)
                        }

                        Status.ERROR -> {
                            _project.postValue(
                                ResultState.Error(
                                    requestCode = requestCode,
                                    errorCode = resource.error?.code(),
                                    exception = resource.exception
                                )
                            )
                            getLoaderState().value = LoaderState.OnLoading(false)
                        }

                        Status.LOADING -> {
                            // A LOADING emission that already carries data is shown straight away,
                            // before the SUCCESS result replaces it.
                            resource.data?.let { project ->
                                _project.postValue(ResultState.Success(project))
                            }
                        }
                        else -> {}
                    }
                }
            } catch (exception: Throwable) {
                // This only catches failures while obtaining or registering the LiveData.
                // Exceptions thrown later inside the observer callback are not caught here.
                _project.postValue(ResultState.Error(requestCode = requestCode, exception = exception))
                getLoaderState().value = LoaderState.OnLoading(false)
            }
        }
    }

    private fun mappingWithLocalData(project: Project?) {
        var mappingProject = project
        viewModelScope.launch {
            // Derive the state from the latest local time submission
            mappingProject?.let { data ->
                val postChecklistGroups = jobTimeDetailUseCase.getPostTimeSubmissions(data.id)
                    .sortedByDescending { data -> data.submit_time }
                // Example: if the latest submission is a check-in and checkout is required, the
                // state is "check_out", otherwise "complete". A latest check-out gives "complete".
                // Any other type keeps the server state.
                val state = when {
                    // When local data is not exist
                    postChecklistGroups.isEmpty() -> data.state.orEmpty()

                    // When local data is checkin & project require checkout
                    postChecklistGroups.first().type.isCheckIn() -> {
                        if (data.is_checkout_required == true) "check_out"
                        else "complete"
                    }

                    // When local data is latest checkout
                    postChecklistGroups.first().type.isCheckOut() -> "complete"
                    else -> data.state
                }

                mappingProject = data.copy(state = state)
            }

            // This posts even when the project is null, giving Success(null).
            _project.postValue(ResultState.Success(mappingProject))
        }
    }

}
