/*
 * Backs the history screens by building their six tabs and fetching attendance, submission,
 * reimbursement and attendance-correction data through HistoryUseCase, exposing each result as
 * LiveData that wraps a ResultState. Most list fetches turn the shared loaderState on, launch a
 * coroutine in viewModelScope, post Success for a successful Retrofit response or Error with its
 * code and error body otherwise, and turn the loader off on every path. Detail fetches follow the
 * same pattern but leave the loader alone. Submission history is read from LiveData returned by
 * the use case, observed forever through observeUntilCleared, and every such observer is removed
 * in onCleared. historyData sets the paging offset for getSubmissions, so clearHistory must run
 * before reloading from the start.
 */
package com.brirotec.app.presentation.page.history

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.extension.data_type.AttendanceBaseStatus
import com.brirotec.app.core.extension.data_type.getAttendanceStatusResource
import com.brirotec.app.core.extension.data_type.isTaskSubmission
import com.brirotec.app.data.local.entity.SynchronizedStatus
import com.brirotec.app.data.mapper.toPeriod
import com.brirotec.app.data.remote.model.AttendanceData
import com.brirotec.app.data.remote.model.AttendanceDataDetail
import com.brirotec.app.data.remote.model.AttendanceDisputeStatus
import com.brirotec.app.data.remote.model.AttendancePeriode
import com.brirotec.app.data.remote.model.AttendanceResponse
import com.brirotec.app.data.remote.model.BaseResponse
import com.brirotec.app.data.remote.model.DisputeStatusResponse
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.Pager
import com.brirotec.app.data.remote.model.Period
import com.brirotec.app.data.remote.model.PostSubmission
import com.brirotec.app.data.remote.model.Reimbursement
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Submission
import com.brirotec.app.data.remote.model.SubmissionData
import com.brirotec.app.data.remote.model.SubmissionDetail
import com.brirotec.app.presentation.page.history.attendance.AttendanceHistoryFragment
import com.brirotec.app.presentation.page.history.disputestatus.DisputeStatusFragment
import com.brirotec.app.presentation.page.history.reimbursement.ReimbursementHistoryFragment
import com.brirotec.app.presentation.page.history.submission.SubmissionHistoryFragment
import com.brirotec.app.presentation.page.history.task.TaskHistoryFragment
import com.brirotec.app.presentation.page.history.taskreport.HistoryTaskReportFragment
import kotlinx.coroutines.launch
import java.util.Locale

class HistoryViewModel(private val historyUseCase: HistoryUseCase) : BaseViewModel() {

    private val _periodeAttendance = MutableLiveData<ResultState<AttendancePeriode?>>()
    val periodeAttendance: LiveData<ResultState<AttendancePeriode?>> = _periodeAttendance

    private val _historyAttendance = MutableLiveData<ResultState<AttendanceResponse<AttendanceData>?>>()
    val historyAttendance: LiveData<ResultState<AttendanceResponse<AttendanceData>?>> = _historyAttendance

    /**
     * Declared var together with its public counterpart so clearLiveData can replace both with a
     * fresh, empty instance; the same applies to the other detail pairs below.
     */
    private var _historyAttendanceDetail = MutableLiveData<ResultState<AttendanceDataDetail?>>()
    var historyAttendanceDetail: LiveData<ResultState<AttendanceDataDetail?>> = _historyAttendanceDetail

    private val _historyReimbursement = MutableLiveData<ResultState<BaseResponse<Reimbursement>?>>()
    val historyReimbursement: LiveData<ResultState<BaseResponse<Reimbursement>?>> = _historyReimbursement

    private var _historyReimbursementDetail = MutableLiveData<ResultState<Reimbursement?>>()
    var historyReimbursementDetail: LiveData<ResultState<Reimbursement?>> = _historyReimbursementDetail

