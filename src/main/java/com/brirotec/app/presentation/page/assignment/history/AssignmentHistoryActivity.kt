/*
 * Shows an assignment's submission history as three tabs, pending, rejected and approved, each
 * backed by an AssignmentHistoryFragment and headed by a custom view with a title and a count.
 * onCreate must read the AssignmentData extra before setup, because setup and setPagerPair use it.
 * setup builds pagers as a list of (Pager, count) pairs, hands the Pager halves to the adapter,
 * links the tabs and then decorates them. A network change toggles offline mode and the offline
 * banner.
 */
package com.brirotec.app.presentation.page.assignment.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.constants.ConnectionType
import com.brirotec.app.core.extension.data_type.TaskBaseStatus
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.AssignmentData
import com.brirotec.app.data.remote.model.Pager
import com.brirotec.app.databinding.ActivityAssignmentHistoryBinding
import com.brirotec.app.databinding.ItemCustomTabBinding
import com.brirotec.app.presentation.adapter.PagerAdapter

class AssignmentHistoryActivity : BaseActivity() {

    private val binding: ActivityAssignmentHistoryBinding by lazy {
        ActivityAssignmentHistoryBinding.inflate(layoutInflater)
    }

    private lateinit var pagers: List<Pair<Pager, Int>>

    private lateinit var assignmentData: AssignmentData

    override fun setToolbar(): Toolbar = binding.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getExtraIntent()
        setup()
    }

    /**
     * The data is the parcelable that generateIntent stores under EXTRA_DATA; when it is absent,
     * the activity is finished.
     */
    private fun getExtraIntent() {
        val data = intent.getParcelableExtra<AssignmentData>(EXTRA_DATA)
        data?.let {
            assignmentData = it
        } ?: finish()
    }

    private fun setup() {
        binding.toolbar.title = assignmentData.heading
        // The order of this list sets both the page order and the tab order, and
        // setCustomTabHeader matches tabs to pairs by this index.
        pagers = listOf(
            setPagerPair(
                status = TaskBaseStatus.PENDING,
                counter = assignmentData.number_of_pending_submission
            ),
            setPagerPair(
                status = TaskBaseStatus.REJECTED,
                counter = assignmentData.number_of_rejected_submission
            ),
            setPagerPair(
                status = TaskBaseStatus.APPROVED,
                counter = assignmentData.number_of_approved_submission
            )
        )
        binding.viewPager.adapter =
            PagerAdapter(pagers.map { it.first }, supportFragmentManager)
        // Linking the tabs rebuilds them from the adapter, so custom tab views can only be set
        // after this call.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        setCustomTabHeader()
    }

    private fun setPagerPair(
        status: TaskBaseStatus,
        counter: Int?
    ): Pair<Pager, Int> {
        // The status goes in as its lowercased enum name, for example PENDING becomes "pending".
        val fragment = AssignmentHistoryFragment.newInstance(
            "task",
            assignmentData,
            status.name.lowercase()
        )
        // A missing counter is shown as 0.
        return Pager(
            title = getString(status.nameRes),
            fragment = fragment
        ) to (counter ?: 0)
    }

    private fun setCustomTabHeader() {
        // Tabs come from the adapter's three pages, so tab i lines up with pagers[i]; a tab
        // without a pair would read past the end of the list.
        for (i in 0 until binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(i)?.customView =
                getTabView(pagers[i].first.title, "${pagers[i].second}")
        }
    }

    private fun getTabView(title: String, counter: String): View {
        val v = ItemCustomTabBinding.inflate(LayoutInflater.from(this))
        v.textTitle.text = title
        v.textCount.text = counter
        return v.root
    }

    override fun onNetworkConnectionChanged(isAvailable: Boolean, type: ConnectionType) {
        super.onNetworkConnectionChanged(isAvailable, type)
        // The view changes run on the UI thread even when the callback arrives from another
        // thread; the banner shows only when the connection is unavailable.
        runOnUiThread {
            setOfflineMode(isAvailable)
            binding.offlineStatus.root.setVisible(isAvailable == false)
        }
    }

    companion object {
        /**
         * This key is shared by generateIntent, which writes the extra, and getExtraIntent, which
         * reads it.
         */
        private const val EXTRA_DATA = "extraData"
        fun generateIntent(context: Context, assignmentData: AssignmentData): Intent {
            return Intent(context, AssignmentHistoryActivity::class.java).apply {
                putExtra(EXTRA_DATA, assignmentData)
            }
        }
    }
}
