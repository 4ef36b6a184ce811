/*
 * Loads the worker's disputes through HistoryViewModel and renders them. The current filter is
 * kept in query, so every reload uses the same filter, whether it comes from pull-to-refresh, the
 * broadcast or a filter change. Detail requests come from a tap or from an id passed in the
 * arguments; both show a loading dialog, and onDisputeDetail hides it on any result. setup
 * registers the LiveData observers before the first fetch, and onDestroyView removes the broadcast
 * receiver registered there, so each view owns exactly one registration.
 */
package com.brirotec.app.presentation.page.history.disputestatus

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseFragment
import com.brirotec.app.core.constants.ViewCons
import com.brirotec.app.core.extension.data_type.SubmissionHistoryStatus
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.DisputeStatusDestination
import com.brirotec.app.data.remote.model.DisputeStatusResponse
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.databinding.FragmentTaskHistoryBinding
import com.brirotec.app.presentation.page.attendance_report.AttendanceReportActivity
import com.brirotec.app.presentation.page.history.HistoryViewModel
import com.brirotec.app.presentation.page.history.disputestatus.detail.DisputeHistoryDetailDialog
import com.brirotec.app.presentation.page.history.disputestatus.detail.toDisputeStatusUiModel
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * History tab 4: the worker's attendance corrections (disputes) and their status, filterable by
 * status; a tapped one opens its detail sheet, whose action revises a correction sent back for
 * revision in the correction form (PUT of that dispute).
 */
class DisputeStatusFragment : BaseFragment(R.layout.fragment_task_history) {

    private val binding by viewBinding(FragmentTaskHistoryBinding::bind)
    private val historyViewModel: HistoryViewModel by viewModel()

    /**
     * The adapter's click callback must pass a DisputeStatusResponse; anything else fails the
     * cast.
     */
    private val disputeStatusAdapter = DisputeStatusAdapter { onItemClicked(it as DisputeStatusResponse) }
    /**
     * Empty means unfiltered; otherwise it holds an expression such as status eq "<status>". It is
     * a field of the fragment, so it survives view recreation and the next view reloads with it.
     */
    private var query: String = ""
    /**
     * Read once in onCreate and never cleared, so each new view of this fragment requests that
     * detail again.
     */
    private var selectedItemId: String? = null

