/*
 * Backs a task-report filter screen with an Orbit MVI container: each public method launches an
 * intent that updates the shared TaskReportListFilterState through reduce or signals the screen
 * through TaskReportListFilterEffect. The two fetch methods call TaskReportUseCase, turn an
 * unsuccessful Retrofit response into an HttpException, and route any failure to an error-dialog
 * effect. Several intents hand their work to separate closure objects.
 */
package com.brirotec.app.presentation.page.task_report.list.filter

import androidx.lifecycle.ViewModel
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.extension.data_type.setEndOfDay
import com.brirotec.app.core.extension.data_type.setStartOfDay
import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.presentation.page.job.TaskReportUseCase
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import retrofit2.HttpException
import java.util.Calendar
import java.util.Date

class TaskReportListFilterViewModel(
    private val taskReportUseCase: TaskReportUseCase
) : ViewModel(), ContainerHost<TaskReportListFilterState, TaskReportListFilterEffect> {

    override val container: Container<TaskReportListFilterState, TaskReportListFilterEffect> =
        container(TaskReportListFilterState())

    fun fetchBranches(query: String? = null) = intent {
        runCatching {
            reduce {
                // The flag is set inside runCatching, so an exception from this point on is routed
                // to onFailure like a failed request.
                state.copy(isLoadingGeneral = true)
            }

            // A successful response with no body or no data gives an empty list rather than a
            // failure.
            taskReportUseCase.getBranches(200, query).run {
                // Throwing here sends a non-successful HTTP status down the same onFailure path as
                // network exceptions.
                if (!isSuccessful) throw HttpException(this)
                else body()?.data.orEmpty()
            }
        }.onSuccess { data ->
            reduce(TaskReportListFilterViewModelFetchBranchesClosure1x2x1(data))
        }.onFailure { throwable ->
            reduce(TaskReportListFilterViewModelFetchBranchesClosure1x3x1)
            postSideEffect(
                TaskReportListFilterEffect.ShowErrorDialog(
                    ResultState.Error(exception = throwable)
                )
            )
        }
    }

    fun fetchShifts() = intent {
        runCatching {
            reduce(TaskReportListFilterViewModelFetchShiftsClosure1x1x1)

            // Both range bounds start from the current time and are then moved by setStartOfDay
            // and setEndOfDay before being formatted.
            val startDate = Calendar.getInstance()
            startDate.setStartOfDay()

            val endDate = Calendar.getInstance()
            endDate.setEndOfDay()

            val startDateString = DateHelper.convertDateToString(startDate.time, DatePattern.POST_DATE_TIME_WITH_MS)
            val endDateString = DateHelper.convertDateToString(endDate.time, DatePattern.POST_DATE_TIME_WITH_MS)
            taskReportUseCase.getBranchShifts(
                startDate = startDateString,
                endDate = endDateString,
                sort = "period",
                hideDayOff = true
            ).run {
                if (!isSuccessful) throw HttpException(this)
                else body()?.data.orEmpty()
            }
        }.onSuccess { data ->
            reduce(TaskReportListFilterViewModelFetchShiftsClosure1x2x1(data))
            // This effect is posted after the reducer has run, so the screen reacts to a state
            // that already holds the fetched shifts.
            postSideEffect(TaskReportListFilterEffect.SuccessFetchSchedule)
        }.onFailure { throwable ->
            reduce(TaskReportListFilterViewModelFetchShiftsClosure1x3x1)
            postSideEffect(
                TaskReportListFilterEffect.ShowErrorDialog(
                    ResultState.Error(exception = throwable)
                )
            )
        }
    }

    fun submitFilter() = intent(TaskReportListFilterViewModelSubmitFilterClosure())

    fun setWorkLocation(selectedBranchId: Int?, selectedBranchName: String?) =
        intent(TaskReportListFilterViewModelSetWorkLocationClosure(selectedBranchId, selectedBranchName))

    /**
     * The dropdown is built from the workLocations map and selectedBranchId as they are in state
     * when this intent runs.
     */
    fun openWorkLocationDialog() = intent {
        postSideEffect(
            TaskReportListFilterEffect.OpenWorkLocationsDialog(
                workLocations = generateDropdownValue(state.workLocations, state.selectedBranchId)
            )
        )
    }

    /**
     * The closure receives this view model along with the query.
     */
    fun searchBranch(query: String?) = intent(TaskReportListFilterViewModelSearchBranchClosure(query, this))

    /**
     * Example: with the map {1 to "A", 2 to "B"} and selectedId 2, this returns A with id 1
     * unselected, then B with id 2 selected. A null selectedId leaves every entry unselected.
     * Entries follow the map's iteration order.
     */
    fun generateDropdownValue(list: Map<Int, String>, selectedId: Int?): List<DropDownValue> =
        list.map {
            DropDownValue(
                value = it.value,
                isSelected = selectedId != null && it.key == selectedId,
                id = it.key
            )
        }

    fun selectReportDate(selectedReportDate: Date?) =
        intent(TaskReportListFilterViewModelSelectReportDateClosure(selectedReportDate))
    fun selectSchedule(selectedShiftId: Int?) = intent(TaskReportListFilterViewModelSelectScheduleClosure(selectedShiftId))
    fun resetSchedule() = intent(TaskReportListFilterViewModelResetScheduleClosure())
}
