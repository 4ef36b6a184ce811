/*
 * Shows one project's assignments as a paged list, split by status tabs and narrowed by a search
 * query and a heading filter. onCreate reads the Project extra, builds the adapters, dialogs and
 * LiveData observers, then fills the progress header and the tab list and requests the first page.
 * Each response from viewModel.assignment is appended to assignmentData, whose size is the offset
 * for the next page; scrolling to the bottom asks for more until the server total is reached. In
 * offline mode, locally stored submissions are merged in: they are removed from the "undone" tab,
 * put at the front of the "pending" tab, and the tab counts are shifted to match.
 */
package com.brirotec.app.presentation.page.assignment.list

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.isWithLeads
import com.brirotec.app.core.constants.ConnectionType
import com.brirotec.app.core.extension.view.afterTextChanged
import com.brirotec.app.core.extension.view.hideSoftKeyboard
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.local.entity.PostSubmissionEntity
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.Assignment
import com.brirotec.app.data.remote.model.AssignmentData
import com.brirotec.app.data.remote.model.AssignmentStatus
import com.brirotec.app.data.remote.model.Filter
import com.brirotec.app.data.remote.model.Project
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.tracking.AssignmentListTracking
import com.brirotec.app.databinding.ActivityAssignmentListBinding
import com.brirotec.app.presentation.dialog.FilterDialog
import com.brirotec.app.presentation.page.assignment.history.AssignmentHistoryActivity
import com.brirotec.app.presentation.page.job.task.submission.JobTaskSubmissionActivity
import com.brirotec.app.presentation.page.job.task.submission_section.TaskSubmissionSectionActivity
import com.brirotec.app.presentation.page.webView.WebViewActivity
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen that lists a project's assignments, reacts to schedule and filter button clicks, and
 * receives map, submission and history actions from list rows.
 */