    /** HistoryFragment announces a new correction with the "dispute_status" broadcast. */
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Reloads with the active filter instead of resetting it.
            historyViewModel.getAttendanceDispute(query)
        }
    }

    companion object {
        fun newInstance(itemId: String?) = DisputeStatusFragment().apply {
            arguments = Bundle().apply { putString("itemId", itemId) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedItemId = arguments?.getString("itemId")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        // Opened with a dispute id (from a notification), its detail is shown straight away.
        selectedItemId?.let {
            showLoadingDialog()
            historyViewModel.getAttendanceDisputeDetail(it)
        }
    }

    override fun onDestroyView() {
        // Pairs with the registration in setup, which runs for every new view; without this, the
        // receiver would be registered again for each new view.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(refreshReceiver)
        super.onDestroyView()
    }

    private fun setup() {
        binding.buttonSyncSubmission.setVisible(false)
        binding.recyclerViewTaskHistory.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewTaskHistory.adapter = disputeStatusAdapter
        binding.refreshPage.setColorSchemeResources(R.color.blue)
        binding.refreshPage.setOnRefreshListener {
            // The swipe spinner stops at once; progressBar shows progress instead, driven by
            // loaderState.
            binding.refreshPage.isRefreshing = false
            historyViewModel.getAttendanceDispute(query)
        }
        binding.emptyState.textEmptyTitle.text = getString(R.string.empty_state_title, getString(R.string.title_attendance_correction))
        binding.emptyState.textEmptyDesc.text = getString(R.string.fragment_history_empty_desc)
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(refreshReceiver, IntentFilter(ViewCons.BROADCAST.DISPUTE_STATUS))

        // The observers use viewLifecycleOwner, so they are dropped with the view, and the next
        // setup adds them again without doubling them.
        historyViewModel.attendanceDispute.observe(viewLifecycleOwner) { onDisputes(it) }
        historyViewModel.attendanceDisputeDetail.observe(viewLifecycleOwner) { onDisputeDetail(it) }
        historyViewModel.loaderState.observe(viewLifecycleOwner) { loader(it) }
        historyViewModel.getAttendanceDispute(query)
    }

    /** Filters by the correction's status; "clear" shows all of them again. */
    fun showFilterDialog() {
        // The dialog rows are built from statuses in their own order, so the tapped index maps
        // back to the same constant. That constant's lowercased name fills the filter, and the
        // negative button clears the filter.
        val statuses = SubmissionHistoryStatus.values()
        AlertDialog.Builder(requireContext())
            .setItems(statuses.map { getString(it.nameRes) }.toTypedArray()) { _, which ->
                applyFilter("status eq \"${statuses[which].name.lowercase(Locale.getDefault())}\"")
            }
            .setNegativeButton(R.string.text_dash) { _, _ -> applyFilter("") }
            .show()
    }

    private fun applyFilter(filter: String) {
        // Picking the filter already in use, or clearing when none is set, skips the refetch.
        if (filter == query) return
        query = filter
        historyViewModel.getAttendanceDispute(query)
    }

    private fun onDisputes(result: ResultState<List<DisputeStatusResponse>?>) {
        when (result) {
            is ResultState.Success -> {
                // Null data is treated as an empty list, so the empty state shows instead of the
                // list.
                val items = result.data.orEmpty()
                disputeStatusAdapter.setAttendanceDispute(items)
                binding.recyclerViewTaskHistory.setVisible(items.isNotEmpty())
                binding.emptyState.root.setVisible(items.isEmpty())
            }
            is ResultState.Error -> handleError(result)
        }
    }

    private fun onItemClicked(item: DisputeStatusResponse) {
        // A dispute without an id cannot be opened; the tap does nothing and no loading dialog
        // appears.
        item.id?.let {
            showLoadingDialog()
            historyViewModel.getAttendanceDisputeDetail(it.toString())
        }
    }

    private fun onDisputeDetail(result: ResultState<DisputeStatusResponse?>) {
        // The dialog is hidden before the result is examined, so errors and a Success with null
        // data both close the dialog opened by onItemClicked or onViewCreated.
        hideLoadingDialog()
        when (result) {
            is ResultState.Success -> result.data?.let { detail ->
                DisputeHistoryDetailDialog.show(
                    childFragmentManager,
                    tag = null,
                    dispute = { reviseDispute(detail) },
                    detailHistory = detail.toDisputeStatusUiModel()
                )
            }
            is ResultState.Error -> handleError(result)
        }
    }

    /** Opens the correction form on this dispute, filled with what was sent before. */
    private fun reviseDispute(detail: DisputeStatusResponse) {
        // Missing fields fall back to attendanceId 0 and status "rejected". The form is told it
        // revises this dispute and receives the earlier reason, notes and documents.
        startActivity(
            AttendanceReportActivity.generateIntent(
                requireContext(),
                attendanceId = detail.attendanceId ?: 0,
                attendanceStatus = detail.disputedStatus ?: "rejected",
                shift = detail.createShift(),
                disputeStatusDestination = DisputeStatusDestination.SPECIFIC_FOR_DISPUTE_STATUS,
                disputeId = detail.id?.toString(),
                workingType = detail.workingType,
                rejectReason = detail.rejectReason,
                selectedStatus = detail.requestedStatus,
                selectedReason = detail.notes,
                selectedImages = detail.supportingDocs
            )
        )
    }

    private fun loader(loaderState: LoaderState) {
        if (loaderState is LoaderState.OnLoading) {
            binding.progressBar.setVisible(loaderState.isLoading)
            // Pull-to-refresh is disabled while loading, so a swipe cannot start a second fetch
            // during one.
            binding.refreshPage.isEnabled = !loaderState.isLoading
        }
    }
}
