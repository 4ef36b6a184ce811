/*
 * Hosts the task-report history page as a Compose screen inside a Fragment. State from an Orbit
 * view model drives the screen, and the screen's clicks go back to the view model or open detail
 * activities. Side effects from the view model arrive in handleEffect, which can start the first
 * fetches, report errors, open the status filter, append summary pages to the dialog or toggle the
 * loading dialog. Choosing a date range or a set of statuses triggers a refreshed fetch of both
 * the summary and the report list. onViewCreated registers the side-effect observer before it
 * calls fetchWorkingStatistic.
 */
package com.brirotec.app.presentation.page.history.taskreport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.util.Pair
import com.google.android.material.datepicker.MaterialDatePicker
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseFragment
import com.brirotec.app.core.base.ErrorHandlerImpl
import com.brirotec.app.core.extension.data_type.ErrorHandler
import com.brirotec.app.core.extension.data_type.handleErrorCode
import com.brirotec.app.core.extension.data_type.handleThrowable
import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.data.remote.model.general.SystemEnum
import com.brirotec.app.data.remote.model.general.SystemEnumType
import com.brirotec.app.domain.model.DigitalFormType
import com.brirotec.app.presentation.adapter.TaskReportSummaryAdapter
import com.brirotec.app.presentation.dialog.DropDownDialog
import com.brirotec.app.presentation.dialog.GeneralDialog
import com.brirotec.app.presentation.dialog.SimpleListDialog
import com.brirotec.app.presentation.page.history.taskreport.detail.custom.HistoryTaskReportCustomDetailActivity
import com.brirotec.app.presentation.page.history.taskreport.detail.sales.HistoryTaskReportSalesDetailActivity
import com.brirotec.app.presentation.page.history.taskreport.TaskReportHistoryStatus.Companion.toTaskReportHistoryStatus
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.viewmodel.observe
import java.util.Date

class HistoryTaskReportFragment : BaseFragment() {

    private val viewModel by viewModel<HistoryTaskReportViewModel>()

    /**
     * Lazy, because requireActivity throws while the fragment is detached. The handler is built on
     * the first error effect, which can only arrive while the view is observed.
     */
    private val errorHandler: ErrorHandler by lazy {
        ErrorHandlerImpl(requireActivity())
    }

    /**
     * One dialog instance is reused for every "see all" click. Its loadMore is bound to the
     * summary paginator. The pages that load produce AddSummaryItemsToDialog effects, which append
     * to this same instance.
     */
    private val summaryAllDialog: SimpleListDialog<TaskReportSummaryItem> by lazy {
        SimpleListDialog.newInstance(
            title = getString(R.string.title_task_report_summary),
            adapter = TaskReportSummaryAdapter(),
            loadMore = viewModel.paginateTaskReportSummary::loadNextPage,
        )
    }