    private val _historySubmission = MutableLiveData<ResultState<BaseResponse<SubmissionData>?>>()
    val historySubmission: LiveData<ResultState<BaseResponse<SubmissionData>?>> = _historySubmission

    private var _historySubmissionDetail = MutableLiveData<ResultState<SubmissionData?>>()
    var historySubmissionDetail: LiveData<ResultState<SubmissionData?>> = _historySubmissionDetail

    /**
     * Internal rather than private so the observer classes handed to observeUntilCleared, which
     * receive this view model, can post into it; the same holds for _dataDetail, _syncData,
     * _syncedData and historyData.
     */
    internal val _data = MutableLiveData<ResultState<BaseResponse<Submission>>>()
    val submissions: LiveData<ResultState<BaseResponse<Submission>>> = _data
    internal var _dataDetail = MutableLiveData<ResultState<SubmissionDetail?>>()
    var submissionDetail : LiveData<ResultState<SubmissionDetail?>> = _dataDetail
    internal val _syncData = MutableLiveData<List<PostSubmission>>()
    val syncSubmissions: LiveData<List<PostSubmission>> = _syncData
    internal val _syncedData = MutableLiveData<List<SynchronizedStatus>>()
    val synchronizedData = _syncedData

    /**
     * Replaced wholesale on each pagers call, so observers always receive a complete six-entry
     * list.
     */
    private var _pager = MutableLiveData<ArrayList<Pager>>()
    var pager: LiveData<ArrayList<Pager>> = _pager

    /**
     * Submissions loaded so far; its size is the offset for the next getSubmissions page, and
     * getHistoryBatch skips any submission already in it, using equals.
     */
    internal val historyData = arrayListOf<Submission>()

    /**
     * Removals for observers attached with observeForever, run in onCleared.
     */
    private val foreverObserverRemovals = arrayListOf<() -> Unit>()

    /**
     * Pairs each observeForever with a removal lambda that captures both the LiveData and the
     * observer, so onCleared can detach exactly what was attached; observeForever must run on the
     * main thread, which holds because viewModelScope launches on the main dispatcher.
     */
    private fun <T> observeUntilCleared(liveData: LiveData<T>, observer: Observer<in T>) {
        liveData.observeForever(observer)
        foreverObserverRemovals.add { liveData.removeObserver(observer) }
    }

    /**
     * Removes every forever-observer before the base cleanup, because those observers hold this
     * view model and would otherwise keep receiving updates after the screen is gone; clearing the
     * list keeps a second call from removing them twice.
     */
    override fun onCleared() {
        foreverObserverRemovals.forEach { it() }
        foreverObserverRemovals.clear()
        super.onCleared()
    }

    private val _attendanceDispute = MutableLiveData<ResultState<List<DisputeStatusResponse>?>>()
    val attendanceDispute: LiveData<ResultState<List<DisputeStatusResponse>?>> = _attendanceDispute

    private val _attendanceDisputeDetail = MutableLiveData<ResultState<DisputeStatusResponse?>>()
    val attendanceDisputeDetail: LiveData<ResultState<DisputeStatusResponse?>>
        get() = _attendanceDisputeDetail

    /**
     * Resets the paging offset used by getSubmissions to 0 and lets getHistoryBatch fetch every
     * submission again.
     */
    fun clearHistory() {
        historyData.clear()
    }

    /**
     * Swaps in new, empty LiveData for the four detail results, so a screen reopening a detail
     * does not receive the previous item's value; anything still observing the old instances stops
     * getting updates and must observe the new properties again after this call.
     */
    fun clearLiveData() {
        _historyAttendanceDetail = MutableLiveData()
        historyAttendanceDetail = _historyAttendanceDetail
        _dataDetail = MutableLiveData()
        submissionDetail = _dataDetail
        _historyReimbursementDetail = MutableLiveData()
        historyReimbursementDetail = _historyReimbursementDetail
        _historySubmissionDetail = MutableLiveData()
        historySubmissionDetail = _historySubmissionDetail
    }