class AssignmentListActivity : BaseActivity(),
    View.OnClickListener,
    AssignmentListAdapter.AssignmentListItemClickListener {


    /**
     * Set in onCreate before setup runs, because setup and nearly every other method read it.
     */
    private lateinit var project: Project
    private val binding by lazy {
        ActivityAssignmentListBinding.inflate(layoutInflater)
    }

    private val viewModel: AssignmentListViewModel by viewModel()

    /**
     * Target count taken from project.assignment.number_of_target; it is the progress bar maximum
     * and the total carried by every status tab.
     */
    private var totalAssignment = 0
    /**
     * Dates built from the project's periods; the schedule button is shown only when this is not
     * empty.
     */
    private val schedule = arrayListOf<Date>()
    private lateinit var statusAdapter: AssignmentStatusAdapter
    private lateinit var assignmentAdapter: AssignmentListAdapter
    private lateinit var filterDialog: FilterDialog
    private lateinit var scheduleDialog: AssignmentScheduleDialog

    /**
     * Status key of the selected tab, sent with each request and stamped onto every item that
     * comes back.
     */
    private var status = ""
    private var query: String? = null
    private var headingFilter: String? = null
    /**
     * Set once the loaded items reach the server total, so the scroll listener stops asking for
     * more pages.
     */
    private var isLoadedAllItems = false
    /**
     * Set by the scroll listener and cleared by onDataResponse, so only one scroll-driven request
     * runs at a time.
     */
    private var isOnLoadingGetItems = false
    private var assignmentStatus = mutableListOf<AssignmentStatus>()
    private var filter = arrayListOf<Filter>()
    /**
     * Every page loaded so far for the current tab, query and filter; its size is the next request
     * offset.
     */
    private var assignmentData = mutableListOf<AssignmentData>()
    /**
     * Submissions saved on the device, refreshed by the localSubmission observer and used to
     * adjust the undone and pending tabs.
     */
    private var localSubmission = arrayListOf<PostSubmissionEntity>()
    private var assigmentListTracking = AssignmentListTracking()
    /**
     * Number of undone items hidden because a local submission already exists for them; set on
     * each undone page.
     */
    private var numberOnOffline = 0

    override fun setToolbar() = binding.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The extra is written under the same key by generateIntent; without it the screen closes
        // at once.
        val project = intent.getParcelableExtra<Project>("project")
        if (project == null) {
            finish()
            return
        } else
            this.project = project

        // setup must run before setHeadingAssignment, which calls statusAdapter.setItem on the
        // adapter that setup creates.
        setup()
        getLocalSubmission()
        setHeadingAssignment()
        checkMockLocation()

    }

    @SuppressLint("SetTextI18n")
    private fun setHeadingAssignment() {
        with(binding) {
            textProjectTitle.text = project.title
            textNumberOfWorkDay.text =
                getString(R.string.text_work_day_with_value, project.assignment?.number_of_work_day)
            // For example, 3 approved out of a target of 10 gives a bar at 3 of 10 and the text "3
            // / 10" with the "3" coloured green.
            val assignment = (project.assignment?.number_of_approved_submission ?: 0)
            totalAssignment = project.assignment?.number_of_target ?: 0
            progressBarTasks.max = totalAssignment
            progressBarTasks.progress = assignment

            val string = SpannableString("$assignment / $totalAssignment").apply {
                setSpanColor(this, assignment.toString())
            }

            textProgressTasks.text = string
        }

        project.assignment?.periods?.let { periods ->
            schedule.addAll(viewModel.getAssignmentPeriods(periods))
        }

        binding.buttonSchedule.setVisible(schedule.isNotEmpty())

        // With-leads projects get four tabs and the rest get two; each key in the fourth argument
        // matches a branch in updateAssignmentStatus.
        assignmentStatus = if (project.assignment?.type.isWithLeads()) {
            mutableListOf(
                AssignmentStatus(
                    "Belum dikerjakan",
                    0,
                    totalAssignment,
                    "undone"
                ),
                AssignmentStatus(
                    "Ditolak",
                    0,
                    totalAssignment,
                    "rejected"
                ),
                AssignmentStatus(
                    "Menunggu",
                    0,
                    totalAssignment,
                    "pending"
                ),
                AssignmentStatus(
                    "Diterima",
                    0,
                    totalAssignment,
                    "approved"
                )
            )
        } else {
            mutableListOf(
                AssignmentStatus(
                    "Belum mencapai target",
                    0,
                    totalAssignment,
                    "not_achieved"
                ),
                AssignmentStatus(
                    "Sudah mencapai target",
                    0,
                    totalAssignment,
                    "achieved"
                )
            )
        }

        // The first tab starts selected, and its key becomes the status for the first
        // getAssignments call.
        assignmentStatus.first().isSelected = true
        statusAdapter.setItem(assignmentStatus)
        status = assignmentStatus.first().status

        getAssignments()
        binding.buttonFilter.setVisible(project.assignment?.type.isWithLeads())
    }

    private fun setup() {

        setupNestedScrolling()

        filterDialog = FilterDialog(this, "Filter") { mutableList ->
            filter = mutableList
            // Only the first selected entry is used, so the request carries a single heading
            // value, or null when nothing is selected.
            val selected = mutableList.firstOrNull {
                it.isSelected
            }
            headingFilter = selected?.value
            setFilterTitle(headingFilter != null)
            reloadGetAssignments()
        }
        scheduleDialog = AssignmentScheduleDialog(this)

        // Choosing a tab resets paging: the list is cleared, so the request below goes out with
        // offset 0.
        statusAdapter =
            AssignmentStatusAdapter(project.assignment?.type ?: "") { assignmentStatus ->
                status = assignmentStatus.status
                isLoadedAllItems = false
                assignmentData.clear()
                viewModel.getProjectAssignment(
                    project.id,
                    assignmentStatus.status,
                    assignmentData.size,
                    query,
                    headingFilter
                )
            }

        with(binding) {
            buttonSchedule.setOnClickListener(this@AssignmentListActivity)
            buttonFilter.setOnClickListener(this@AssignmentListActivity)
        }

        assignmentAdapter = AssignmentListAdapter(project.assignment?.type ?: "", this)

        with(binding) {

            recyclerViewStatus.adapter = statusAdapter
            recyclerViewAssignment.adapter = assignmentAdapter
        }

        viewModel.assignment.observe(this) { result ->
            onDataResponse(result)
        }
        // Replaces the cached list with a copy each time the stored submissions change.
        viewModel.localSubmission.observe(this){
            localSubmission = arrayListOf<PostSubmissionEntity>().apply {
                addAll(it)
            }
        }

        with(binding) {
            // Treats either the search action or an Enter key as a submit and restarts paging with
            // the typed text.
            editTextSearch.setOnEditorActionListener { _, actionId, event ->
                when {
                    actionId == EditorInfo.IME_ACTION_SEARCH ||
                            event?.keyCode == KeyEvent.KEYCODE_ENTER -> {
                        query = editTextSearch.text.toString()
                        reloadGetAssignments()
                        return@setOnEditorActionListener true
                    }
                    else -> return@setOnEditorActionListener false
                }
            }
            editTextSearch.afterTextChanged {
                // Clearing the field drops the query and reloads, but only once a query was set,
                // so typing into an empty box sends nothing.
                if (it.toString().isEmpty() && query != null) {
                    query = null
                    reloadGetAssignments()
                }
            }
        }
        // Records the page-loaded tracking event only when an account is available.
        viewModel.getAccount()?.let {
            initEventJobDetail(it)
        }
    }
    private fun getLocalSubmission(){
        // Local submissions are loaded only in offline mode; otherwise localSubmission stays empty
        // and no merging happens.
        if (sharedPreferences.isOfflineMode())
            viewModel.getLocalSubmission(project.id)
    }

    private fun setupNestedScrolling() {
        binding.nestedScrollView.isSmoothScrollingEnabled = true
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->

            val view = v?.getChildAt(0)
            // For example, a 2000 px child in an 800 px scroll view gives 1200, the scrollY
            // reached at the very bottom.
            val topDetector = (view?.measuredHeight ?: 0) - (v?.measuredHeight ?: 0)

            when {
                scrollY == topDetector -> {
                    // Fetches the next page only if no scroll request is pending and the server
                    // total has not yet been reached.
                    if (!isOnLoadingGetItems && !isLoadedAllItems) {
                        isOnLoadingGetItems = true
                        getAssignments()
                    }
                }
            }
        })
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.buttonSchedule -> scheduleDialog.show(schedule)
            binding.buttonFilter -> filterDialog.show(filter)
        }
    }

    /**
     * Blue with a check icon shows that a heading filter is active; gun-metal with a sort icon
     * shows that none is.
     */
    private fun setFilterTitle(isSelected: Boolean) {
        val textColor =
            if (isSelected) R.color.blue else R.color.gun_metal
        val symbol =
            if (isSelected) R.drawable.ic_check_blue else R.drawable.ic_sort

        binding.buttonFilter.apply {
            // The colour resource is read as text and parsed, so its value has to be a form that
            // Color.parseColor accepts.
            setTextColor(Color.parseColor(resources.getString(textColor)))
            setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                symbol,
                0
            )
        }
    }

    private fun getAssignments() {
        hideSoftKeyboard()
        // The offset is the count already loaded, so each call asks for the page that follows the
        // current items.
        viewModel.getProjectAssignment(
            project.id,
            status,
            assignmentData.size,
            query,
            headingFilter
        )
    }

    /**
     * Used whenever the query, filter or stored submissions change, so a new result set starts
     * from offset 0.
     */
    private fun reloadGetAssignments() {
        isLoadedAllItems = false
        assignmentData.clear()
        getAssignments()
    }

    private fun onDataResponse(
        resultState: ResultState<Assignment?>
    ) {
        // Cleared on both success and error, so a failed page can be retried by scrolling again.
        isOnLoadingGetItems = false
        when (resultState) {
            is ResultState.Success -> {
                resultState.data?.let {
                    setAssignmentView(it)
                }
            }
            is ResultState.Error -> {
                handleError(resultState)
            }
        }
    }

    private fun setAssignmentView(assignment: Assignment) {

        // The filter list comes from the headings of the first response and is then kept, so the
        // user's selections survive later pages.
        if (filter.isEmpty())
            filter = ArrayList(assignment.headings
                .map { heading -> Filter(false, heading, heading) })

        binding.buttonFilter.setVisible(filter.isNotEmpty())

        // Each item gets the current tab key and the project's schema version before it is stored.
        assignment.data.onEach {
            it.status = status
            it.schemaVersion = project.schema_version
        }

        // Each page is appended to the list, so its size becomes the offset
        // sent with the next request.
        assignmentData.addAll(assignment.data)

        val assignmentResponse = assignmentData.size
        val totalResponse = assignment.total ?: 0

        // For example, a total of 25 with 25 items loaded marks the list complete; a missing total
        // counts as 0.
        if (assignmentResponse >= totalResponse) {
            isLoadedAllItems = true
        }
        val localData = localSubmission.mapNotNull { it.assignmentData }
        // On the undone tab, items whose id matches a local submission are hidden; for ids 1, 2
        // and 3 with a local 2, ids 1 and 3 are shown and numberOnOffline becomes 1.
        val dataList = if (status == "undone") {
            val newData = mutableListOf<AssignmentData>().apply {
                addAll(assignmentData.filter { offline -> !localData.map { onLine -> onLine.id }.contains(offline.id) })
            }

            numberOnOffline = assignmentData.size - newData.size
            newData.toMutableList()
        } else if (status == "pending") {
            // On the pending tab, local submissions come first and server items follow.
            localData + assignmentData
        }
            else{
                assignmentData
            }

        // Counts are refreshed before the list, using the numberOnOffline value just computed.
        updateAssignmentStatus(assignment)
        assignmentAdapter.setItem(dataList.toMutableList())
        binding.viewEmptyAssignment.setVisible(dataList.isEmpty())
    }


    /**
     * Copies the server counts into the tab whose key matches each field; a missing count becomes
     * 0.
     */
    private fun updateAssignmentStatus(assignment: Assignment) {
        assignmentStatus.forEach {

            when (it.status) {
                "achieved" -> {
                    it.count =assignment.total_of_achieved_submission?.let {numberOfApproved->
                        numberOfApproved
                    } ?: 0
                }
                "undone" -> {
                    // Undone is lowered and pending raised by numberOnOffline; with server counts
                    // 10 and 4 and one local submission, the tabs show 9 and 5. On other tabs
                    // numberOnOffline keeps the value from the last undone page.
                    it.count = assignment.total_of_undone_submission?.let { numberOfUndone ->
                        numberOfUndone.minus(numberOnOffline)
                    } ?: 0
                }
                "pending" -> {
                    it.count = assignment.total_of_pending_submission?.let { numberOfPending ->
                        numberOfPending.plus(numberOnOffline)
                    } ?: 0
                }
                "rejected"->{
                    it.count = assignment.total_of_rejected_submission ?: 0
                }
                "not_achieved"->{
                    it.count = assignment.total_of_not_achieved_submission?: 0
                }
                "approved"->{
                    it.count = assignment.total_of_approved_submission?.let { numberOfApproved ->
                        numberOfApproved
                    } ?: 0
                }

            }
        }

        statusAdapter.setItem(assignmentStatus)
    }

    /**
     * Colours the first occurrence of valueAction green; the progress text starts with that value,
     * so the span covers index 0 up to its length.
     */
    private fun setSpanColor(spannable: Spannable, valueAction: String) {
        val indexOfCorrect =
            spannable.indexOf(valueAction)
        val indexOfCorrectFinalEnd = (valueAction.length + indexOfCorrect)
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.green
                )
            ),
            indexOfCorrect,
            indexOfCorrectFinalEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }


    override fun openMap(data: AssignmentData) {
        // When Google Maps is installed, the link is sent to a system VIEW intent; otherwise it
        // opens in the in-app web view, and only when the link is not null.
        if (isGoogleMapsInstalled()) {
            val gmmIntentUri = Uri.parse(data.external_link)
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            startActivity(mapIntent)
        } else {
            data.external_link?.let {
                startActivity(
                    WebViewActivity.generateIntent(
                        this,
                        urlTarget = it
                    )
                )
            }
        }
    }


    override fun openTaskSubmission(data: AssignmentData) {
        var localID: Long? = null
        // Only with-leads projects look for a stored submission, matched by equality of its
        // assignment data with the tapped row.
        if (project.assignment?.type.isWithLeads()) {

            localID =  localSubmission.find {
            it.assignmentData == data
            }?.id

        }

            data.assignmentType = project.assignment?.type ?: ""
        // Schema version 1 opens the sectioned submission screen; any other version opens the job
        // task submission screen.
        val intent = if (project.schema_version == 1) {
            TaskSubmissionSectionActivity.generateIntent(
                this,
                project.id,
                data.agent_submission_id ?: 0,
                data, localID
                )
        } else {
            JobTaskSubmissionActivity.generateIntent(
                this,
                project.id,
                data.agent_submission_id ?: 0,
                data,localID
            )
        }
        // The callback receives the opened screen's result: OK reloads the stored submissions and
        // the list, and code 3 is passed on to this screen's caller before it closes.
        startActivity(intent){
            when(it.resultCode) {
                Activity.RESULT_OK -> {
                    getLocalSubmission()
                    reloadGetAssignments()
                }
                // the opened page asks to go back to the assignment list
                3 -> {
                    setResult(3)
                    finish()
                }
            }
        }
    }

    override fun openAssignmentHistory(data: AssignmentData) {
        startActivity(
            AssignmentHistoryActivity.generateIntent(
                this,
                data
            )
        )
    }

    private fun isGoogleMapsInstalled(): Boolean {
        return try {
            // getApplicationInfo throws NameNotFoundException when the package is absent, and that
            // is turned into false.
            packageManager.getApplicationInfo("com.google.android.apps.maps", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    override fun onNetworkConnectionChanged(isAvailable: Boolean, type: ConnectionType) {
        super.onNetworkConnectionChanged(isAvailable, type)
        // Both the offline state and the offline banner are set inside runOnUiThread because the
        // banner is a view.
        runOnUiThread {
            setOfflineMode(isAvailable)
            binding.offlineStatus.root.setVisible(!isAvailable)
        }
    }

    /**
     * Fills the tracking record from the account, the project and the current time, then sends it.
     */
    private fun initEventJobDetail(account: Account) {

        assigmentListTracking.agentName = account.name
        assigmentListTracking.phoneNumber = account.phone_number
        assigmentListTracking.projectID = project.id
        // Stored as text in the pattern day:month:year followed by hours, minutes and seconds.
        assigmentListTracking.date = DateHelper.convertDateToString(
            Date(),
            "dd:MM:yyyy HH:mm:ss"
        )
        assigmentListTracking.offlineMode = viewModel.isOffline()

        if (project.assignment?.type.isWithLeads()) {
            assigmentListTracking.assignmentType = "With Lead"
        } else {
            assigmentListTracking.assignmentType = "Without Lead"
        }

        eventJobDetail()

    }

    private fun eventJobDetail() {
        // Each field of the tracking record is sent under its own key; a missing assignment type
        // is sent as an empty string.
        trackingManager.record(
            "Daftar Tugas Page Loaded",
            hashMapOf<String, Any?>().apply {

                this["Project Id"] = assigmentListTracking.projectID
                this["Agent Name"] = assigmentListTracking.agentName
                this["Agent Phone Number"] =
                    assigmentListTracking.phoneNumber
                this["Offline Mode"] =
                    assigmentListTracking.offlineMode
                this["Date"] = assigmentListTracking.date
                this["App Version"] = assigmentListTracking.appVersion
                this["OS"] = assigmentListTracking.osVersion
                this["Device"] = assigmentListTracking.device
                this["Assignment Type"] =
                    assigmentListTracking.assignmentType ?: ""

            })

    }

    companion object {
        /**
         * Puts the project under the key that onCreate reads; an intent without it makes the
         * screen finish at once.
         */
        fun generateIntent(context: Context, project: Project): Intent {
            return Intent(context, AssignmentListActivity::class.java).apply {
                putExtra("project", project)
            }
        }
    }


}
