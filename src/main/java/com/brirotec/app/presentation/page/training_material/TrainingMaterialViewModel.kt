/*
 * Loads a project's training material through the repository and republishes it as a ResultState
 * for the page to observe, while toggling the inherited loader state. getTraining shows the loader
 * and subscribes to the repository stream, then maps each emitted status to Success or Error. The
 * requestCode it receives is carried into Error results.
 */
package com.brirotec.app.presentation.page.training_material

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

class TrainingMaterialViewModel (private val repository: SubmissionRepository): BaseViewModel() {

    /**
     * Only this class writes the backing holder, and pages read it through training.
     */
    private val _data: MutableLiveData<ResultState<Training?>> = MutableLiveData()
    val training: LiveData<ResultState<Training?>> = _data

    fun getTraining(projectId: Int, requestCode: Int) {

        loaderState.value = LoaderState.OnLoading(true)

        viewModelScope.launch {

            try {
                // The observer stays attached after the first emission, so every later status from
                // the repository is forwarded too.
                repository.getTraining(projectId).observeForever { resources ->
                    when (resources.status) {
                        Status.SUCCESS -> {
                            _data.postValue(ResultState.Success(resources.data))
                            loaderState.value = LoaderState.OnLoading(false)
                        }
                        // Like success and the catch below, this branch hides the loader.
                        Status.ERROR -> {
                            _data.postValue(
                                ResultState.Error(
                                    requestCode,
                                    resources.error?.code(),
                                    resources.exception
                                )
                            )
                            loaderState.value = LoaderState.OnLoading(false)
                        }
                        Status.LOADING -> {
                            // Interim data is published as Success while the loader stays visible
                            // until SUCCESS or ERROR; null interim data posts nothing.
                            resources.data?.let { _data.postValue(ResultState.Success(it)) }
                        }
                    }
                }
            } catch (exception: Throwable) {
                // No request code or response code is available here, so only the exception is
                // carried.
                _data.postValue(ResultState.Error(exception = exception))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }
}