    /**
     * Passes straight through to the use case, which supplies the branch id.
     */
    fun getCurrentBranch(): Int {
        return historyUseCase.getCurrentBranchId()
    }

    /**
     * Builds the six tabs in a fixed order with indexes 0 to 5, and forwards selectedItemId only
     * to the tab whose index equals selectedTab. For example, selectedTab = 3 gives the id to
     * TaskHistoryFragment and null to the others. Tabs 0 and 2 never receive it, and postValue
     * lets this run off the main thread.
     */
    fun pagers(
        context: Context,
        selectedTab: Int = 0,
        selectedItemId: String? = null
    ) {
        val options = arrayListOf<Pager>()
        options.add(Pager(context.getString(R.string.text_attendance), AttendanceHistoryFragment()))
        options.add(Pager(context.getString(R.string.text_leave_and_day_off), SubmissionHistoryFragment.newInstance(if (selectedTab == 1) selectedItemId else null)))
        options.add(Pager(context.getString(R.string.title_history_task_report), HistoryTaskReportFragment.newInstance()))
        options.add(Pager(context.getString(R.string.text_task), TaskHistoryFragment.newInstance(if (selectedTab == 3) selectedItemId else null)))
        options.add(Pager(context.getString(R.string.title_attendance_correction), DisputeStatusFragment.newInstance(if (selectedTab == 4) selectedItemId else null)))
        options.add(Pager(context.getString(R.string.text_reimburse), ReimbursementHistoryFragment.newInstance(if (selectedTab == 5) selectedItemId else null)))
        _pager.postValue(options)
    }

