/*
 * Shows a tabbed history screen whose pages come from the view model's pager LiveData, with
 * banners for connectivity and for records that are not yet synchronized. The tab index and item
 * id read from the arguments in onCreate are passed to the view model in setup, which runs once
 * the activity is created. The `pager` list stored by setViewPager is what filter clicks,
 * last-update text and page-change visibility look up by the current page index. Sync records flow
 * from synchronizedData into the sync banner, and the action button asks the view model to change
 * the synced status.
 */
package com.brirotec.app.presentation.page.history

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseFragment
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.constants.ConnectionType
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.local.entity.SynchronizedStatus
import com.brirotec.app.data.remote.model.Pager
import com.brirotec.app.databinding.FragmentHistoryBinding
import com.brirotec.app.presentation.adapter.PagerAdapter
import com.brirotec.app.presentation.page.history.attendance.AttendanceHistoryFragment
import com.brirotec.app.presentation.page.history.disputestatus.DisputeStatusFragment
import com.brirotec.app.presentation.page.history.reimbursement.ReimbursementHistoryFragment
import com.brirotec.app.presentation.page.history.submission.SubmissionHistoryFragment
import com.brirotec.app.presentation.page.history.task.TaskHistoryFragment
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class HistoryFragment : BaseFragment(R.layout.fragment_history), View.OnClickListener {
    private val binding by viewBinding(FragmentHistoryBinding::bind)
    private val historyViewModel: HistoryViewModel by viewModel()
    /**
     * Holds the pages from the latest pager emission and stays empty until the first one arrives;
     * lookups by current page index read this field.
     */
    private var pager: ArrayList<Pager> = arrayListOf()
    private var selectedTabIndex: Int = 0
    private var selectedItemId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments the defaults stay, so the first tab is shown and no item id is passed;
        // getInt also yields 0 when "tabIndex" is absent.
        arguments?.let {
            selectedTabIndex = it.getInt("tabIndex")
            selectedItemId = it.getString("itemId")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Any exception in setup is recorded to Crashlytics instead of crashing, so the steps
        // before the failing call stay in effect.
        try {
            setup()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onClick(view: View?) {
        // Matches the clicked view against the bound views by identity; clicks from any other view
        // do nothing.
        when (view) {
            binding.cardFilter -> filterOnClicked()
            binding.buttonAction -> updateSyncedStatus()
        }
    }

    private fun setup() {
        binding.cardFilter.setOnClickListener(this)
        binding.buttonAction.setOnClickListener(this)

        // Observers use the view lifecycle owner, so they stay active only while this fragment's
        // view exists.
        historyViewModel.pager.observe(viewLifecycleOwner) { setViewPager(it) }
        historyViewModel.pagers(
            requireContext(),
            selectedTabIndex, selectedItemId
        )

        historyViewModel.synchronizedData.observe(viewLifecycleOwner) { onSyncedData(it) }
        // Sets the starting offline banner from preferences; once sync data arrives,
        // showSyncedStatus decides its visibility.
        binding.frameStatus.setVisible(sharedPreferences.isOfflineMode())
        historyViewModel.streamSyncedStatus()
    }

    private fun setViewPager(pagers: ArrayList<Pager>) {
        try {
            pager = pagers
            // Each emission replaces the adapter with one built from the new list, using the child
            // fragment manager so pages belong to this fragment.
            binding.viewPager.adapter = PagerAdapter(pager, childFragmentManager)
            binding.viewPager.currentItem = selectedTabIndex
            // The listener is added after currentItem is set, so the requested starting tab does
            // not fire onPageSelected; the filter card keeps its layout visibility until the user
            // changes page.
            binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) = Unit

                override fun onPageSelected(position: Int) {
                    // Reads the `pager` field rather than the captured list, so it always checks
                    // the newest pages; the filter is hidden only on the attendance page.
                    binding.cardFilter.setVisible(pager[position].fragment !is AttendanceHistoryFragment)
                }

                override fun onPageScrollStateChanged(state: Int) = Unit
            }
            )
            binding.tabLayout.setupWithViewPager(binding.viewPager)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun filterOnClicked() {
        val activeFragment = pager[binding.viewPager.currentItem].fragment
        // Only these five page types open a filter dialog; a page of any other type ignores the
        // click.
        when(activeFragment) {
            is TaskHistoryFragment -> activeFragment.showFilterDialog()
            is SubmissionHistoryFragment -> activeFragment.showFilterDialog()
            is ReimbursementHistoryFragment -> activeFragment.showFilterDialog()
            is AttendanceHistoryFragment -> activeFragment.showFilterDialog()
            is DisputeStatusFragment -> activeFragment.showFilterDialog()
        }
    }

    fun setLastUpdate(updateAt: Long?, fragment: Fragment) {
        // Child pages call this, and only the page currently shown may write the text. For
        // example, a hidden page's call is dropped, and a null updateAt or a failed format shows
        // "-".
        if (fragment == pager[binding.viewPager.currentItem].fragment) {
            binding.textLastUpdate.text =
                getString(
                    R.string.text_last_update,
                    if (updateAt != null)
                        DateHelper.convertDateToString(Date(updateAt), DatePattern.DATE_TIME_MONTH)
                            ?: "-"
                    else "-"
                )
        }
    }

    override fun onNetworkConnectionChanged(isAvailable: Boolean, type: ConnectionType) {
        super.onNetworkConnectionChanged(isAvailable, type)
        (activity)?.runOnUiThread {
            if (activity != null && activity?.isDestroyed == false)
                setConnectivityStatus(isAvailable)
        }
    }

    private fun onSyncedData(list: List<SynchronizedStatus>) {
        // An empty list hides the sync banner and leaves its texts unchanged.
        showSyncedStatus(list.isNotEmpty())
        if (list.isNotEmpty()) {
            // The time shown is taken from the first record and the count from the list size;
            // three records display "3".
            val item = list.first()
            val time = item.time
            val updateAt = DateHelper.convertDateToString(Date(time), DatePattern.DATE_TIME_MONTH)
            val total = list.size
            binding.textSyncedStatus.text = getString(R.string.history_synced_status_title, "$total")
            binding.textLastSyncedUpdate.text = getString(R.string.history_synced_status_desc, updateAt)
        }
    }

    private fun updateSyncedStatus() {
        historyViewModel.setSyncedStatus()
    }

    private fun showSyncedStatus(isShow: Boolean) {
        binding.frameSyncedStatus.setVisible(isShow)
        // The offline banner appears only when there is no sync banner and offline mode is on.
        binding.frameStatus.setVisible(!isShow && sharedPreferences.isOfflineMode())
    }

    private fun setConnectivityStatus(isConnected: Boolean) {
        // The Triple is destructured in order into colour, icon and label, which the block below
        // applies.
        val (backgroundColorRes, drawableRes, stringRes) = if (isConnected) {
            Triple(R.color.ice_blue_two, R.drawable.ic_warning_green, R.string.text_online)
        } else {
            Triple(R.color.floral_white, R.drawable.ic_warning_yellow, R.string.text_offline)
        }

        binding.apply {
            frameStatus.setBackgroundColor(ContextCompat.getColor(requireContext(), backgroundColorRes))
            imageStatus.setImageDrawable(ContextCompat.getDrawable(requireContext(), drawableRes))
            textStatus.text = "Status: ${getString(stringRes)}"
        }
    }

    fun navigateToDisputeStatus() {
        try {
            // Runs in lifecycleScope, so the one-second wait is cancelled if the fragment is
            // destroyed first; the surrounding try catches only failures in launching, not inside
            // the coroutine.
            lifecycleScope.launch {
                delay(1000)

                // Switch to the dispute status tab, then notify it via local broadcast
                binding.viewPager.currentItem = 4
                // Selects page index 4, then sends a local broadcast with action "dispute_status"
                // to receivers in this app process.
                val intent = Intent("dispute_status")
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
