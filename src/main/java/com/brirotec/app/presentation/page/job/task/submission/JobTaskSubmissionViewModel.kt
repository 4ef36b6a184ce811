/*
 * Drives the job task submission screen: it loads questions and a submission's detail through the
 * use case, reads and saves locally stored submissions, and sends answers or file updates to the
 * server. Most loaders turn the shared loader state on, launch a coroutine in viewModelScope, then
 * turn it off once a result or failure arrives. Each result goes out through a private or internal
 * MutableLiveData paired with a public LiveData. Questions and detail come back as LiveData that
 * is observed with observeForever, so each status change is forwarded as it arrives.
 */
package com.brirotec.app.presentation.page.job.task.submission

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.constants.SyncStatus
import com.brirotec.app.data.local.entity.PostSubmissionEntity
import com.brirotec.app.data.remote.model.AssignmentData
import com.brirotec.app.data.remote.model.DynamicView
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.PostSubmissionBody
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Status
import com.brirotec.app.data.remote.model.SubmissionDetail
import com.brirotec.app.data.remote.model.UpdateSubmissionFileBody
import kotlinx.coroutines.launch
import java.util.Date

class JobTaskSubmissionViewModel constructor(internal val taskSubmissionUseCase: JobTaskSubmissionUseCase) :
    BaseViewModel() {

    /**
     * Null until setDateFirstTime is first called. While null, getDateFirstTime returns the
     * current time instead.
     */
    private var dateFirstOpen: Date? = null

    /**
     * Internal rather than private, so other code in the same module can also post question
     * results here.
     */
    internal val _data = MutableLiveData<ResultState<Any?>>()
    val questions: LiveData<ResultState<Any?>> = _data

    internal val _dataDetail = MutableLiveData<ResultState<SubmissionDetail?>>()
    val submissionDetail: LiveData<ResultState<SubmissionDetail?>> = _dataDetail

    private val _localSubmission = MutableLiveData<ResultState<PostSubmissionEntity>>()
    val localSubmission: LiveData<ResultState<PostSubmissionEntity>> = _localSubmission

    private val _localAssignment = MutableLiveData<AssignmentData>()
    val localAssignment: LiveData<AssignmentData> = _localAssignment

    internal val _postData = MutableLiveData<ResultState<Any?>>()
    val postData: LiveData<ResultState<Any?>> = _postData

    fun getQuestions(jobId: Int, requestCode: Int) {
        getLoaderState().value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val data = taskSubmissionUseCase.getQuestions(jobId)

                // Registered without a lifecycle owner, so every later emission of this LiveData
                // also reaches the observer and is mapped to a ResultState.
                data.observeForever { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            _data.postValue(ResultState.Success(data = resource.data))
                            // The loader is set directly with value, which works because both
                            // viewModelScope and observeForever callbacks run on the main thread.
                            // The data, by contrast, goes through postValue.
                            getLoaderState().value = LoaderState.OnLoading(false)
                        }

                        Status.ERROR -> {
                            _data.postValue(
                                ResultState.Error(
                                    requestCode = requestCode,
                                    errorCode = resource.error?.code(),
                                    exception = resource.exception
                                )
                            )
                            getLoaderState().value = LoaderState.OnLoading(false)
                        }

                        // A LOADING update also emits Success with the resource's current data and
                        // leaves the loader on. The UI can therefore see data before the final
                        // status.
                        Status.LOADING -> {
                            _data.postValue(ResultState.Success(data = resource.data))
                        }
                        else -> {}
                    }
                }
            } catch (ex: Throwable) {
                _data.postValue(
                    ResultState.Error(
                        requestCode = requestCode,
                        exception = ex
                    )
                )
                getLoaderState().value = LoaderState.OnLoading(false)
            }
        }
    }

    fun getLocalSubmission(localSubmissionId: Long, requestCode: Int) {
        getLoaderState().value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val data = taskSubmissionUseCase.getPostTaskSubmission(localSubmissionId)
                // A null entity is treated as an error with the message "Project Not Found", not
                // as an empty success.
                if (data != null) {
                    getLoaderState().value = LoaderState.OnLoading(false)
                    _localSubmission.postValue(ResultState.Success(data = data))
                    // The assignment is published on its own holder only when the saved entity
                    // carries one.
                    data.assignmentData?.let {
                        _localAssignment.postValue(it)
                    }
                } else {
                    _localSubmission.postValue(
                        ResultState.Error(
                            requestCode = requestCode,
                            exception = Exception("Project Not Found")
                        )
                    )
                    getLoaderState().value = LoaderState.OnLoading(false)
                }
            } catch (ex: Throwable) {
                _localSubmission.postValue(
                    ResultState.Error(
                        requestCode = requestCode,
                        exception = ex
                    )
                )
                getLoaderState().value = LoaderState.OnLoading(false)
            }
        }
    }

    fun postSubmission(
        submissionId: Int, agentSubmissionId: Int?,
        assignmentTitleId: Int?, data: Map<String, Any?>,
        startDate: String? = null, requestCode: Int
    ) {
        // With no agent submission, the body sends submissionId, assignmentTitleId and the start
        // date. With agentSubmissionId = 7, it carries only the answers, and the other fields are
        // null.
        val body = if (agentSubmissionId == null) {
            PostSubmissionBody(
                submissionId = submissionId,
                assignmentTitleId = assignmentTitleId, answerSchema = data,
                startFillingAt = startDate
            )
        } else {
            PostSubmissionBody(submissionId = null, assignmentTitleId = null, answerSchema = data)
        }
        getLoaderState().value = LoaderState.OnLoading(true)
        // The block is a closure object that gets agentSubmissionId, this view model, the body and
        // requestCode. The loader is switched on before the launch.
        viewModelScope.launch(
            block = JobTaskSubmissionViewModelPostSubmissionClosure(agentSubmissionId, this, body, requestCode)
        )
    }

    /**
     * Leaves the loader state untouched and reports on _postData without a requestCode. Success
     * carries the response body, and a failed response carries its HTTP code.
     */
    fun updateSubmissionFile(fileId: Int, submissionId: Int) {
        val data = UpdateSubmissionFileBody(submissionId)
        viewModelScope.launch {
            try {
                val response = taskSubmissionUseCase.updateSubmissionFile(fileId, data)
                if (response.isSuccessful) {
                    _postData.postValue(ResultState.Success(data = response.body()))
                } else {
                    _postData.postValue(ResultState.Error(errorCode = response.code()))
                }
            } catch (ex: Throwable) {
                _postData.postValue(ResultState.Error(exception = ex))
            }
        }
    }

    fun getSubmissionDetail(submissionId: Int, requestCode: Int) {
        getLoaderState().value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val data = taskSubmissionUseCase.getSubmissionDetail(submissionId)

                // Forwards every resource update to the detail state holder
                val observer = JobTaskSubmissionViewModelGetSubmissionDetailClosure1x1(
                    this@JobTaskSubmissionViewModel,
                    requestCode
                )
                data.observeForever { resource -> observer(resource) }
            } catch (ex: Throwable) {
                // This runs only if the use-case call itself throws. Failures reported through the
                // observed resource are handled by the closure instead.
                getLoaderState().value = LoaderState.OnLoading(false)
                _dataDetail.postValue(
                    ResultState.Error(
                        requestCode = requestCode,
                        exception = ex
                    )
                )
            }
        }
    }

    /**
     * Saves a submission for later syncing, with status Undefine. It is flagged as an update
     * whenever agentSubmissionId is non-null.
     */
    fun saveFileToLocalStore(
        submissionId: Int, projectId: Int,
        title: String, agentSubmissionId: Int?,
        assignmentData: AssignmentData?,
        submission: SubmissionDetail?,
        schema: List<DynamicView>?,
        longitude: Double, latitude: Double,
        startDate: String? = null
    ) {
        // No try/catch and no LiveData result here, so a failure in the save is not reported to
        // the UI. The current time is passed both as the first argument and as submitTime, and
        // questionSectionSchema is always null.
        viewModelScope.launch {
            taskSubmissionUseCase.savePostTaskSubmission(
                Date().time,
                projectId = projectId,
                submissionId = submissionId,
                title = title,
                agentSubmissionId = agentSubmissionId, assignmentTitleId = assignmentData?.id,
                assignmentData = assignmentData,
                submission = submission, questionSchema = schema, questionSectionSchema = null,
                submitTime = Date().time, longitude = longitude,
                latitude = latitude, status = SyncStatus.Undefine,
                isUpdateSubmissionType = agentSubmissionId != null, startDate = startDate
            )
        }
    }

    /**
     * Only the first call takes effect, and later dates are ignored.
     */
    fun setDateFirstTime(date: Date) {
        if (dateFirstOpen == null) {
            dateFirstOpen = date
        }
    }

    /**
     * The fallback Date is not stored, so two calls made before setDateFirstTime can return
     * different times.
     */
    fun getDateFirstTime(): Date {
        return dateFirstOpen ?: Date()
    }

}
