/*
 * Shows attendance history for a chosen period. setup attaches the observers and asks for the
 * periods. The first period is then selected, which requests its attendance. That answer fills the
 * totals and masterData, and the list shown is masterData filtered by the current status through
 * the view model. Tapping a row loads its detail behind a loading dialog and opens the detail
 * sheet. A dispute from that sheet waits in pendingDispute until the dispute status answers, and
 * then either opens the dispute status tab or the report form.
 */
package com.brirotec.app.presentation.page.history.attendance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseFragment
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.AttendanceData
import com.brirotec.app.data.remote.model.AttendanceDataDetail
import com.brirotec.app.data.remote.model.AttendanceDisputeStatus
import com.brirotec.app.data.remote.model.AttendancePeriode
import com.brirotec.app.data.remote.model.AttendanceResponse
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.Period
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.databinding.FragmentAttendanceHistoryBinding
import com.brirotec.app.databinding.ItemAttendanceHistoryBinding
import com.brirotec.app.presentation.adapter.vh.AttendanceHistoryVH
import com.brirotec.app.presentation.page.attendance_report.AttendanceReportActivity
import com.brirotec.app.presentation.page.history.HistoryFragment
import com.brirotec.app.presentation.page.history.HistoryViewModel
import com.brirotec.app.presentation.page.history.attendance.detail.AttendanceHistoryDetailDialog
import com.brirotec.app.presentation.page.history.attendance.detail.toAttendanceDataDetailUiModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * History tab 0: the worker's attendance per period (the last six months), the period's totals by
 * status (tapping one filters the list), and the detail sheet of a tapped day with its "dispute"
 * action, which opens the correction form once the backend allows a correction for that day.
 */
class AttendanceHistoryFragment : BaseFragment(R.layout.fragment_attendance_history) {

    private val binding by viewBinding(FragmentAttendanceHistoryBinding::bind)
    private val historyViewModel: HistoryViewModel by viewModel()

    private val attendanceAdapter = AttendanceAdapter()
    /**
     * Filled from the period answer. While it is empty, the period dialog does not open.
     */
    private var periods: List<Period> = emptyList()
    /**
     * Stays null until the first period list arrives. Until then loadAttendances, and with it
     * pull-to-refresh, does nothing.
     */
    private var selectedPeriod: Period? = null
    /**
     * Holds the unfiltered days of the loaded period. Status filters are applied to this list
     * locally, without a new request.
     */
    private var masterData: List<AttendanceData> = emptyList()
    /**
     * Holds one of the dashboard status keys, or null to show every day.
     */
    private var filter: String? = null

    /** The day whose dispute was asked for, kept until the allocation check answers. */
    private var pendingDispute: Triple<Int, String, String>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    private fun setup() {
        binding.buttonSyncSubmission.setVisible(false)
        binding.calendarView.setVisible(false)
        binding.recyclerViewTaskHistory.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewTaskHistory.adapter = attendanceAdapter
        binding.refreshPage.setColorSchemeResources(R.color.blue)
        binding.refreshPage.setOnRefreshListener {
            // The swipe spinner is stopped at once. Progress is shown by progressBar through
            // loader instead.
            binding.refreshPage.isRefreshing = false
            loadAttendances()
        }
        binding.llPeriodeFilter.setOnClickListener { showPeriodDialog() }
        binding.cardFilter.setOnClickListener { showFilterDialog() }
        setupDashboard()

        // This runs before the observers attach, because a LiveData hands its latest value to each
        // new observer.
        historyViewModel.clearLiveData()
        historyViewModel.periodeAttendance.observe(viewLifecycleOwner) { onPeriods(it) }
        historyViewModel.historyAttendance.observe(viewLifecycleOwner) { onAttendances(it) }
        historyViewModel.historyAttendanceDetail.observe(viewLifecycleOwner) { onAttendanceDetail(it) }
        historyViewModel.attendanceDisputeStatus.observe(viewLifecycleOwner) { onDisputeStatus(it) }
        historyViewModel.loaderState.observe(viewLifecycleOwner) { loader(it) }
        // Starts the chain: the periods answer selects the first period, which then loads its
        // attendance.
        historyViewModel.getAttendancePeriode()
    }

