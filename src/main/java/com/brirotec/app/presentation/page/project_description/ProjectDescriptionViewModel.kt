/*
 * Fetches a project's training from SubmissionRepository and publishes each repository emission as
 * a ResultState through training. The same call switches loaderState on and off. The repository's
 * LiveData is observed without a lifecycle owner, and every status is mapped to a Success or an
 * Error.
 */
package com.brirotec.app.presentation.page.project_description

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Status
import com.brirotec.app.data.remote.model.Training
import com.brirotec.app.data.repository.SubmissionRepository
import kotlinx.coroutines.launch

class ProjectDescriptionViewModel(
    private val repository: SubmissionRepository
) : BaseViewModel() {

    private val _data = MutableLiveData<ResultState<Training?>>()
    val training: LiveData<ResultState<Training?>> = _data

    fun getTraining(projectId: Int, requestCode: Int) {
        // The loader turns on synchronously, before the coroutine starts.
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                repository.getTraining(projectId).observeForever {
                    when (it.status) {
                        Status.SUCCESS -> {
                            _data.postValue(ResultState.Success(it.data))
                            // The data is posted asynchronously while loaderState is set at once,
                            // so the loader can hide before the data arrives.
                            loaderState.value = LoaderState.OnLoading(false)
                        }
                        Status.ERROR -> {
                            loaderState.value = LoaderState.OnLoading(false)
                            // The Error carries the caller's requestCode so that a retry can
                            // repeat the same request.
                            _data.postValue(
                                ResultState.Error(
                                    requestCode,
                                    it.error?.code(),
                                    it.exception
                                )
                            )
                        }
                        Status.LOADING -> {
                            // During loading, any data already present is shown early as Success,
                            // and the loader stays on.
                            if (it.data != null) {
                                _data.postValue(ResultState.Success(it.data))
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // Here the request code is 0, so the activity's GET_TRAINING retry branch does not
                // match this error.
                _data.postValue(ResultState.Error(0, null, e))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }
}
