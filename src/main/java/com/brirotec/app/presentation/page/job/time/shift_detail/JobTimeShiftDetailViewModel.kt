/*
 * Loads a project and its week-by-week shift list for a shift detail screen and publishes the
 * results through LiveData. getProject requests the project and the current week's shifts
 * together, and responseHandling merges both responses. It replaces each current shift's state
 * with one derived from locally stored time submissions, derives an overall ShiftStatus, and adds
 * or updates that week in the accumulated list. getShifting then loads further weeks one at a
 * time. A shared Calendar holds the week to request next and is advanced only after a successful
 * load, so a failed request is retried for the same week.
 */
package com.brirotec.app.presentation.page.job.time.shift_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.core.extension.data_type.addOrUpdate
import com.brirotec.app.core.extension.data_type.isCheckIn
import com.brirotec.app.core.extension.data_type.isCheckOut
import com.brirotec.app.core.extension.data_type.isCompleted
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.Project
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Shift
import com.brirotec.app.data.remote.model.ShiftDay
import com.brirotec.app.data.remote.model.ShiftStartAndEnd
import com.brirotec.app.data.remote.model.ShiftStatus
import com.brirotec.app.data.remote.model.Shifts
import com.brirotec.app.data.remote.model.Status
import com.brirotec.app.data.remote.model.WeeklyShift
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

