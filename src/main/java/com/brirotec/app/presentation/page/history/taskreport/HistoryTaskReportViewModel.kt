/*
 * Drives the task report history screen through an Orbit container: each public call starts an
 * intent that reduces HistoryTaskReportState and posts HistoryTaskReportEffect side effects for
 * the UI. Statistic counts come from the task report repository, and status filter options come
 * from the general repository. List and summary loading is delegated to helper functions and to
 * lazily built paginators, all of which receive this view model.
 */
package com.brirotec.app.presentation.page.history.taskreport

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.general.SystemEnum
import com.brirotec.app.data.remote.model.general.SystemEnumLabel
import com.brirotec.app.data.remote.model.general.SystemEnumType
import com.brirotec.app.data.repository.GeneralRepository
import com.brirotec.app.data.repository.TaskReportRepository
import com.brirotec.app.domain.model.DigitalFormType
import com.brirotec.app.domain.model.DigitalFormType.Companion.toStringValue
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import java.util.Calendar
import java.util.Date

class HistoryTaskReportViewModel(
    private val generalRepository: GeneralRepository,
    internal val taskReportRepository: TaskReportRepository
) : ViewModel(),
    ContainerHost<HistoryTaskReportState, HistoryTaskReportEffect> {

    override val container:
            Container<HistoryTaskReportState, HistoryTaskReportEffect> = container(
        HistoryTaskReportState()
    )

    /**
     * Built on first access and bound to this view model; the same paginator instance is reused on
     * every later access.
     */
    val paginateTaskReport by lazy {
        PaginateTaskReport(this)
    }

    val paginateTaskReportSummary by lazy {
        PaginateTaskReportSummary(this)
    }

    /**
     * The start reducer runs inside runCatching, so a failure in it or in the statistics call
     * reaches onFailure. The count is requested for the Custom and Sales form types only.
     */
    fun fetchWorkingStatistic() = intent {
        runCatching {
            reduce(WorkingStatisticStartReducer)
            taskReportRepository.fetchTaskReportStatistics(
                formType = listOf(
                    DigitalFormType.Custom.toStringValue(),
                    DigitalFormType.Sales.toStringValue()
                )
            )
        }.onSuccess {
            reduce(WorkingStatisticCountReducer(it))
            // A count of zero is still stored, but no FetchData effect is posted, so the UI is not
            // asked to fetch data from here.
            if (it > 0) {
                postSideEffect(HistoryTaskReportEffect.FetchData)
            }
        }.onFailure {
            // The end reducer is applied only on failure; on success the count reducer is applied
            // instead.
            reduce(WorkingStatisticEndReducer)
            postSideEffect(HistoryTaskReportEffect.ShowErrorGeneral(ResultState.Error(exception = it)))
        }
    }

    fun fetchTaskReportSummary(
        startDate: Date? = null,
        endDate: Date? = null,
        status: List<TaskReportHistoryStatus>? = null,
        isRefresh: Boolean = false
    ) = intent {
        fetchTaskReportSummaryBlock(
            isRefresh,
            startDate,
            endDate,
            this@HistoryTaskReportViewModel,
            status
        )
    }

    fun fetchTaskReport(
        refresh: Boolean = false,
        startDate: Date? = null,
        endDate: Date? = null,
        status: List<TaskReportHistoryStatus>? = null,
        name: String? = null
    ) = intent {
        // Delegates to the fetchTaskReport overload that takes this view model; its argument order
        // is view model, refresh, dates, status, name.
        fetchTaskReport(this@HistoryTaskReportViewModel, refresh, startDate, endDate, status, name)
    }

    fun getStatusFilter(type: SystemEnumType) = intent {
        runCatching {
            // The loading dialog is shown before the repository call and hidden here only on
            // failure; on success the collector receives the intent scope to continue.
            postSideEffect(HistoryTaskReportEffect.ShowLoadingDialog(true))
            generalRepository.getSystemEnums(type).asFlow()
        }.onSuccess {
            // Only creating the flow is inside runCatching, so errors thrown while collecting are
            // not turned into the onFailure error effect.
            it.collect(StatusFilterCollector(this, this@HistoryTaskReportViewModel, type))
        }.onFailure {
            postSideEffect(HistoryTaskReportEffect.ShowLoadingDialog(false))
            postSideEffect(HistoryTaskReportEffect.ShowErrorGeneral(ResultState.Error(exception = it)))
        }
    }

    /**
     * Returns four fixed status options whose labels repeat the same Indonesian text in both
     * SystemEnumLabel fields.
     */
    internal fun loadStaticFilters(): List<SystemEnum> {
        return listOf(
            SystemEnum("pending_approval", SystemEnumLabel("Menunggu", "Menunggu")),
            SystemEnum("approve", SystemEnumLabel("Diterima", "Diterima")),
            SystemEnum("reject", SystemEnumLabel("Ditolak", "Ditolak")),
            SystemEnum("need_revision", SystemEnumLabel("Perlu Perbaikan", "Perlu Perbaikan"))
        )
    }

    /**
     * Only the day of month changes, so the current time of day is kept: called on the 10th at
     * 14:30, it returns the 1st at 14:30.
     */
    fun getFirstDateOfCurrentMonth(): Date {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH))
        return calendar.time
    }

    /**
     * Also keeps the current time of day; in a 30-day month, a call at 14:30 returns the 30th at
     * 14:30, not the end of that day.
     */
    fun getEndDateOfCurrentMonth(): Date {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        return calendar.time
    }
}