    fun getAttendancePeriode(numberOfMonth: Int = 6) {
        // Set with value, not posted, so the loader shows before the request starts; the later
        // value assignments run inside viewModelScope on the main thread.
        loaderState.value = LoaderState.OnLoading(true)

        viewModelScope.launch {
            try {
                val response = historyUseCase.getAttendancePeriod(numberOfMonth)
                // isSuccessful is true only for HTTP 2xx; a successful response with an empty body
                // still posts Success carrying null.
                if (response.isSuccessful) {
                    _periodeAttendance.postValue(ResultState.Success(response.body()))
                } else {
                    _periodeAttendance.postValue(ResultState.Error(errorCode = response.code(), data = response.errorBody()))
                }
                loaderState.value = LoaderState.OnLoading(false)
            } catch (t: Throwable) {
                _periodeAttendance.postValue(ResultState.Error(exception = t))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    /**
     * Fetches the attendance list for one period; a null periode is passed through unchanged to
     * the use case.
     */
    fun getAttendanceHistory(periode: String?) {
        loaderState.value = LoaderState.OnLoading(true)

        viewModelScope.launch {
            try {
                val response = historyUseCase.getAttendances(periode)
                if (response.isSuccessful) {
                    _historyAttendance.postValue(ResultState.Success(response.body()))
                } else {
                    _historyAttendance.postValue(ResultState.Error(errorCode = response.code(), data = response.errorBody()))
                }
                loaderState.value = LoaderState.OnLoading(false)
            } catch (t: Throwable) {
                _historyAttendance.postValue(ResultState.Error(exception = t))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    /**
     * Filters an already loaded list locally with no network call. A null filter returns
     * masterData as is. Otherwise the filter is uppercased and mapped to a set of statuses, so
     * "approved" keeps entries whose status maps to APPROVED, any paid leave or sick status, or
     * OVERTIME. An unrecognised filter yields null and the result is an empty list.
     */
    fun getAttendanceHistory(masterData: List<AttendanceData>, filter: String?): List<AttendanceData> {
        if (filter == null) return masterData
        val filters = when (filter.uppercase(Locale.getDefault())) {
            "DAY_OFF" -> listOf(AttendanceBaseStatus.DAY_OFF)
            "WAITING_FOR_CHECKIN" -> listOf(AttendanceBaseStatus.WAITING_FOR_CHECKIN)
            "WAITING_APPROVAL" -> listOf(AttendanceBaseStatus.WAITING_APPROVAL)
            "REJECTED" -> listOf(AttendanceBaseStatus.REJECTED, AttendanceBaseStatus.UNPAID_LEAVE, AttendanceBaseStatus.UNPAID_SICK_LEAVE, AttendanceBaseStatus.UNPAID_SICK)
            "WAITING_FOR_CHECKOUT" -> listOf(AttendanceBaseStatus.WAITING_FOR_CHECKOUT)
            "APPROVED" -> listOf(AttendanceBaseStatus.APPROVED, AttendanceBaseStatus.PAID_LEAVE, AttendanceBaseStatus.PAID_SICK_LEAVE, AttendanceBaseStatus.PAID_SICK, AttendanceBaseStatus.OVERTIME)
            else -> null
        }
        return masterData.filter {
            // An entry with a null status never matches, because the mapped value is then null and
            // the list holds no null.
            filters?.contains(it.status?.getAttendanceStatusResource()) ?: false
        }
    }

    /**
     * Posts only to the detail LiveData and never touches loaderState, so any progress display for
     * the detail is left to the caller.
     */
    fun getAttendanceDetailHistory(id: Int, type: Int) {
        viewModelScope.launch {
            try {
                val response = historyUseCase.getAttendanceDetail(id, type)
                if (response.isSuccessful) {
                    _historyAttendanceDetail.postValue(ResultState.Success(response.body()))
                } else {
                    _historyAttendanceDetail.postValue(ResultState.Error(errorCode = response.code(), data = response.errorBody()))
                }
            } catch (t: Throwable) {
                _historyAttendanceDetail.postValue(ResultState.Error(exception = t))
            }
        }
    }

    /**
     * The filter string goes to the use case unchanged; filtering happens on the server, not
     * locally as in getAttendanceHistory.
     */
    fun getReimbursementHistory(filter: String?) {
        loaderState.value = LoaderState.OnLoading(true)

        viewModelScope.launch {
            try {
                val response = historyUseCase.getReimbursementHistory(filter)
                if (response.isSuccessful) {
                    _historyReimbursement.postValue(ResultState.Success(response.body()))
                } else {
                    _historyReimbursement.postValue(ResultState.Error(errorCode = response.code(), data = response.errorBody()))
                }
                loaderState.value = LoaderState.OnLoading(false)
            } catch (t: Throwable) {
                _historyReimbursement.postValue(ResultState.Error(exception = t))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    /**
     * Like the other detail fetches, reports through ResultState only and leaves the loader alone.
     */
    fun getReimbursementHistoryDetail(requestId: String) {
        viewModelScope.launch {
            try {
                val response = historyUseCase.getReimbursementHistoryDetail(requestId)
                if (response.isSuccessful) {
                    _historyReimbursementDetail.postValue(ResultState.Success(response.body()))
                } else {
                    _historyReimbursementDetail.postValue(ResultState.Error(errorCode = response.code(), data = response.errorBody()))
                }
            } catch (t: Throwable) {
                _historyReimbursementDetail.postValue(ResultState.Error(exception = t))
            }
        }
    }

    fun getHistorySubmission(branchId: String, filterStatus: String?) {
        loaderState.value = LoaderState.OnLoading(true)

        viewModelScope.launch {
            try {
                // Only the branch id and status filter are supplied; the other four arguments are
                // passed as null.
                val response = historyUseCase.getSubmissionHistory(null, null, branchId, null, null, filterStatus)
                if (response.isSuccessful) {
                    _historySubmission.postValue(ResultState.Success(response.body()))
                } else {
                    _historySubmission.postValue(ResultState.Error(errorCode = response.code(), data = response.errorBody()))
                }
                loaderState.value = LoaderState.OnLoading(false)
            } catch (t: Throwable) {
                _historySubmission.postValue(ResultState.Error(exception = t))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    /**
     * Result goes to _historySubmissionDetail, which clearLiveData replaces, so observers must be
     * attached after any clearLiveData call.
     */
    fun getHistorySubmissionDetail(id: Int) {
        viewModelScope.launch {
            try {
                val response = historyUseCase.getSubmissionHistoryDetail(id)
                if (response.isSuccessful) {
                    _historySubmissionDetail.postValue(ResultState.Success(response.body()))
                } else {
                    _historySubmissionDetail.postValue(ResultState.Error(errorCode = response.code(), data = response.errorBody()))
                }
            } catch (t: Throwable) {
                _historySubmissionDetail.postValue(ResultState.Error(exception = t))
            }
        }
    }

    /**
     * The loader is turned off here only when the call itself throws; on success the returned
     * LiveData is observed and its values are handled by the observer passed in, together with
     * isOffline.
     */
    fun getSubmissions(category: String, status: String?, isOffline: Boolean) {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                // The skip is the count of submissions already held in historyData, so with 20
                // items loaded the next call skips 20; the 1 is the schema version. Clearing
                // historyData restarts from 0.
                val currentPage = historyData.size
                // observeForever ties the observer to no lifecycle, so it is removed in onCleared.
                // Each call adds another observer to the LiveData the use case returns.
                observeUntilCleared(historyUseCase.getSubmissions(category, status, currentPage, 1), Observer(HistoryViewModelGetSubmissionsClosure1x1(this@HistoryViewModel, isOffline)))
            } catch (t: Throwable) {
                // A failure to obtain the LiveData becomes an Error carrying the exception, with
                // the loader turned off.
                _data.postValue(ResultState.Error(3, exception = t))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    /**
     * Every call attaches one more forever-observer to the LiveData returned for that id, and all
     * of them stay attached until onCleared.
     */
    fun getSubmissionDetail(submissionId: Int) {
        viewModelScope.launch {
            try {
                observeUntilCleared(historyUseCase.getSubmissionDetail(submissionId), Observer(HistoryViewModelGetSubmissionDetailClosure1x1(this@HistoryViewModel)))
            } catch (t: Throwable) {
                _dataDetail.postValue(ResultState.Error(exception = t))
            }
        }
    }

    /**
     * Collects the flow for as long as viewModelScope lives; calling this again starts a second
     * collector alongside the first.
     */
    fun streamSyncSubmission(type: String) {
        viewModelScope.launch {
            historyUseCase.streamPostSubmission(type).collect(HistoryViewModelStreamSyncSubmissionClosure1x1(this@HistoryViewModel))
        }
    }

    /**
     * Runs only when the use case reports offline mode and the caller passed isOffline as false.
     * Each submission not yet in historyData triggers a detail fetch, with isTaskBase derived from
     * its project category. For example, with three incoming submissions of which one is already
     * held, two fetches start.
     */
    internal fun getHistoryBatch(submissions: List<Submission>, isOffline: Boolean) {
        if (historyUseCase.isOfflineMode() && !isOffline) {
            for (data in submissions.filter { !historyData.contains(it) }) {
                getSubmission(data.id, data.projectCategory.isTaskSubmission())
            }
        }
    }

    /**
     * Each fetch gets its own coroutine and its own forever-observer, removed in onCleared.
     */
    private fun getSubmission(submissionId: Int, isTaskBase: Boolean) {
        viewModelScope.launch {
            observeUntilCleared(historyUseCase.getSubmissionDetail(submissionId), Observer(HistoryViewModelGetSubmissionClosure1x1(isTaskBase, this@HistoryViewModel)))
        }
    }

    /**
     * Converts each period with toPeriod, keeping the server's order; an empty periods list gives
     * an empty result.
     */
    fun mappingPeriode(periodes : AttendancePeriode) : ArrayList<Period> {
        val raws = arrayListOf<Period>()
        periodes.periods.forEach {
            raws.add(it.toPeriod())
        }
        return raws
    }

    /**
     * Calls the use case for its own effects; nothing here reads its result and no LiveData is
     * updated.
     */
    internal fun getQuestion(projectId: Int) {
        viewModelScope.launch {
            historyUseCase.getQuestions(projectId)
        }
    }

    /**
     * Like streamSyncSubmission, collects until the view model is cleared and adds a collector on
     * every call.
     */
    fun streamSyncedStatus() {
        viewModelScope.launch {
            historyUseCase.getSynchronizedStatus(false).collect(HistoryViewModelStreamSyncedStatusClosure1x1(this@HistoryViewModel))
        }
    }

    /**
     * Asks the use case to set every stored synchronized status to true in one call, without
     * waiting on the result here.
     */
    fun setSyncedStatus() {
        viewModelScope.launch {
            historyUseCase.updateAllSynchronizedStatus(true)
        }
    }

    /**
     * Unwraps the response's data field, so a successful response with a null body posts Success
     * with a null list.
     */
    fun getAttendanceDispute(filter: String = "") {
        loaderState.value = LoaderState.OnLoading(true)

        viewModelScope.launch {
            try {
                val response = historyUseCase.getAttendanceDispute(filter)
                if (response.isSuccessful) {
                    _attendanceDispute.postValue(ResultState.Success(response.body()?.data))
                } else {
                    _attendanceDispute.postValue(ResultState.Error(errorCode = response.code(), data = response.errorBody()))
                }

                loaderState.value = LoaderState.OnLoading(false)
            } catch (t: Throwable) {
                _attendanceDispute.postValue(ResultState.Error(exception = t))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    /**
     * Unlike the other detail fetches, this one drives loaderState, turning it on before the
     * request and off on every outcome.
     */
    fun getAttendanceDisputeDetail(disputeId: String) {
        loaderState.value = LoaderState.OnLoading(true)

        viewModelScope.launch {
            try {
                val response = historyUseCase.getAttendanceDisputeDetail(disputeId)
                if (response.isSuccessful) {
                    _attendanceDisputeDetail.postValue(ResultState.Success(response.body()))
                } else {
                    _attendanceDisputeDetail.postValue(ResultState.Error(errorCode = response.code(), data = response.errorBody()))
                }

                loaderState.value = LoaderState.OnLoading(false)
            } catch (t: Throwable) {
                _attendanceDisputeDetail.postValue(ResultState.Error(exception = t))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    /**
     * The outer type is nullable so resetAttendanceDisputeStatus can clear it.
     */
    private val _attendanceDisputeStatus = MutableLiveData<ResultState<AttendanceDisputeStatus?>?>()
    val attendanceDisputeStatus: LiveData<ResultState<AttendanceDisputeStatus?>?>
        get() = _attendanceDisputeStatus

    /**
     * Each call overwrites the previous status; observers see only the latest result for whichever
     * attendanceId was asked last.
     */
    fun getAttendanceDisputeStatus(attendanceId: Int) {
        loaderState.value = LoaderState.OnLoading(true)

        viewModelScope.launch {
            try {
                val response = historyUseCase.getAttendanceDisputeStatus(attendanceId)
                if (response.isSuccessful) {
                    _attendanceDisputeStatus.postValue(ResultState.Success(response.body()))
                } else {
                    _attendanceDisputeStatus.postValue(ResultState.Error(errorCode = response.code(), data = response.errorBody()))
                }
                loaderState.value = LoaderState.OnLoading(false)
            } catch (t: Throwable) {
                _attendanceDisputeStatus.postValue(ResultState.Error(exception = t))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    /**
     * Posts null rather than a ResultState, so observers must handle a null value.
     */
    fun resetAttendanceDisputeStatus() {
        _attendanceDisputeStatus.postValue(null)
    }
}
