/*
 * Shows one Project passed in the launch intent, reloads it through the view model and renders its
 * image, title, HTML description and a submission button whose label and enabled state come from
 * assignment or submission counts. Project data and the loader reach the activity as LiveData
 * observed in setup, while a Compose banner collects the view model's draft count state;
 * getProject and getDraftCount only trigger refreshes. The button leads either to the assignment
 * list or to a submission screen chosen by schema version, and child results either finish this
 * screen with RESULT_OK or refresh the draft count. A tracking event is recorded once on open when
 * an account is available.
 */
package com.brirotec.app.presentation.page.job.task.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.collectAsState
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.constants.ConnectionType
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.Project
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.tracking.JobTaskDetailTracking
import com.brirotec.app.databinding.ActivityJobTaskDetailBinding
import com.brirotec.app.presentation.page.assignment.list.AssignmentListActivity
import com.brirotec.app.presentation.page.job.task.submission.JobTaskSubmissionActivity
import com.brirotec.app.presentation.page.job.task.submission.draft.JobTaskSubmissionDraftActivity
import com.brirotec.app.presentation.page.job.task.submission_section.TaskSubmissionSectionActivity
import com.brirotec.app.presentation.page.training_material.TrainingMaterialActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

class JobTaskDetailActivity: BaseActivity(), View.OnClickListener {

    companion object {
        /**
         * The Project travels as a parcelable extra under the key "project", the same key setup
         * reads back.
         */
        fun generateIntent(context: Context, project: Project): Intent {
            val intent = Intent(context, JobTaskDetailActivity::class.java)
            intent.putExtra("project", project)
            return intent
        }

        /**
         * Result code a draft screen can return; when it does, this screen opens the assignment
         * list instead of finishing.
         */
        const val RESULT_PROJECT_ASSIGNMENT_UPDATED = 6
    }