    private fun setupDashboard() {
        binding.dashboardApprove.title = getString(R.string.text_present)
        binding.dashboardReject.title = getString(R.string.text_not_present)
        binding.dashboardDayOff.title = getString(R.string.attendance_type_day_off)
        binding.dashboardWaitingConfirmation.title = getString(R.string.text_waiting_for_confirmation)
        binding.dashboardWaitingCheckin.title = getString(R.string.text_waiting_for_checkin)
        binding.dashboardWaitingCheckout.title = getString(R.string.text_waiting_for_checkout)
        // A second tap on the same total clears the filter again.
        listOf(
            binding.dashboardApprove to "APPROVED",
            binding.dashboardReject to "REJECTED",
            binding.dashboardDayOff to "DAY_OFF",
            binding.dashboardWaitingConfirmation to "WAITING_APPROVAL",
            binding.dashboardWaitingCheckin to "WAITING_FOR_CHECKIN",
            binding.dashboardWaitingCheckout to "WAITING_FOR_CHECKOUT",
        ).forEach { (view, status) ->
            view.setOnClickListener { applyFilter(if (filter == status) null else status) }
        }
    }

    /** Offers the statuses the totals count; the chosen one filters the period's list. */
    fun showFilterDialog() {
        // Same order as names, so which picks the key matching the tapped label. These are the
        // same keys the dashboard totals use.
        val statuses = arrayOf("APPROVED", "REJECTED", "DAY_OFF", "WAITING_APPROVAL", "WAITING_FOR_CHECKIN", "WAITING_FOR_CHECKOUT")
        val names = arrayOf(
            getString(R.string.text_present), getString(R.string.text_not_present),
            getString(R.string.attendance_type_day_off), getString(R.string.text_waiting_for_confirmation),
            getString(R.string.text_waiting_for_checkin), getString(R.string.text_waiting_for_checkout)
        )
        // The negative button clears the filter.
        AlertDialog.Builder(requireContext())
            .setItems(names) { _, which -> applyFilter(statuses[which]) }
            .setNegativeButton(R.string.text_dash) { _, _ -> applyFilter(null) }
            .show()
    }

    /**
     * Filtering runs over masterData in the view model, and no request is made.
     */
    private fun applyFilter(status: String?) {
        filter = status
        showList(historyViewModel.getAttendanceHistory(masterData, filter))
    }

    private fun showPeriodDialog() {
        if (periods.isEmpty()) return
        AlertDialog.Builder(requireContext())
            .setItems(periods.map { periodLabel(it) }.toTypedArray()) { _, which ->
                selectPeriod(periods[which])
            }
            .show()
    }

    private fun selectPeriod(period: Period) {
        selectedPeriod = period
        binding.textSelectedPeriode.text = periodLabel(period)
        loadAttendances()
    }

    private fun loadAttendances() {
        val period = selectedPeriod ?: return
        // The period is sent as its start and end joined by a comma: a start "S" and an end "E"
        // give "S,E".
        historyViewModel.getAttendanceHistory("${period.startDate},${period.endDate}")
    }

    private fun periodLabel(period: Period): String {
        // A missing date is passed as an empty string.
        val start = DateHelper.convertResponseTimeToString(period.startDate ?: "", DatePattern.DATE_SIMPLE_MONTH, ResponsePattern.WITH_TIME_ZONE)
        val end = DateHelper.convertResponseTimeToString(period.endDate ?: "", DatePattern.DATE_SIMPLE_MONTH, ResponsePattern.WITH_TIME_ZONE)
        return "$start - $end"
    }

    private fun onPeriods(result: ResultState<AttendancePeriode?>) {
        when (result) {
            is ResultState.Success -> {
                // The first period the backend lists is the current one, opened straight away.
                periods = result.data?.let { historyViewModel.mappingPeriode(it) }.orEmpty()
                // With no periods, the list shows the empty state and no attendance request is
                // made.
                periods.firstOrNull()?.let { selectPeriod(it) } ?: showList(emptyList())
            }
            is ResultState.Error -> handleError(result)
        }
    }

    private fun onAttendances(result: ResultState<AttendanceResponse<AttendanceData>?>) {
        when (result) {
            is ResultState.Success -> {
                // A success with no data leaves the previous list and totals on screen.
                val response = result.data ?: return
                masterData = response.data
                response.details.let {
                    binding.dashboardApprove.count = it.totalPresent
                    binding.dashboardReject.count = it.totalAbsent
                    binding.dashboardDayOff.count = it.totalDayOff
                    binding.dashboardWaitingConfirmation.count = it.totalWaitingForConfirmation
                    binding.dashboardWaitingCheckin.count = it.totalWaitingForCheckIn
                    binding.dashboardWaitingCheckout.count = it.totalWaitingForCheckOut
                }
                // The current filter is reapplied, so a refresh or a change of period keeps it.
                showList(historyViewModel.getAttendanceHistory(masterData, filter))
                (parentFragment as? HistoryFragment)
                    ?.setLastUpdate(System.currentTimeMillis(), this)
            }
            is ResultState.Error -> handleError(result)
        }
    }