class JobTimeShiftDetailViewModel(
    private val jobTimeShiftDetailUseCase: JobTimeShiftDetailUseCase
) : BaseViewModel() {

    /**
     * Carries the project result, and also errors from either load path, including week-paging
     * errors raised in getShifting.
     */
    internal val _project: MutableLiveData<ResultState<Any?>> = MutableLiveData()
    val project: LiveData<ResultState<Any?>> get() = _project
    private val _shifts: MutableLiveData<ResultState<List<WeeklyShift>>> = MutableLiveData()
    val shifts: LiveData<ResultState<List<WeeklyShift>>> get() = _shifts
    internal val _buttonLoadMore: MutableLiveData<Boolean> = MutableLiveData()
    val buttonLoadMore: LiveData<Boolean> get() = _buttonLoadMore
    private val _shiftStatus: MutableLiveData<Pair<ShiftStatus, String?>> = MutableLiveData()
    val shiftStatus: LiveData<Pair<ShiftStatus, String?>> get() = _shiftStatus

    /**
     * Week cursor that starts at the current date. The init block sets Monday as the first day and
     * four minimal days, so WEEK_OF_YEAR follows ISO 8601 week numbering.
     */
    private val calendar: Calendar = Calendar.getInstance()

    /**
     * Holds one WeeklyShift per loaded week. The whole list is reposted on every change.
     */
    private val weeklyShifts = arrayListOf<WeeklyShift>()

    init {
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.minimalDaysInFirstWeek = 4
    }

    /**
     * The observers below are not tied to a lifecycle, so responseHandling runs on every emission
     * of either source. It reads the latest value of both sources, which means one of them may
     * still be null or loading.
     */
    fun getProject(projectId: Int, requestCode: Int) {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val project = jobTimeShiftDetailUseCase.getProject(projectId)
                val shifts = jobTimeShiftDetailUseCase.getListOfShift(projectId, getWeekOfYear())
                project.observeForever { responseHandling(project, shifts, requestCode) }
                shifts.observeForever { responseHandling(project, shifts, requestCode) }
            } catch (e: Throwable) {
                _project.postValue(ResultState.Error(exception = e))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    internal fun responseHandling(
        project: LiveData<Resource<Project>>,
        shifts: LiveData<Resource<Shifts>>,
        requestCode: Int
    ) {
        val valueProject = project.value
        val valueShifts = shifts.value

        // A project error takes priority over a shifts error. If both have failed, the project's
        // code and exception are reported.
        if (valueProject?.status == Status.ERROR || valueShifts?.status == Status.ERROR) {
            val errorCode = if (valueProject?.status == Status.ERROR) valueProject.error?.code()
            else valueShifts?.error?.code()
            val exception = if (valueProject?.status == Status.ERROR) valueProject.exception
            else valueShifts?.exception

            _project.postValue(ResultState.Error(requestCode, errorCode, exception))
            loaderState.value = LoaderState.OnLoading(false)
        } else {
            // Values that are null or still loading also reach this branch, so partial data is
            // published and the loader stays on.
            viewModelScope.launch {
                val projectMapped = valueProject?.data?.copy(
                    current_shifts = mappingCurrentShiftWithLocalState(
                        valueProject.data,
                        valueProject.data?.current_shifts
                    )
                )
                _project.postValue(ResultState.Success(projectMapped))
                setShiftsValue(valueShifts?.data)
                mappingShiftStatus(
                    currentLists = projectMapped?.current_shifts,
                    nextShifts = valueShifts?.data?.data,
                    nextShiftAt = projectMapped?.next_shift_at
                )

                // The week advances and the loader turns off only once both responses have
                // succeeded, so intermediate emissions do not move the cursor.
                if (valueProject?.status == Status.SUCCESS && valueShifts?.status == Status.SUCCESS) {
                    increaseWeekOfYear()
                    loaderState.value = LoaderState.OnLoading(false)
                }
            }
        }
    }

    /**
     * The newest submission by id decides the state. A check-in becomes "check_out" when the
     * project requires checkout, or "complete" otherwise; a check-out becomes "complete"; any
     * other type is kept as it is. With no submissions, the server state is kept, or "" when it is
     * null. The submissions are looked up with project id 0 when the project is null.
     */
    private suspend fun mappingCurrentShiftWithLocalState(
        project: Project?,
        currentShifts: List<Shift>?
    ): List<Shift>? {
        if (currentShifts == null) return null
        val mapped = arrayListOf<Shift>()
        currentShifts.forEach { currentShift ->
            var resultState = currentShift.state ?: ""
            val submissions = jobTimeShiftDetailUseCase
                .getPostTimeSubmissions(project?.id ?: 0, currentShift.agent_id)
                .sortedByDescending { it.id }

            if (submissions.isNotEmpty()) {
                resultState = submissions.first().type
                if (resultState.isCheckIn()) {
                    resultState =
                        if (project?.is_checkout_required == true) "check_out" else "complete"
                } else if (resultState.isCheckOut()) resultState = "complete"
            }

            mapped.add(currentShift.copy(state = resultState))
        }
        return mapped
    }

    private fun getWeekOfYear(): Int {
        return calendar.get(Calendar.WEEK_OF_YEAR)
    }

    /**
     * Calendar.add carries into the next year, so paging past the last week continues with week 1
     * of the following year.
     */
    internal fun increaseWeekOfYear() {
        calendar.add(Calendar.WEEK_OF_YEAR, 1)
    }

    /**
     * The load-more button stays hidden while the request runs. On error it reappears without
     * advancing the week, so pressing it again requests the same week.
     */
    fun getShifting(projectId: Int, requestCode: Int) {
        _buttonLoadMore.value = false
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val shifts = jobTimeShiftDetailUseCase.getListOfShift(projectId, getWeekOfYear())
                shifts.observeForever {
                    when (it.status) {
                        Status.ERROR -> {
                            _buttonLoadMore.value = true
                            _project.postValue(
                                ResultState.Error(
                                    requestCode,
                                    it.error?.code(),
                                    it.exception
                                )
                            )
                            loaderState.value = LoaderState.OnLoading(false)
                        }
                        Status.SUCCESS -> {
                            setShiftsValue(it.data)
                            // This must follow setShiftsValue, because convertToWeeklyShift stamps
                            // the date range from the cursor's current week.
                            increaseWeekOfYear()
                            _buttonLoadMore.value = true
                            loaderState.value = LoaderState.OnLoading(false)
                        }
                        else -> Unit
                    }
                }
            } catch (e: Throwable) {
                _buttonLoadMore.value = true
                _shifts.postValue(ResultState.Error(exception = e))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    /**
     * Groups the shifts by day and labels them with the cursor's week range. Callers must
     * therefore run this before increaseWeekOfYear.
     */
    internal fun setShiftsValue(shifts: Shifts?) {
        val shiftDayList = mappingShifting(shifts)
        val weeklyShift = convertToWeeklyShift(shiftDayList)
        weeklyShifts.addOrUpdate(weeklyShift)
        _buttonLoadMore.value = true
        _shifts.postValue(ResultState.Success(weeklyShifts))
    }

    private fun mappingShiftStatus(
        currentLists: List<Shift>?,
        nextShifts: List<Shift>?,
        nextShiftAt: String?
    ) {
        // Only shifts with a non-null state that is not completed count as pending. Shifts with a
        // null state are ignored.
        val customerNotAcceptedShift = currentLists?.firstOrNull {
            val state = it.state
            state != null && isCompleted(state).not()
        }
        val hasCurrentShift = currentLists?.isNotEmpty() ?: false
        val hasNextShift = nextShifts?.isNotEmpty() == true || nextShiftAt != null

        // The order of the branches matters. For example, no current shifts with a non-null
        // nextShiftAt gives FREE. Current shifts that are all completed, with no upcoming shifts
        // and no nextShiftAt, give DONE. Any pending current shift gives ON_SHIFT.
        val status = when {
            hasCurrentShift.not() && hasNextShift -> ShiftStatus.FREE
            hasCurrentShift.not() -> ShiftStatus.NO_PROJECT
            customerNotAcceptedShift == null && hasNextShift -> ShiftStatus.NEXT_SHIFT
            customerNotAcceptedShift == null -> ShiftStatus.DONE
            else -> ShiftStatus.ON_SHIFT
        }

        _shiftStatus.postValue(Pair(status, nextShiftAt))
    }

    private fun convertToWeeklyShift(shifts: List<ShiftDay>): WeeklyShift {
        val startAndEndWeek = getStartAndEndWeek()
        return WeeklyShift(startAndEndWeek.first, startAndEndWeek.second, shifts)
    }

    /**
     * Uses a separate Calendar so the week cursor is never changed. The start is the Monday of the
     * cursor's week and the end is six days later, which is Sunday. Both keep the cursor's time of
     * day.
     */
    private fun getStartAndEndWeek(): Pair<Date, Date> {
        val calendar = Calendar.getInstance().apply { firstDayOfWeek = Calendar.MONDAY }
        // startWeek
        calendar.time = this.calendar.time
        calendar.set(Calendar.DAY_OF_WEEK, this.calendar.firstDayOfWeek)
        val startWeek = calendar.time
        // EndWeek
        calendar.add(Calendar.DAY_OF_WEEK, 6)
        val endWeek = calendar.time

        return Pair(startWeek, endWeek)
    }

    /**
     * Expects every schedule to hold a start at index 0 and an end at index 1.
     */
    private fun mappingShifting(shifts: Shifts?): List<ShiftDay> {
        val list = arrayListOf<ShiftDay>()

        // mapping
        val hashMap = linkedMapOf<String, ArrayList<Shift>>()
        shifts?.data?.forEach {
            val date = DateHelper.convertResponseTimeToString(
                it.schedule[0],
                DatePattern.SIMPLE_DATE,
                ResponsePattern.SIMPLE_SECOND_TIME_ZONE
            )
            // linkedMapOf keeps days in the order they first appear in the response. Each ShiftDay
            // is dated by the start of its first shift and lists the start and end pairs of all
            // its shifts.
            if (hashMap.containsKey(date).not()) hashMap[date] = arrayListOf(it)
            else hashMap[date]?.add(it)
        }

        // final mapping
        hashMap.forEach {
            val shiftStartAndEnd = it.value.map { item ->
                ShiftStartAndEnd(item.schedule[0], item.schedule[1])
            }
            list.add(ShiftDay(it.value[0].schedule[0], shiftStartAndEnd))
        }

        return list
    }
}
