/*
 * Loads a project's assignments and its locally stored post-task submissions into LiveData for the
 * screen, and expands assignment periods into single dates. getProjectAssignment turns the shared
 * loader state on, then observes the repository's LiveData and maps each emitted resource to a
 * ResultState, turning the loader off on success or error. getLocalSubmission posts the stored
 * submissions from one coroutine, and the date helpers use no state.
 */
package com.brirotec.app.presentation.page.assignment.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.data.local.entity.PostSubmissionEntity
import com.brirotec.app.data.remote.model.Assignment
import com.brirotec.app.data.remote.model.AssignmentPeriod
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Status
import kotlinx.coroutines.launch
import java.util.Date

class AssignmentListViewModel(private val assignmentListUseCase: AssignmentListUseCase) : BaseViewModel() {

    private val _assignment = MutableLiveData<ResultState<Assignment?>>()
    val assignment: LiveData<ResultState<Assignment?>> = _assignment

    private val _localSubmission = MutableLiveData<List<PostSubmissionEntity>>()
    val localSubmission: LiveData<List<PostSubmissionEntity>> = _localSubmission

    /**
     * Every emission of the returned LiveData is mapped into _assignment, not just the first one.
     */
    fun getProjectAssignment(projectId: Int, status: String, skip: Int, query: String? = null, heading: String? = null) {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val response = assignmentListUseCase.getProjectAssignment(projectId, status, query, heading, skip)
                response.observeForever {
                    when (it.status) {
                        Status.SUCCESS -> {
                            _assignment.postValue(ResultState.Success(it.data))
                            loaderState.value = LoaderState.OnLoading(false)
                        }
                        Status.ERROR -> {
                            _assignment.postValue(ResultState.Error(exception = it.exception, errorCode = it.error?.code()))
                            loaderState.value = LoaderState.OnLoading(false)
                        }
                        // A loading emission passes on any data it already carries as Success, and
                        // the loader stays on.
                        Status.LOADING -> {
                            _assignment.postValue(ResultState.Success(it.data))
                        }
                    }
                }
            } catch (e: Throwable) {
                _assignment.postValue(ResultState.Error(exception = e))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    fun getLocalSubmission(projectId: Int) {
        viewModelScope.launch {
            _localSubmission.postValue(assignmentListUseCase.getPostTaskSubmissions(projectId))
        }
    }

    private fun getDateList(startDate: String, endDate: String) : List<Date> {
        val start = DateHelper.convertStringToDate(startDate)
        val end = DateHelper.convertStringToDate(endDate)

        return DateHelper.getDateRange(start, end)
    }

    /**
     * Builds a flat list in input order. A period with no end date adds only its start date, and
     * any other period adds every date DateHelper.getDateRange yields. For example, one open
     * period followed by a range that yields three dates gives four entries, with duplicates kept.
     */
    fun getAssignmentPeriods(periods: List<AssignmentPeriod>) : List<Date> {
        val arrayList = arrayListOf<Date>()
        periods.forEach { item ->
            if (item.end_date == null) {
                arrayList.add(DateHelper.convertStringToDate(item.start_date))
            } else {
                arrayList.addAll(getDateList(item.start_date, item.end_date))
            }
        }
        return arrayList
    }

    fun isOffline() : Boolean {
        return assignmentListUseCase.isOffline()
    }
}