    /**
     * Exactly one of the list and the empty state is visible. The empty texts are set again on
     * every call.
     */
    private fun showList(items: List<AttendanceData>) {
        attendanceAdapter.setItems(items)
        binding.recyclerViewTaskHistory.setVisible(items.isNotEmpty())
        binding.llEmptyStateList.setVisible(items.isEmpty())
        binding.textEmptyTitleList.text = getString(R.string.empty_state_title, getString(R.string.text_attendance))
        binding.textEmptyDescList.text = getString(R.string.fragment_history_empty_desc)
    }

    private fun onItemClicked(item: AttendanceData) {
        // The loading dialog is hidden in onAttendanceDetail on either outcome.
        showLoadingDialog()
        historyViewModel.getAttendanceDetailHistory(item.id, item.type)
    }

    private fun onAttendanceDetail(result: ResultState<AttendanceDataDetail?>) {
        hideLoadingDialog()
        when (result) {
            is ResultState.Success -> result.data?.let { detail ->
                AttendanceHistoryDetailDialog.show(
                    childFragmentManager,
                    dispute = { id, status, shiftName -> requestDispute(id, status, shiftName) },
                    attendanceDetail = detail.toAttendanceDataDetailUiModel()
                )
            }
            is ResultState.Error -> handleError(result)
        }
    }

    /** Asks the backend whether a correction for that day exists before the form opens. */
    private fun requestDispute(id: Int, status: String, shiftName: String) {
        // Only the latest request is kept, so a second dispute before the answer replaces the
        // first.
        pendingDispute = Triple(id, status, shiftName)
        historyViewModel.getAttendanceDisputeStatus(id)
    }

    private fun onDisputeStatus(result: ResultState<AttendanceDisputeStatus?>?) {
        // Answers that arrive with no dispute pending are ignored, such as a value handed over
        // when the observer attaches.
        val dispute = pendingDispute ?: return
        when (result) {
            // Null is the value left after a reset, so there is nothing to act on.
            null -> return
            is ResultState.Success -> {
                pendingDispute = null
                // The pending day and the status are cleared together, here and in the error
                // branch, so one answer is acted on only once.
                historyViewModel.resetAttendanceDisputeStatus()
                // A correction already filed for that day is followed on the dispute status tab.
                if (result.data?.isExist == true) {
                    (parentFragment as? HistoryFragment)?.navigateToDisputeStatus()
                } else {
                    startActivity(
                        AttendanceReportActivity.generateIntent(
                            requireContext(),
                            attendanceId = dispute.first,
                            attendanceStatus = dispute.second,
                            shift = dispute.third
                        )
                    )
                }
            }
            is ResultState.Error -> {
                pendingDispute = null
                historyViewModel.resetAttendanceDisputeStatus()
                handleError(result)
            }
        }
    }

    /**
     * Only OnLoading is handled. Refresh is disabled while loading, so pulls do not stack
     * requests.
     */
    private fun loader(loaderState: LoaderState) {
        if (loaderState is LoaderState.OnLoading) {
            binding.progressBar.setVisible(loaderState.isLoading)
            binding.refreshPage.isEnabled = !loaderState.isLoading
        }
    }

    /**
     * An inner class, so its click listener can call the fragment's onItemClicked.
     */
    private inner class AttendanceAdapter : RecyclerView.Adapter<AttendanceHistoryVH>() {
        private var items: List<AttendanceData> = emptyList()

        fun setItems(items: List<AttendanceData>) {
            this.items = items
            // Every change rebinds the whole list.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendanceHistoryVH {
            val holder = AttendanceHistoryVH(
                ItemAttendanceHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            // The listener is set once per holder, and the position is read at tap time. getOrNull
            // turns NO_POSITION (-1) into no action.
            holder.itemView.setOnClickListener {
                items.getOrNull(holder.bindingAdapterPosition)?.let { onItemClicked(it) }
            }
            return holder
        }

        override fun onBindViewHolder(holder: AttendanceHistoryVH, position: Int) {
            // bind receives the hosting activity, not the fragment.
            holder.bind(requireActivity(), items[position])
        }

        override fun getItemCount(): Int = items.size
    }
}
