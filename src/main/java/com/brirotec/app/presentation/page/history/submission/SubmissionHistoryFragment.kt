/*
 * Shows the current branch's submission history in a swipe-to-refresh list and opens a detail
 * dialog for an item, either when the user taps it or when an item id arrives in the arguments.
 * Results arrive through three HistoryViewModel LiveData streams: the list goes to the adapter or
 * to the empty state, the detail opens a dialog, and the loader state drives the progress bar.
 * Rejected leave, sick leave and overtime submissions can be reopened in their request forms for
 * revision. The filter list and query are shared by the filter dialog and the refresh listener, so
 * every reload uses the active status filter.
 */
package com.brirotec.app.presentation.page.history.submission

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseFragment
import com.brirotec.app.core.constants.ConnectionType
import com.brirotec.app.core.constants.TrackingCons
import com.brirotec.app.core.extension.data_type.SubmissionHistoryStatus
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.mapper.generateDetailDataOvertime
import com.brirotec.app.data.remote.model.BaseResponse
import com.brirotec.app.data.remote.model.Filter
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.SubmissionData
import com.brirotec.app.data.remote.model.SubmissionRevisionData
import com.brirotec.app.databinding.FragmentTaskHistoryBinding
import com.brirotec.app.presentation.dialog.FilterDialog
import com.brirotec.app.presentation.dialog.HistorySubmissionDetailDialog
import com.brirotec.app.presentation.page.history.HistoryViewModel
import com.brirotec.app.presentation.page.history.submission.leave.detail.LeaveHistoryDetailDialog
import com.brirotec.app.presentation.page.history.submission.leave.detail.toSubmissionLeaveDataUiModel
import com.brirotec.app.presentation.page.leave_request.LeaveRequestActivity
import com.brirotec.app.presentation.page.overtime.OvertimeActivity
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubmissionHistoryFragment : BaseFragment(R.layout.fragment_task_history) {

    private val binding by viewBinding(FragmentTaskHistoryBinding::bind)

    private val historyViewModel: HistoryViewModel by viewModel()

    private lateinit var dialogFilter: FilterDialog
    /**
     * Status options shown in the filter dialog. The dialog callback replaces this with the list
     * it returns, so the chosen selection is shown again when the dialog reopens.
     */
    private var filter: ArrayList<Filter> = arrayListOf()

    /**
     * Null means no status filter; otherwise it holds the form status eq "value". Refresh reuses
     * it.
     */
    private var query: String? = null
    /**
     * Filled from the "itemId" argument. When present, that submission's detail is loaded as soon
     * as the view is set up.
     */
    private var selectedItemId: String? = null

    /**
     * The click lambda casts the item to SubmissionData, so the adapter must only pass that type
     * or the cast throws.
     */
    private val historySubmissionAdapter: HistorySubmissionAdapter =
        HistorySubmissionAdapter { onItemClicked(it as SubmissionData) }

    /**
     * Inverse of network availability. It is written on the UI thread.
     */
    private var isOffline: Boolean = false

    companion object {
        /**
         * Stores itemId under "itemId", the same key onCreate reads back.
         */
        fun newInstance(itemId: String?) = SubmissionHistoryFragment().apply {
            arguments = Bundle().apply {
                putString("itemId", itemId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            selectedItemId = it.getString("itemId")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setup()
        // The id must be a decimal integer string, otherwise toInt throws NumberFormatException.
        selectedItemId?.let {
            showLoadingDialog()
            historyViewModel.getHistorySubmissionDetail(it.toInt())
        }
    }

    override fun onNetworkConnectionChanged(isAvailable: Boolean, type: ConnectionType) {
        super.onNetworkConnectionChanged(isAvailable, type)
        activity?.runOnUiThread {
            isOffline = isAvailable.not()
        }
    }

    /**
     * Needs setup to have run first, because dialogFilter is lateinit and is only assigned in
     * setupFilter.
     */
    fun showFilterDialog() {
        dialogFilter.show(filter)
    }

    private fun setup() {
        binding.buttonSyncSubmission.setVisible(false)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewTaskHistory.layoutManager = linearLayoutManager
        binding.recyclerViewTaskHistory.adapter = historySubmissionAdapter
        binding.refreshPage.setColorSchemeResources(R.color.blue)
        // Swapping the swipe spinner for the progress bar leaves only one loading indicator
        // visible. The reload keeps the current query so the filter survives a refresh.
        binding.refreshPage.setOnRefreshListener {
            setAnimationRefreshPage()
            historyViewModel.getHistorySubmission(
                historyViewModel.getCurrentBranch().toString(),
                query
            )
        }
        setupFilter()
        setUpEmptyState()
        // Runs before the first request and before the observers attach, so the reset comes ahead
        // of any new result.
        historyViewModel.clearLiveData()
        historyViewModel.getHistorySubmission(
            historyViewModel.getCurrentBranch().toString(),
            query
        )
        historyViewModel.historySubmission.observe(viewLifecycleOwner) {
            historySubmissionResponse(it)
        }
        historyViewModel.historySubmissionDetail.observe(viewLifecycleOwner) {
            historySubmissionDetailResponse(it)
        }
        historyViewModel.loaderState.observe(viewLifecycleOwner) {
            loader(it)
        }
        eventSubmission()
    }

    /**
     * Leave and sick leave pack the revision data into SubmissionRevisionData, while overtime
     * passes the same values as separate arguments. Any other type opens nothing.
     */
    private fun navigateToForm(rejectionNotes: String, type: String?, id: Int?) {
        when (type) {
            "leave", "sick_leave" -> {
                val data = SubmissionRevisionData(
                    isNeedRevision = true,
                    typeRevision = type,
                    requestId = id,
                    rejectionNotes = rejectionNotes
                )
                startActivity(
                    LeaveRequestActivity.generateIntent(
                        requireContext(),
                        data
                    )
                )
            }
            "overtime" -> startActivity(
                OvertimeActivity.generateIntent(
                    requireContext(),
                    isNeedRevision = true,
                    requestId = id,
                    rejectionNotes = rejectionNotes
                )
            )
            else -> return
        }
    }

    private fun onItemClicked(itemSelected: SubmissionData) {
        // The loading dialog is hidden in showDetailDialog once a successful detail arrives.
        showLoadingDialog()
        val id = itemSelected.id
        historyViewModel.getHistorySubmissionDetail(id)
    }

    private fun historySubmissionResponse(result: ResultState<BaseResponse<SubmissionData>?>) {
        // A Success carrying null data changes nothing. States other than Success and Error are
        // ignored here because loading is handled through loaderState.
        if (result is ResultState.Success) {
            result.data?.let {
                showData(it)
            }
        } else if (result is ResultState.Error) {
            handleError(result)
        }
    }

    private fun historySubmissionDetailResponse(result: ResultState<SubmissionData?>) {
        if (result is ResultState.Success) {
            result.data?.let {
                showDetailDialog(data = it)
            }
        } else if (result is ResultState.Error) {
            handleError(result)
        }
    }

    private fun showDetailDialog(data: SubmissionData) {
        hideLoadingDialog()
        // Leave and sick leave use LeaveHistoryDetailDialog. Every other type, overtime included,
        // goes through generateDetailDataOvertime into HistorySubmissionDetailDialog.
        when (data.type) {
            "leave", "sick_leave" -> {
                LeaveHistoryDetailDialog.show(
                    childFragmentManager,
                    onClickButtonAction = { note, type, id -> note?.let { navigateToForm(note, type, id) } },
                    submissionLeaveDataUiModel = data.toSubmissionLeaveDataUiModel()
                )
            }
            else -> {
                HistorySubmissionDetailDialog(
                    requireActivity(),
                    callback = { note, type, id -> note?.let { navigateToForm(note, type, id) } }
                ) { _, _, _ -> }.show(generateDetailDataOvertime(data))
            }
        }
    }

    private fun showData(response: BaseResponse<SubmissionData>) {
        val listHistorySubmission = response.data
        // A null or empty list shows the empty state. The adapter is not updated in that case, so
        // its previous items stay in it, hidden.
        if (!listHistorySubmission.isNullOrEmpty()) {
            showRecyclerData(true)
            historySubmissionAdapter.setSubmissions(listHistorySubmission)
        } else {
            showRecyclerData(false)
        }
    }

    private fun showRecyclerData(dataExists: Boolean) {
        binding.recyclerViewTaskHistory.setVisible(dataExists)
        binding.emptyState.root.setVisible(!dataExists)
    }

    private fun setUpEmptyState() {
        binding.emptyState.textEmptyTitle.text =
            getString(R.string.empty_state_title, "Pengajuan")
        binding.emptyState.textEmptyDesc.text =
            getString(R.string.fragment_history_empty_desc)
    }

    private fun setAnimationRefreshPage() {
        // Setting isRefreshing to false hides the swipe spinner. The progress bar then stays
        // visible until loaderState reports that loading is false.
        binding.refreshPage.isRefreshing = false
        setProgressBar(true)
    }

    private fun setProgressBar(isLoading: Boolean) {
        binding.progressBar.setVisible(isLoading)
        // Disabling the layout blocks another swipe refresh while a load is running.
        binding.refreshPage.isEnabled = !isLoading
    }

    private fun loader(loaderState: LoaderState) {
        if (loaderState is LoaderState.OnLoading) {
            setProgressBar(loaderState.isLoading)
        }
    }

    private fun eventSubmission() {
        val property = TrackingCons.generateProperty(account = historyViewModel.getAccount())
        // Recorded once each time setup runs, with the current account as a property.
        trackingManager.record("Riwayat Page - Pengajuan Loaded", property)
    }

    private fun setupFilter() {
        // Each SubmissionHistoryStatus becomes a Filter with a localized label and the enum name
        // lowercased as its value. For example, a constant named DONE gives the value "done".
        val filterData = SubmissionHistoryStatus.values().map {
            Filter(
                name = getString(it.nameRes),
                value = it.name.lowercase(Locale.getDefault())
            )
        }
        // Clearing first keeps repeated setups from adding duplicate options.
        filter.clear()
        filter.addAll(filterData)

        dialogFilter = FilterDialog(
            activity = requireActivity(),
            imageCallback = { data ->
                filter = data
                val selectedItem = data.firstOrNull { it.isSelected }?.value
                val q = "status eq \"${selectedItem}\""
                if (query != q) {
                    // A missing or empty selection turns the stored query back to null, which
                    // removes the status filter.
                    query = q.takeIf { selectedItem.isNullOrEmpty().not() }
                    historyViewModel.getHistorySubmission(
                        branchId = historyViewModel.getCurrentBranch().toString(),
                        filterStatus = query,
                    )
                }
            }
        )
    }
}
