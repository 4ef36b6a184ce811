/*
 * Backs the job screen by fetching projects, branch data, leave balances, benefit tags, task
 * reports, drafts and partners through three use cases, and publishing each result as LiveData,
 * mostly wrapped in ResultState success or error values. Most requests launch in viewModelScope
 * and publish with postValue, switching the shared loaderState from BaseViewModel on before the
 * work and off when it ends. Several use case calls return LiveData that is watched with
 * observeForever through separate closure classes, which receive this view model and the request
 * arguments. Projects and shifts held in memory survive between calls until clearProject empties
 * them. Pure helpers turn the calendar into weekday numbers, Monday 1 to Sunday 7, and find the
 * next working day.
 */
package com.brirotec.app.presentation.page.job

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.extension.data_type.TaskBaseStatus
import com.brirotec.app.core.extension.data_type.plus
import com.brirotec.app.data.remote.model.AgentOnboard
import com.brirotec.app.data.remote.model.BaseResponse
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.BranchMonthlyShift
import com.brirotec.app.data.remote.model.CurrentBranch
import com.brirotec.app.data.remote.model.LeavePolicyResponse
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.Project
import com.brirotec.app.data.remote.model.Projects
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.partner.SettingsPartnerResponse
import com.brirotec.app.domain.model.TaskReport
import com.brirotec.app.presentation.page.message.MessagePredefined
import com.brirotec.app.presentation.page.partner.data.PartnerListUiModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class JobViewModel(
    internal val jobUseCase: JobUseCase,
    internal val taskReportUseCase: TaskReportUseCase,
    private val partnerUseCase: PartnerUseCase
) : BaseViewModel() {

    companion object {
        /**
         * Used as the age limit for both draft clean-ups, which pass it with the current time so
         * the use cases can tell which drafts are past it.
         */
        private const val draftTTL = 2592000000L // 30 days in millisecond
    }

    /**
     * Projects already held in memory. Its size is sent with every getProjects request, and
     * getJobBatch skips any project it already contains, matched by equals.
     */
    internal val projectData = ArrayList<Project>()
    private val shiftsData = arrayListOf<BranchMonthlyShift>()

    /**
     * Observers get a ResultState carrying the request code, so one screen can tell which caller a
     * result belongs to.
     */
    internal val _projects = MutableLiveData<ResultState<Projects?>>()
    fun getProjects(): LiveData<ResultState<Projects?>> = _projects

    /**
     * Besides draft-count results, this also receives the errors from deleteExpiredDrafts,
     * deleteExpiredTaskReportDrafts and fetchGeneralTime.
     */
    internal val _projectList = MutableLiveData<ResultState<List<Project>>>()
    fun getProjectList(): LiveData<ResultState<List<Project>>> = _projectList

    internal val _currentBranch = MutableLiveData<ResultState<CurrentBranch?>>()
    val currentBranch: MutableLiveData<ResultState<CurrentBranch?>> = _currentBranch

    private val _leavesBalance = MutableLiveData<ResultState<List<LeavePolicyResponse>?>>()
    val leavesBalance: MutableLiveData<ResultState<List<LeavePolicyResponse>?>> = _leavesBalance

    private val _isLoaded = MutableLiveData<Boolean>()
    fun isLoadedData(): MutableLiveData<Boolean> = _isLoaded

    /**
     * Nullable on purpose: resetExistingBranch posts null so observers can tell a cleared state
     * apart from a success or error.
     */
    private val _existingBranch = MutableLiveData<ResultState<CurrentBranch?>?>()
    val existingBranch: LiveData<ResultState<CurrentBranch?>?>
        get() = _existingBranch

    private val _benefitTag = MutableLiveData<ResultState<BaseResponse<String>?>>()
    fun getBenefitTag(): MutableLiveData<ResultState<BaseResponse<String>?>> = _benefitTag

    fun isEffectiveWorkingDayEnable() = jobUseCase.isEffectiveWorkingDayEnable()

    /**
     * Emptying projectData also resets the first argument of the next getProjects request to 0.
     */
    fun clearProject() {
        projectData.clear()
        shiftsData.clear()
    }

    fun saveAttendanceId(id: Int?) {
        if (id != null) jobUseCase.saveAttendance(id)
    }

    fun saveExistingBranch(existingBranch: JobExistingBranch) {
        jobUseCase.saveExistingBranch(existingBranch)
    }

    fun getExistingBranch() = jobUseCase.getExistingBranch()

    fun saveCurrentBranch(id: Int) {
        jobUseCase.saveCurrentBranch(id)
    }

    fun clearCurrentBranch() {
        jobUseCase.clearCurrentBranch()
    }

    /**
     * The loader is set on the calling thread before launching. The result flows through the
     * returned LiveData into the closure, which is given the request code and offline flag. Only a
     * throw while starting the request lands in the catch block.
     */
    fun getProjects(requestCode: Int, isOfflineState: Boolean) {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val data = jobUseCase.getProjects(projectData.size, 1)
                data.observeForever(Observer(JobViewModelGetProjectsClosure1x1(this@JobViewModel, requestCode, isOfflineState)))
            } catch (e: Throwable) {
                _projects.postValue(ResultState.Error(requestCode, exception = e))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    fun getCurrentBranch(requestCode: Int) {
        viewModelScope.launch {
            try {
                // The constant 7 is passed to the use case unchanged, and the result is handled by
                // the closure with the request code.
                jobUseCase.getCurrentBranch(7).observeForever(Observer(JobViewModelGetCurrentBranchClosure1x1(this@JobViewModel, requestCode)))
            } catch (e: Throwable) {
                _currentBranch.postValue(ResultState.Error(requestCode, exception = e))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    /**
     * HTTP failures post the response code and error body. Thrown exceptions post error code 0, so
     * code 0 marks a failure with no HTTP response.
     */
    fun getCurrentBranch() {
        viewModelScope.launch {
            try {
                val response = jobUseCase.getCurrentBranch()
                if (response.isSuccessful) {
                    _existingBranch.postValue(ResultState.Success(response.body()))
                } else {
                    _existingBranch.postValue(ResultState.Error(errorCode = response.code(), data = response.errorBody()))
                }
            } catch (e: Throwable) {
                _existingBranch.postValue(ResultState.Error(0, exception = e))
            }
        }
    }

    fun resetExistingBranch() {
        viewModelScope.launch {
            _existingBranch.postValue(null)
        }
    }

    /**
     * A successful response with a null body still posts Success, but with null data.
     */
    fun getLeavesBalance() {
        viewModelScope.launch {
            try {
                val response = jobUseCase.getLeavesBalance()
                if (response.isSuccessful) {
                    val data: BaseResponseData<LeavePolicyResponse>? = response.body()
                    _leavesBalance.postValue(ResultState.Success(data?.data))
                } else {
                    _leavesBalance.postValue(ResultState.Error(errorCode = response.code(), data = response.errorBody()))
                }
            } catch (e: Throwable) {
                _leavesBalance.postValue(ResultState.Error(0, exception = e))
            }
        }
    }

    fun setReadChat() {
        jobUseCase.saveExistingUnreadChat(false)
    }

    fun isExistingUnReadChat() = jobUseCase.getExistingUnreadChat()

    /**
     * These two flags are set elsewhere; checkProjectLoaded reports true only once both are true.
     */
    internal var isLoadedProject = false
    internal var isLoadedCurrentBranch = false

    internal fun checkProjectLoaded() {
        _isLoaded.postValue(isLoadedProject && isLoadedCurrentBranch)
    }

    /**
     * Runs only when the use case reports offline mode enabled and the caller is not already in
     * the offline state. Each project not yet in projectData gets its training and detail
     * requested, each in its own coroutine.
     */
    internal fun getJobBatch(projects: List<Project>, isOfflineState: Boolean) {
        if (jobUseCase.isOfflineMode() && !isOfflineState) {
            projects.filterNot { projectData.contains(it) }.forEach { project ->
                getTraining(project)
                getProjectDetail(project)
            }
        }
    }

    private fun getTraining(project: Project) {
        viewModelScope.launch {
            jobUseCase.getTraining(project.id)
        }
    }

    private fun getProjectDetail(project: Project) {
        viewModelScope.launch {
            jobUseCase.getProject(project.id).observeForever(Observer(JobViewModelGetProjectDetailClosure1x1(this@JobViewModel)))
        }
    }

    internal fun getShift(projectId: Int) {
        // Monday as first day with at least 4 days in the first week gives ISO-style week numbers.
        // For example, if the year starts on a Friday, its first three days still count as the
        // last week of the previous year.
        val calendar = Calendar.getInstance().apply {
            firstDayOfWeek = Calendar.MONDAY
            minimalDaysInFirstWeek = 4
        }
        val week = calendar.get(Calendar.WEEK_OF_YEAR)
        viewModelScope.launch {
            jobUseCase.getListOfShift(projectId, week)
        }
    }

    internal fun getQuestion(projectId: Int) {
        viewModelScope.launch {
            jobUseCase.getQuestions(projectId)
        }
    }

    internal fun getAssignments(projectId: Int, hasLeads: Boolean) {
        // Projects with leads query four review states, the others only achieved and not achieved.
        // The list goes to the closure together with the project id.
        val type = if (hasLeads) listOf(
            "undone",
            "rejected",
            "pending",
            "approved"
        ) else listOf("not_achieved", "achieved")
        viewModelScope.launch(block = JobViewModelGetAssignmentsClosure(type, this, projectId))
    }

    /**
     * Starts one request per TaskBaseStatus value, each from offset 0 for schema version 1. Every
     * response reposts the whole project list, so observers may receive several updates.
     */
    internal fun getAssignmentHistory(assignmentId: Int?) {
        TaskBaseStatus.values().forEach { status ->
            viewModelScope.launch {
                // The status name is lowercased with the default locale and sent as the status
                // filter.
                jobUseCase.getAssignmentHistory(
                    "task",
                    assignmentId,
                    status.name.lowercase(Locale.getDefault()),
                    0,
                    1
                ).observeForever(Observer(JobViewModelGetAssignmentHistoryClosure1x1x1(this@JobViewModel)))
            }
        }
    }

    internal fun getSubmissionDetail(submissionId: Int) {
        viewModelScope.launch {
            jobUseCase.getSubmissionDetail(submissionId)
        }
    }

    fun isReimbursementReady() = jobUseCase.isReimbursementEnable()

    fun saveIsWithShift(isWithShift: Boolean) {
        jobUseCase.saveWithShift(isWithShift)
    }

    /**
     * The timeout counter is reset only when the stored onboarding time formats differently from
     * today and the counter has reached 2. The return value then reads the counter again, so the
     * reset must come first. Example: counter 2 and stored time from an earlier day gives a reset
     * to 0, so the prompt shows if onboardData asks for it. With counter 2 on the same day it
     * stays hidden.
     */
    fun showSelfieOnboardingTime(onboardData: AgentOnboard?): Boolean {
        val selfieOnboardingTime = isSelfieOnboardTime() && isMaxTimeOut()
        if (selfieOnboardingTime) {
            jobUseCase.setSelfieOnboardTimeout(0)
        }
        return onboardData?.showSelfieOnboard == true && !isMaxTimeOut()
    }

    private fun isMaxTimeOut() = jobUseCase.getSelfieOnboardTimeout() >= 2

    /**
     * With no stored time this returns true, treating a missing time as a different day. Otherwise
     * both times are formatted with the same pattern and compared as strings.
     */
    private fun isSelfieOnboardTime(): Boolean {
        return jobUseCase.getSelfieOnboardingTime()?.let { timeOfDay ->
            val currentDate =
                DateHelper.convertDateToString(Date(), DatePattern.SIMPLE_DATE)
            val onboardingDate =
                DateHelper.convertDateToString(Date(timeOfDay), DatePattern.SIMPLE_DATE)
            currentDate != onboardingDate
        } ?: true
    }

    fun removeExistingBranch() {
        jobUseCase.removeExistingBranch()
    }

    fun mapCurrentDay(): Int {
        // Calendar gives Sunday 1 through Saturday 7. Subtracting 1 makes Monday 1 and Sunday 0,
        // and Sunday is then moved to 7.
        val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
        return if (currentDay == 0) 7 else currentDay
    }

    /**
     * Returns a date a whole number of days ahead: the next working day after today, or tomorrow
     * when the list is null or empty.
     */
    fun findNextWorkingDay(effectiveWorkingDays: List<Int>?): Date {
        val currentDay = mapCurrentDay()
        if (effectiveWorkingDays != null) {
            val indexDay = effectiveWorkingDays.indexOf(currentDay)
            if (indexDay != -1) {
                // Today is a working day, so the answer is the next entry after today in the list.
                return sumDifferentDay(indexDay, effectiveWorkingDays, currentDay)
            } else {
                // Today is not in the list. Walk forward from today, wrapping 7 to 1, until a
                // listed day is found. Example: today Wednesday 3 and list [1] checks 3, 4, 5, 6,
                // 7 and then 1.
                var day = currentDay
                var index = -1
                var checkedDays = 0
                // Look at each day of the week at most once
                while (index == -1 && checkedDays < 7) {
                    index = effectiveWorkingDays.indexOf(day)
                    if (day == 7) day = 1 else day += 1
                    checkedDays++
                }
                if (index != -1) {
                    val nextDay = effectiveWorkingDays[index]
                    // A weekday earlier than today lies in the next week. For the example above,
                    // (7 - 3) + 1 = 5 days ahead, which is Monday. For list [5] and today 3 the
                    // offset is 5 - 3 = 2.
                    return Date().plus(if (nextDay < currentDay) (7 - currentDay) + nextDay else nextDay - currentDay)
                }
            }
        }
        return Date().plus(1)
    }

    /**
     * The offsets assume effectiveWorkingDays is in ascending weekday order. With list [1,3,5]:
     * today 3 moves to 5, so 2 days. Today 5 is the last entry, so it wraps to (7 - 5) + 1 = 3
     * days, which is Monday.
     */
    private fun sumDifferentDay(indexDay: Int, effectiveWorkingDays: List<Int>, today: Int): Date {
        val isToday: Boolean = effectiveWorkingDays[indexDay] < today
        val isLastDay: Boolean = indexDay == effectiveWorkingDays.size - 1
        return when {
            isToday -> {
                Date().plus(((7 - today) + effectiveWorkingDays[indexDay]))
            }
            isLastDay -> {
                Date().plus((7 - effectiveWorkingDays[indexDay]) + effectiveWorkingDays[0])
            }
            else -> {
                Date().plus(effectiveWorkingDays[indexDay + 1] - effectiveWorkingDays[indexDay])
            }
        }
    }

    /**
     * A successful response with a null body posts nothing but still clears the loader.
     */
    fun getBenefitTagRecommendation() {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val response = jobUseCase.getBenefitTagRecomendation()
                if (response.isSuccessful) {
                    response.body()?.let {
                        _benefitTag.postValue(ResultState.Success(it))
                    }
                } else {
                    _benefitTag.postValue(ResultState.Error(errorCode = response.code(), data = response.errorBody()))
                }
                loaderState.value = LoaderState.OnLoading(false)
            } catch (e: Throwable) {
                _benefitTag.postValue(ResultState.Error(exception = e))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    fun isShowBannerSection() = jobUseCase.isShowBannerSection()

    fun setBenefitTag(tags: List<String>) = jobUseCase.setBenefitTag(tags)

    fun getQiscusAvailable(onQiscusAvailable: (Boolean) -> Unit) {
        jobUseCase.getQiscusAvailable(onQiscusAvailable)
    }

    fun isEnableQiscus() = jobUseCase.isEnableQiscus()

    private val _dataForPredefined = MutableLiveData<MessagePredefined>()
    fun getDataForPredefined(): LiveData<MessagePredefined> = _dataForPredefined
    fun setCurrentDataForPredefined(branch: CurrentBranch?, projects: List<Project>) {
        _dataForPredefined.postValue(
            MessagePredefined(
                branch = branch,
                projects = projects
            )
        )
    }

    fun setLastAnnouncementId(announcementId: Int) {
        jobUseCase.setLastAnnouncementId(announcementId)
    }

    fun getLastAnnouncementId() = jobUseCase.getLastAnnouncementId()

    /**
     * Draft counts are read one project at a time. A missing account id becomes -1. Any failure
     * discards the whole list and posts an error instead of partial counts.
     */
    fun fetchTotalDraft(projects: List<Project>) {
        viewModelScope.launch {
            runCatching {
                loaderState.postValue(LoaderState.OnLoading(true))
                val accountId = jobUseCase.getAccountId() ?: -1
                projects.map { project ->
                    val totalDraft = jobUseCase.getTotalDraft(project.id, accountId)
                    project.copy(totalDraft = totalDraft)
                }
            }.onSuccess { projectDraft ->
                loaderState.postValue(LoaderState.OnLoading(false))
                _projectList.postValue(ResultState.Success(projectDraft))
            }.onFailure { e ->
                loaderState.postValue(LoaderState.OnLoading(false))
                _projectList.postValue(ResultState.Error(exception = e))
            }
        }
    }

    /**
     * onSuccess runs only after the deletion finishes without throwing. A failure posts to the
     * project list state and skips the callback.
     */
    fun deleteExpiredDrafts(onSuccess: () -> Unit) {
        viewModelScope.launch {
            runCatching {
                loaderState.postValue(LoaderState.OnLoading(true))
                val currentTimeInMillis = Calendar.getInstance().timeInMillis
                jobUseCase.deleteExpiredDraft(draftTTL, currentTimeInMillis)
            }.onSuccess {
                loaderState.postValue(LoaderState.OnLoading(false))
                onSuccess.invoke()
            }.onFailure { e ->
                loaderState.postValue(LoaderState.OnLoading(false))
                _projectList.postValue(ResultState.Error(exception = e))
            }
        }
    }

    /**
     * The current time defaults to the device clock, but callers can pass another time, for
     * example a server time from fetchGeneralTime.
     */
    fun deleteExpiredTaskReportDrafts(currentTimeInMillis: Long = Calendar.getInstance().timeInMillis, onSuccess: () -> Unit) {
        viewModelScope.launch {
            runCatching {
                loaderState.postValue(LoaderState.OnLoading(true))
                taskReportUseCase.deleteExpiredDraft(draftTTL, currentTimeInMillis)
            }.onSuccess {
                loaderState.postValue(LoaderState.OnLoading(false))
                onSuccess.invoke()
            }.onFailure { e ->
                loaderState.postValue(LoaderState.OnLoading(false))
                _projectList.postValue(ResultState.Error(exception = e))
            }
        }
    }

    internal val _taskReport = MutableLiveData<List<TaskReport>?>()
    fun getTaskReport(): LiveData<List<TaskReport>?> = _taskReport

    /**
     * collect suspends this coroutine for as long as the flow emits. Each emission is handled by
     * TaskReportCollector, which gets the request date, branch and shift. Upstream errors go to
     * the catch closure.
     */
    fun fetchTaskReport(branchId: Int, date: String?, shiftId: Int?) {
        viewModelScope.launch {
            loaderState.postValue(LoaderState.OnLoading(true))
            taskReportUseCase.getTaskReportAssignmentList(
                branchId = branchId,
                date = date,
                limit = 1,
                skip = 0,
                shiftId = shiftId
            ).catch(JobViewModelFetchTaskReportClosure1x1(this@JobViewModel))
                .collect(TaskReportCollector(this@JobViewModel, this, date, branchId, shiftId))
        }
    }

    /**
     * Formats with the fixed pattern yyyy-MM-dd. A null date gives null instead of an empty
     * string.
     */
    fun formatTaskReportDate(date: Date?): String? {
        return if (date != null) {
            val stringDate = DateHelper.convertDateToString(date, "yyyy-MM-dd")
            stringDate
        } else {
            null
        }
    }

    private val _currentDate = MutableLiveData<Date>()
    fun getCurrentDate(): LiveData<Date> = _currentDate

    /**
     * The fetched time is posted as-is. Errors go to the project list state, not to the date
     * LiveData.
     */
    fun fetchGeneralTime() {
        viewModelScope.launch {
            runCatching {
                loaderState.postValue(LoaderState.OnLoading(true))
                taskReportUseCase.fetchGeneralTime()
            }.onSuccess { currentDate ->
                loaderState.postValue(LoaderState.OnLoading(false))
                _currentDate.postValue(currentDate)
            }.onFailure { e ->
                loaderState.postValue(LoaderState.OnLoading(false))
                _projectList.postValue(ResultState.Error(exception = e))
            }
        }
    }

    internal val _partners = MutableLiveData<ResultState<PartnerListUiModel>>()
    fun getPartners(): LiveData<ResultState<PartnerListUiModel>> = _partners

    /**
     * A longitude without a latitude is sent with latitude 0.0. A missing longitude drops the area
     * point even if a latitude is given.
     */
    fun getPartners(lon: Double?, lat: Double?) {
        val areaPoint = if (lon != null) Pair(lon, lat ?: 0.0) else null
        viewModelScope.launch {
            runCatching {
                loaderState.postValue(LoaderState.OnLoading(true))
                partnerUseCase.getPartners(
                    longLat = areaPoint,
                    limit = 10
                )
            }.onSuccess { flow ->
                loaderState.postValue(LoaderState.OnLoading(false))
                // runCatching only covers obtaining the flow. Errors raised while the flow emits
                // are handled by this catch operator instead. The loader is cleared again on every
                // emission, so repeated emissions leave it off.
                flow.catch { throwable ->
                    loaderState.postValue(LoaderState.OnLoading(false))
                    _partners.postValue(ResultState.Error(exception = throwable))
                }.collect {
                    loaderState.postValue(LoaderState.OnLoading(false))
                    _partners.postValue(ResultState.Success(it))
                }
            }.onFailure { e ->
                loaderState.postValue(LoaderState.OnLoading(false))
                _partners.postValue(ResultState.Error(exception = e))
            }
        }
    }

    internal val _settingsPartners = MutableLiveData<ResultState<SettingsPartnerResponse>>()
    fun getSettingsPartners(): LiveData<ResultState<SettingsPartnerResponse>> = _settingsPartners

    /**
     * Uses the same flow handling as getPartners: a failure to get the flow, or an error inside
     * it, posts Error, and each emitted value posts Success.
     */
    fun getSettingsPartner() {
        viewModelScope.launch {
            runCatching {
                loaderState.postValue(LoaderState.OnLoading(true))
                partnerUseCase.getSettingsPartner()
            }.onSuccess { flow ->
                loaderState.postValue(LoaderState.OnLoading(false))
                flow.catch { throwable ->
                    loaderState.postValue(LoaderState.OnLoading(false))
                    _settingsPartners.postValue(ResultState.Error(exception = throwable))
                }.collect {
                    loaderState.postValue(LoaderState.OnLoading(false))
                    _settingsPartners.postValue(ResultState.Success(it))
                }
            }.onFailure { e ->
                loaderState.postValue(LoaderState.OnLoading(false))
                _settingsPartners.postValue(ResultState.Error(exception = e))
            }
        }
    }
}