    /**
     * Inflated on first access, which happens in onCreate's setContentView; setToolbar reads the
     * same instance.
     */
    private val binding: ActivityJobTaskDetailBinding by lazy {
        ActivityJobTaskDetailBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModel<JobTaskDetailViewModel>()
    /**
     * Set from the intent in setup, then replaced by the server copy in showData, so later
     * navigation uses the reloaded id, schema_version and assignment.
     */
    lateinit var project: Project
    /**
     * Starts true, so until showData reads has_assignment, a tap on the submission button opens
     * the assignment list.
     */
    private var isAssignment = true
    private val jobTaskDetailTracking = JobTaskDetailTracking()

    override fun setToolbar(): Toolbar {
        return binding.toolbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setup()
    }

    override fun onClick(view: View?) {
        if (view == binding.buttonTaskSubmission) {
            if (isAssignment) {
                navigateToAssignmentList()
            } else {
                navigateToTaskSubmission()
            }
        } else if (view == binding.cardTrainingMaterial) {
            navigateToTrainingMaterial()
        }
    }

    private fun setup() {
        // finish() returns Unit, so a missing extra both closes the screen and leaves setup before
        // any observer or click listener is attached.
        val data = intent.getParcelableExtra<Project>("project") ?: return finish()
        project = data

        // Observers are attached before getProject so its response reaches dataResponse.
        viewModel.project.observe(this@JobTaskDetailActivity) {
            dataResponse(it)
        }

        viewModel.loader.observe(this@JobTaskDetailActivity) {
            handleLoader(it)
        }

        getProject()

        binding.buttonTaskSubmission.setOnClickListener(this)
        binding.cardTrainingMaterial.setOnClickListener(this)

        val account = viewModel.getAccount()
        if(account != null){
            initEventJobDetail(account)
        }

        // The banner draws nothing while loading or when the count is null or 0; errors go to the
        // shared error handler.
        binding.draftAvailability.setContent {
            val state = viewModel.getDraftCount().collectAsState()
            when (val value = state.value) {
                is ResultState.Error -> {
                    handleError(value)
                }
                is ResultState.Success -> {
                    val count = value.data
                    count?.let {
                        if (it != 0) {
                            DraftAvailabilityScreen(it) {
                                // RESULT_OK from the draft screen finishes this screen with
                                // RESULT_OK, code 6 opens the assignment list, and any other code,
                                // such as a cancel, just refreshes the draft count.
                                startActivity(
                                    JobTaskSubmissionDraftActivity.generateIntent(
                                        this@JobTaskDetailActivity,
                                        data.id,
                                        project.assignment?.id
                                    )
                                ) { result ->
                                    when (result.resultCode) {
                                        RESULT_OK -> {
                                            finishWithResult()
                                        }
                                        RESULT_PROJECT_ASSIGNMENT_UPDATED -> {
                                            navigateToAssignmentList()
                                        }
                                        else -> {
                                            getDraftCount()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {}
            }
        }

        // First draft count request, made after the Compose collector above is in place.
        getDraftCount()
    }

    private fun getProject() {
        viewModel.getProject(project.id, 1)
    }

    /**
     * Success carrying anything other than a Project is ignored, and states other than Success and
     * Error cause no action here.
     */
    private fun dataResponse(it: ResultState<*>) {
        when (it) {
            is ResultState.Success<*> -> {
                val data = it.data
                if (data is Project) {
                    showData(data)
                }
            }
            is ResultState.Error -> {
                handleError(it)
            }
        }
    }

    override fun onDialogResponse(requestCode: Int) {
        super.onDialogResponse(requestCode)

        // A dialog answer with request code 1 reloads the project.
        if (requestCode == 1) {
            getProject()
        }
    }

    private fun showData(item: Project) {
        project = item
        binding.scrollView.setVisible(true)
        Glide.with(this).load(item.photo_url)
            .error(R.drawable.ic_place_holder)
            .into(binding.imageJobDetail)

        binding.textJobTitle.text = item.title
        binding.textJobDesc.text = HtmlCompat.fromHtml(item.description, HtmlCompat.FROM_HTML_MODE_LEGACY)

        setProjectAction(item)
    }

    private fun setProjectAction(item: Project) {
        val maxData = item.assignment?.number_of_target ?: 0
        val successDataCount = item.assignment?.number_of_approved_submission ?: 0
        // Only "with_leads" assignments with a target above 0 can be full. With no assignment
        // both counts fall back to 0, and the no-assignment branch below is checked first and
        // wins.
        val isMaxData = (item.assignment?.type == "with_leads").and(maxData > 0 && successDataCount >= maxData)

        // A null has_assignment counts as false and routes to the non-assignment view.
        isAssignment = item.has_assignment ?: false

        if (isAssignment) {
            // Cases are tried in order: a with_leads assignment with target 10 and 10 approved
            // shows "complete" disabled; a non-active status with target 5 shows "no assignments"
            // disabled; a non-active status with target 0 falls through to "start job" enabled.
            val action = when {
                /* case no assignment */
                item.assignment == null -> {
                    getString(R.string.text_no_assignments) to false
                }
                /* case maximum data */
                isMaxData -> {
                    binding.textActionDesc.setVisible(true)
                    getString(R.string.text_assignment_complete) to false
                }
                /* case assignment not active and has a target */
                (item.assignment?.status != "active")
                    .and(maxData > 0) -> {
                    getString(R.string.text_no_assignments) to false
                }
                else -> getString(R.string.text_start_job) to true
            }

            binding.buttonTaskSubmission.text = action.first
            binding.buttonTaskSubmission.isEnabled = action.second
        } else {
            setViewNotAssignment(item)
        }
    }

    /**
     * Example: count 3 of max 5 shows "3/5" in black with the button enabled; 5 of 5 turns red,
     * disables the button and shows the description; max 0 hides the counter and keeps the button
     * enabled.
     */
    private fun setViewNotAssignment(item: Project) {
        val count = item.count_agent_submission ?: 0
        val maxData = item.max_submission ?: 0
        val isMaxData = maxData > 0 && count >= maxData

        val txtData = "$count/$maxData"
        val color = if (isMaxData) R.color.reddish else R.color.black

        binding.viewMaxData.setVisible(maxData > 0)
        binding.textJobDataCollection.apply {
            setTextColor(ContextCompat.getColor(this@JobTaskDetailActivity, color))
            text = getString(R.string.text_number_data, txtData)
        }
        binding.buttonTaskSubmission.isEnabled = !isMaxData

        binding.textActionDesc.apply {
            setVisible(isMaxData)
            text = getString(R.string.job_task_detail_max_data_desc)
        }
    }

    fun navigateToAssignmentList() {
        // Whatever the assignment list returns, only the draft count is refreshed.
        startActivity(AssignmentListActivity.generateIntent(this, project)) {
            getDraftCount()
        }
    }

    private fun navigateToTrainingMaterial() {
        val intent = TrainingMaterialActivity.generateIntent(this, project.id)
        startActivity(intent)
    }

    private fun navigateToTaskSubmission() {
        // schema_version 1 opens the section-based submission screen; any other value, including
        // null, opens the standard one.
        val intent = if (project.schema_version == 1) {
            TaskSubmissionSectionActivity.generateIntent(this, project.id)
        } else {
            JobTaskSubmissionActivity.generateIntent(this, project.id)
        }

        // RESULT_OK passes success back to this screen's caller, code 3 refreshes drafts, and any
        // other code leaves the screen as it is.
        startActivity(intent) {
            when (it.resultCode) {
                RESULT_OK -> {
                    finishWithResult()
                }
                3 -> {
                    getDraftCount()
                }
            }
        }
    }

    fun getDraftCount() {
        viewModel.getDraftCount(project.id)
    }

    override fun onNetworkConnectionChanged(isAvailable: Boolean, type: ConnectionType) {
        super.onNetworkConnectionChanged(isAvailable, type)
        // runOnUiThread moves the view updates onto the main thread when the callback comes from
        // another thread; the offline banner is shown only while the network is unavailable.
        runOnUiThread {
            setOfflineMode(isAvailable)
            binding.offlineStatus.root.setVisible(!isAvailable)
        }
    }

    fun finishWithResult() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Runs from setup before showData, so the recorded project id is the one from the launch
     * intent; the date string uses colons between day, month and year.
     */
    private fun initEventJobDetail(account: Account){
        jobTaskDetailTracking.apply {
            agentName = account.name
            phoneNumber = account.phone_number
            projectID = project.id
            date = DateHelper.convertDateToString(Date(), "dd:MM:yyyy HH:mm:ss")
            offlineMode = viewModel.isOffline()

        }
        eventJobDetail()
    }

    private fun eventJobDetail() {
        // Only the fields set in initEventJobDetail are filled here; app version, OS and device
        // are read from the tracking object as it already holds them.
        val map = HashMap<String, Any?>()
        map["Project Id"] = jobTaskDetailTracking.projectID
        map["Agent Name"] = jobTaskDetailTracking.agentName
        map["Agent Phone Number"] = jobTaskDetailTracking.phoneNumber
        map["Offline Mode"] = jobTaskDetailTracking.offlineMode
        map["Date"] = jobTaskDetailTracking.date
        map["App Version"] = jobTaskDetailTracking.appVersion
        map["OS"] = jobTaskDetailTracking.osVersion
        map["Device"] = jobTaskDetailTracking.device
        getTrackingManager().record("Detail Pekerjaan Page Loaded", map)
    }
}
