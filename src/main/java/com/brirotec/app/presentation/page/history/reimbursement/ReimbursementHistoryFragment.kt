/*
 * Shows the user's reimbursement history as a list, with pull-to-refresh, a status filter and a
 * detail dialog. setup builds the adapter, dialogs and filter options, then asks HistoryViewModel
 * for the list and observes its list, detail and loader LiveData. Tapping a row, or passing an
 * itemId through newInstance, requests that item's detail, and the result opens
 * HistorySubmissionDetailDialog. The filter dialog turns the chosen status into a query string,
 * which the fragment stores and reuses on every list request and refresh.
 */
package com.brirotec.app.presentation.page.history.reimbursement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseFragment
import com.brirotec.app.core.constants.TrackingCons
import com.brirotec.app.core.extension.data_type.ReimburseBaseStatus
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.mapper.generateDetailData
import com.brirotec.app.data.remote.model.BaseResponse
import com.brirotec.app.data.remote.model.Filter
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.Reimbursement
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.databinding.FragmentTaskHistoryBinding
import com.brirotec.app.databinding.ItemHistoryListBinding
import com.brirotec.app.presentation.adapter.GenericAdapter
import com.brirotec.app.presentation.adapter.vh.ReimbursementHistoryVH
import com.brirotec.app.presentation.dialog.FilterDialog
import com.brirotec.app.presentation.dialog.HistorySubmissionDetailDialog
import com.brirotec.app.presentation.page.history.HistoryViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class ReimbursementHistoryFragment : BaseFragment(R.layout.fragment_task_history) {

    private val binding by viewBinding<FragmentTaskHistoryBinding>()

    private lateinit var reimbursementHistoryAdapter: GenericAdapter<Reimbursement>
    private lateinit var dialog: HistorySubmissionDetailDialog
    private lateinit var dialogFilter: FilterDialog
    /**
     * Starts as one unselected Filter per ReimburseBaseStatus and is then replaced by whatever
     * list the filter dialog returns, so reopening the dialog shows the previous selection.
     */
    private var filter = arrayListOf<Filter>()

    private val historyViewModel: HistoryViewModel by viewModel()

    /**
     * Null means unfiltered; otherwise it holds the status expression built in setupFilter, which
     * refreshes reuse.
     */
    private var query: String? = null

    private var selectedItemId: String? = null

    companion object {
        fun newInstance(itemId: String?): ReimbursementHistoryFragment {
            val args = Bundle()
            // The "itemId" key must match the one read in onCreate.
            args.putString("itemId", itemId)
            val fragment = ReimbursementHistoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            selectedItemId = args.getString("itemId")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        // This runs after setup, so the detail observer and the dialog already exist when the
        // result is handled.
        selectedItemId?.let { showLoadingDialog(); historyViewModel.getReimbursementHistoryDetail(it) }
    }

    private fun setup() {
        binding.buttonSyncSubmission.setVisible(false)
        // The first callback only dismisses the dialog; the second ignores its arguments.
        dialog = HistorySubmissionDetailDialog(requireActivity(), { _: String?, _: String, _: Int? ->
            dialog.dismiss()
        }, { _: Int, _: String, _: String ->
        })
        reimbursementHistoryAdapter = object : GenericAdapter<Reimbursement>(
            { onItemClicked(it) }
        ) {
            override fun getViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                val binding =
                    ItemHistoryListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ReimbursementHistoryVH(binding)
            }

            override fun onBindData(holder: RecyclerView.ViewHolder, position: Int) {
                val item = getItem(position)
                // The cast holds because getViewHolder only ever creates ReimbursementHistoryVH.
                val viewHolder = holder as ReimbursementHistoryVH

                viewHolder.bind(requireActivity(), item)

            }

        }
        binding.recyclerViewTaskHistory.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = reimbursementHistoryAdapter
        }
        binding.refreshPage.apply {
            setColorSchemeResources(R.color.blue)
            setOnRefreshListener {
                // Hides the swipe spinner and shows the progress bar instead, which also disables
                // swiping until the loader state reports loading is over.
                setAnimationRefreshPage()
                historyViewModel.getReimbursementHistory(query)
            }
        }

        setupFilter()
        setUpEmptyState()
        historyViewModel.run {
            // This is called before the first list request and before any observer is attached.
            clearLiveData()
            getReimbursementHistory(query)
            historyReimbursement.observe(viewLifecycleOwner) { result ->
                historyReimbursementResponse(result)
            }
            historyReimbursementDetail.observe(viewLifecycleOwner) { result ->
                historyReimbursementDetailResponse(result)
            }
            loaderState.observe(viewLifecycleOwner) {
                this@ReimbursementHistoryFragment.loader(it)
            }
        }

        eventReimburse()
    }

    private fun historyReimbursementResponse(result: ResultState<BaseResponse<Reimbursement>?>) {
        when (result) {
            is ResultState.Success -> {
                // A success with null data changes nothing, and loading and other states fall to
                // the empty branch.
                result.data?.let { showData(it) }
            }
            is ResultState.Error -> {
                handleError(result)
            }
            else -> {}
        }
    }

    internal fun historyReimbursementDetailResponse(result: ResultState<Reimbursement?>) {
        when (result) {
            is ResultState.Success -> {
                result.data?.let { showDetailDialog(it) }
            }
            is ResultState.Error -> {
                handleError(result)
            }
            else -> {}
        }
    }

    private fun onItemClicked(itemSelected: Reimbursement) {
        showLoadingDialog()
        // The detail is fetched by request_id. The loading dialog stays up until showDetailDialog
        // hides it on success.
        historyViewModel.getReimbursementHistoryDetail(itemSelected.request_id)
    }

    private fun showDetailDialog(data: Reimbursement) {
        hideLoadingDialog()
        dialog.show(generateDetailData(data))
    }

    private fun showData(it: BaseResponse<Reimbursement>) {
        val data = it.data
        // A null or empty list only swaps the list for the empty state; the adapter keeps its
        // previous items.
        if (!data.isNullOrEmpty()) {
            showRecyclerData(true)
            // The cast assumes the response list is a MutableList at runtime.
            reimbursementHistoryAdapter.setItems(data as MutableList<Reimbursement>)
        } else {
            showRecyclerData(false)
        }
    }

    private fun showRecyclerData(dataExists: Boolean) {
        binding.run {
            recyclerViewTaskHistory.setVisible(dataExists)
            emptyState.root.setVisible(!dataExists)
        }
    }

    private fun setUpEmptyState() {
        binding.emptyState.textEmptyTitle.text = getString(R.string.empty_state_title, "Reimbursement")
        binding.emptyState.textEmptyDesc.text = getString(R.string.fragment_history_empty_desc)
    }

    private fun setAnimationRefreshPage() {
        binding.refreshPage.isRefreshing = false
        setProgressBar(true)
    }

    private fun setProgressBar(isLoading: Boolean) {
        binding.progressBar.setVisible(isLoading)
        // Swiping is disabled while loading so a second refresh cannot start mid-request.
        binding.refreshPage.isEnabled = !isLoading
    }

    private fun setupFilter() {
        // Each filter's value is the enum name in lowercase; for example, a constant named PENDING
        // gives "pending", which matches the special case below.
        val data = ReimburseBaseStatus.values().map { Filter(false, getString(it.nameRes), it.name.lowercase(Locale.getDefault())) }
        filter.clear()
        filter.addAll(data)
        dialogFilter = FilterDialog(requireActivity()) { filterList ->
            filter = filterList
            // Only the first selected filter counts, so the query covers at most one status.
            val selected = filter.firstOrNull { it.isSelected }
            val value = selected?.value
            var text = "status eq \"$value\""
            // "pending" also covers requests still waiting for approval or disbursement
            if (value?.equals("pending") == true) text = "(status eq \"pending\" or status eq \"ready_for_disbursement\") or status eq \"waiting_for_approval\""
            // The list is reloaded only when the expression differs from the stored query;
            // choosing the same status twice sends no second request.
            if (this@ReimbursementHistoryFragment.query != text) {
                this@ReimbursementHistoryFragment.query = if (value.isNullOrEmpty()) null else text
                historyViewModel.getReimbursementHistory(this@ReimbursementHistoryFragment.query)
            }
        }
    }

    internal fun loader(loaderState: LoaderState) {
        // Only OnLoading affects the view, toggling the progress bar and swipe; other loader
        // states are ignored.
        when (loaderState) {
            is LoaderState.OnLoading -> setProgressBar(loaderState.isLoading)
            else -> {}
        }
    }

    private fun eventReimburse() {
        // Records the page-load event with properties built from the current account.
        trackingManager.record("Riwayat Page - Reimbursement Loaded",
            TrackingCons.generateProperty(historyViewModel.getAccount()))
    }

    /**
     * This depends on setup having created dialogFilter; calling it before the view is created
     * would hit an uninitialized lateinit.
     */
    fun showFilterDialog() {
        dialogFilter.show(filter)
    }
}