    private val generalDialog: GeneralDialog by lazy {
        GeneralDialog(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view is destroyed, not the fragment
            // itself. This keeps the composition from outliving its view while the fragment sits
            // on the back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner),
            )
            setContent {
                // Each new state emitted by the view model recomposes the screen with the fields
                // passed below.
                val state by viewModel.collectAsState()
                HistoryTaskReportScreen(
                    paginationState = state.paginationTaskReportState,
                    isHaveSubmission = state.isAgentHaveSubmission,
                    isLoadingGeneral = state.isLoadingToolbar,
                    filterDateStart = state.filter.startDate,
                    filterDateEnd = state.filter.endDate,
                    isFilterStatusApplied = state.isFilterStatusApplied,
                    totalTaskReportSummary = state.totalTaskReportSummary,
                    taskReportSummaries = state.taskReportSummaries,
                    taskReports = state.taskReports,
                    onClickTaskReport = ::onClickTaskReport,
                    onClickFilterStatus = ::onClickFilterStatus,
                    onClickFilterDate = ::onClickFilterDate,
                    onCLickSeeAllSummary = ::onClickSeeAllSummary,
                    onLoadNextPageTaskReport = viewModel.paginateTaskReport::loadNextPage,
                    onRetryFetchTaskReport = viewModel.paginateTaskReport::retry,
                    onRefreshPage = viewModel::fetchWorkingStatistic,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so effects are delivered only while the view exists. It is
        // registered before the fetch call that follows.
        viewModel.observe(viewLifecycleOwner, sideEffect = ::handleEffect)
        viewModel.fetchWorkingStatistic()
    }

    internal fun handleEffect(effect: HistoryTaskReportEffect) {
        when (effect) {
            // Both fetches use the bounds of the current month and refresh flags, so each starts
            // over rather than appending to earlier results.
            HistoryTaskReportEffect.FetchData -> {
                viewModel.fetchTaskReportSummary(
                    startDate = viewModel.getFirstDateOfCurrentMonth(),
                    endDate = viewModel.getEndDateOfCurrentMonth(),
                    isRefresh = true
                )

                viewModel.fetchTaskReport(
                    refresh = true,
                    startDate = viewModel.getFirstDateOfCurrentMonth(),
                    endDate = viewModel.getEndDateOfCurrentMonth(),
                )
            }

            is HistoryTaskReportEffect.ShowErrorGeneral -> {
                // The same result state is passed to both handlers in turn.
                effect.resultState.handleThrowable(errorHandler)
                effect.resultState.handleErrorCode(errorHandler)
            }
            is HistoryTaskReportEffect.OpenStatusFilter ->{
                openStatusFilter(effect.items, effect.selected)
            }
            is HistoryTaskReportEffect.AddSummaryItemsToDialog -> {
                summaryAllDialog.addItems(effect.summaryItems)
            }
            is HistoryTaskReportEffect.ShowLoadingDialog -> {
                handleLoadingDialog(effect.isLoading)
            }
        }
    }

    private fun onClickTaskReport(id: String, digitalFormType: DigitalFormType) {
        // The detail screens take an Int id. For example, "42" opens id 42, while a non-numeric id
        // such as "abc" makes the click do nothing.
        val intId = id.toIntOrNull() ?: return
        when (digitalFormType) {
            DigitalFormType.Sales -> {
                HistoryTaskReportSalesDetailActivity.startActivity(
                    requireContext(),
                    intId
                )
            }

            DigitalFormType.Custom -> {
                val intent =
                    HistoryTaskReportCustomDetailActivity.generateIntent(requireContext(), intId)
                startActivity(intent)
            }

            // Stock reports have no detail screen here; the click only shows the coming-soon
            // dialog.
            DigitalFormType.Stock -> {
                showComingSoonTaskReportDialog()
            }
        }
    }

    private fun onClickFilterStatus() {
        viewModel.getStatusFilter(SystemEnumType.SUBMISSION_STATUS)
    }

    internal fun onClickFilterDate(startDate: Date?, endDate: Date?) {
        // The picker opens with the current filter range as epoch milliseconds. Either end is null
        // when that filter date is null.
        MaterialDatePicker.Builder
            .dateRangePicker()
            .setSelection(Pair(startDate?.time, endDate?.time))
            .build()
            .apply {
                // On confirm, the chosen range arrives as a Pair of millisecond values in
                // handleSelectedFilterDate.
                addOnPositiveButtonClickListener(
                    ::handleSelectedFilterDate
                )
            }
            .show(childFragmentManager, null)
    }

    internal fun onClickSeeAllSummary(taskReportSummaries: List<TaskReportSummaryItem>) {
        // The list passed from the screen replaces whatever the shared dialog showed before. Later
        // pages are then appended by addItems.
        summaryAllDialog.setItems(taskReportSummaries)
        summaryAllDialog.show(childFragmentManager, null)
    }

    private fun handleLoadingDialog(isLoading: Boolean) {
        if (isLoading) {
            showLoadingDialog()
        } else {
            hideLoadingDialog()
        }
    }

    private fun openStatusFilter(
        filters: List<SystemEnum>,
        selected: List<TaskReportHistoryStatus>?
    ) {
        // Multi-choice dropdown; after a selection the full list is handed to
        // handleSelectedFilterStatus.
        DropDownDialog(
            requireContext(),
            isSingleChoice = false,
            callback = ::handleSelectedFilterStatus,
        ).show(
            title = "Status",
            list = ArrayList(filters.map {
                // An entry is pre-ticked only when a selection exists and one of its enum values
                // equals this filter's value; with a null selection nothing is ticked. The id is
                // the hash code of the value.
                DropDownValue(
                    value = it.label.id,
                    isSelected = selected?.map { it.enum } != null && selected.map { it.enum }
                        .contains(it.value),
                    id = it.value.hashCode(),
                )
            }),
        )
    }

    internal fun handleSelectedFilterStatus(selectedFilter: List<DropDownValue>) {
        // Only the ticked entries are kept. If none are ticked, an empty status list is sent to
        // both fetches.
        val selected = selectedFilter.filter { it.isSelected }

        val selectedStatus = selected.map {
            it.value.toTaskReportHistoryStatus()
        }

        // Only the status is passed here; the date arguments are left to the view model's
        // defaults.
        viewModel.fetchTaskReportSummary(status = selectedStatus, isRefresh = true)
        viewModel.fetchTaskReport(
            refresh = true,
            status = selectedStatus,
        )
    }

    private fun handleSelectedFilterDate(value: androidx.core.util.Pair<Long, Long>) {
        // Each Date is created and then has its time replaced with the picker's millisecond value,
        // so the current time it starts with is discarded.
        val startDate = Date()
        val endDate = Date()
        startDate.time = value.first
        endDate.time = value.second

        // The same range goes to both the summary and the report list, so the two stay in step.
        viewModel.fetchTaskReportSummary(startDate, endDate, isRefresh = true)
        viewModel.fetchTaskReport(
            refresh = true,
            startDate = startDate,
            endDate = endDate,
        )
    }

    private fun showComingSoonTaskReportDialog() {
        // The button callback is empty, so the dialog only informs the user.
        generalDialog.showDialog(
            iconRes = R.drawable.ic_home_no_job,
            title = getString(R.string.title_coming_soon),
            description = getString(R.string.description_coming_soon),
            buttonText = getString(R.string.back_title),
            onButtonClick = {}
        )
    }

    companion object {
        /**
         * Takes no arguments. Everything the page needs comes from the Koin-provided view model.
         */
        fun newInstance(): HistoryTaskReportFragment {
            return HistoryTaskReportFragment()
        }
    }
}
