/*
 * Shows one project's time-tracking status and lets the user open its training material, its
 * payment info, or the check-in/check-out flow. The Project passed in the launch intent is stored
 * in `project`, and the view model is asked to reload it by id. Its `project` and `loader`
 * LiveData feed `dataResponse` and `handleLoader`. Each successful reload replaces the stored
 * project and redraws the screen, so later clicks act on the freshest copy. `project` must be
 * assigned before `getProject` runs, because that call reads its id.
 */
package com.brirotec.app.presentation.page.job.time.detail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.constants.ConnectionType
import com.brirotec.app.core.extension.data_type.isSelfie
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.Project
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.databinding.ActivityJobTimeDetailBinding
import com.brirotec.app.presentation.dialog.TimeShiftIncomeDialog
import com.brirotec.app.presentation.page.job.time.self_instruction.JobTimeSelfieInstructionActivity
import com.brirotec.app.presentation.page.job.time.submission.JobTimeSubmissionActivity
import com.brirotec.app.presentation.page.training_material.TrainingMaterialActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

class JobTimeDetailActivity : BaseActivity(), View.OnClickListener {

    private val binding: ActivityJobTimeDetailBinding by lazy {
        ActivityJobTimeDetailBinding.inflate(layoutInflater)
    }

    private val viewModel: JobTimeDetailViewModel by viewModel()
    /**
     * Assigned in `setup` from the intent and replaced in `showData`; reading it before `setup`
     * assigns it throws, because it is lateinit.
     */
    private lateinit var project: Project

    override fun setToolbar(): Toolbar = binding.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setup()
    }

    private fun setup() {
        // When the "project" extra is missing, the activity finishes and returns before any
        // observer is registered or any load starts, so `project` is never read uninitialised.
        intent.getParcelableExtra<Project>("project")?.let {
            this.project = it
        } ?: run {
            finish()
            return
        }

        viewModel.project.observe(this, Observer {
            dataResponse(it)
        })

        viewModel.loader.observe(this, Observer {
            handleLoader(it)
        })

        // Must run after `project` is assigned; the result comes back through the `project`
        // observer registered above.
        getProject()

        with(binding) {
            frameTraining.setOnClickListener(this@JobTimeDetailActivity)
            frameProjectIncome.setOnClickListener(this@JobTimeDetailActivity)
            buttonAction.setOnClickListener(this@JobTimeDetailActivity)
        }
    }

    private fun getProject() = viewModel.getProject(project.id, 1)

    override fun onClick(view: View?) {
        when (view) {
            binding.frameTraining -> navigateToTrainingMaterial()
            binding.frameProjectIncome -> feeDialog()
            binding.buttonAction -> {
                // Projects whose attendance method is a selfie go to the selfie instruction screen
                // first; all others go straight to the submission screen.
                if (project.attendance_method.isSelfie()) {
                    navigateToSelfieDetail()
                } else {
                    navigateToTimeSubmission()
                }
            }
        }
    }

    private fun feeDialog() {
        // The dialog is only shown when payment info exists; `showData` also hides the income
        // frame in that case.
        TimeShiftIncomeDialog(this).apply {
            project.payment_info?.let {
                show(it)
            }
        }
    }

    private fun dataResponse(resultState: ResultState<Any?>) {
        // Only a Success carrying a Project is rendered; any other data type and any other result
        // state are ignored here.
        when (resultState) {
            is ResultState.Success -> {
                val data = resultState.data
                if (data is Project) {
                    showData(data)
                }
            }
            is ResultState.Error -> handleError(resultState)
        }
    }

    override fun onDialogResponse(requestCode: Int) {
        super.onDialogResponse(requestCode)
        // Request code 1 triggers a fresh load, and its result redraws the screen through the
        // observer.
        if (requestCode == 1) {
            getProject()
        }
    }

    private fun showData(project: Project) {
        // Replaces the intent copy, so click handlers use the reloaded project's state, attendance
        // method and payment info.
        this.project = project
        val user = sharedPreferences.account
        val name = getString(R.string.text_hello_name, user?.name)
        binding.textNameJobOngoing.text = HtmlCompat.fromHtml(name, HtmlCompat.FROM_HTML_MODE_COMPACT)
        binding.scrollView.setVisible(true)
        binding.toolbar.title = this.project.title
        binding.textJobDesc.text = HtmlCompat.fromHtml(project.description, HtmlCompat.FROM_HTML_MODE_COMPACT)

        // Project state decides whether the action button is enabled and what it says
        val list = when (project.state) {
            "completed",
            "complete" -> {
                Pair(false, getString(R.string.all_work_today_is_done))
            }
            "check_out",
            "checkout" -> {
                Pair(true, getString(R.string.all_check_out))
            }
            "checkin",
            "check_in" -> {
                Pair(true, getString(R.string.text_check_in_title))
            }
            else -> Pair(false, "")
        }

        // For example, state "check_in" gives (true, check-in text), so the button is enabled. A
        // null or unknown state gives (false, ""), which disables the button and blanks its label.
        val isOnGoing: Boolean =  list.first
        val wording: String = list.second

        binding.frameProjectIncome.setVisible(this.project.payment_info != null)

        setButtonAction(isOnGoing, wording)
        // When the job is not on-going, `setViewJob` also hides the button and the date, so
        // completed and unknown states show no action at all.
        setViewJob(isOnGoing = isOnGoing)
    }

    private fun setButtonAction(isEnable: Boolean, text: String) {
        binding.buttonAction.apply {
            isEnabled = isEnable
            this.text = text
        }
    }

    private fun setViewJob(isOnGoing: Boolean) {
        // The colour scheme flips between the two cases: an on-going job gets an off-white card
        // with gun-metal text, and a finished one gets a green card with off-white text.
        val colorCardInt = if (isOnGoing) R.color.off_white else R.color.green
        val colorInt = if (isOnGoing) R.color.gun_metal else R.color.off_white
        val iconInt = if (isOnGoing) R.drawable.ic_working else R.drawable.ic_working_done
        binding.frameJobOnGoing.setCardBackgroundColor(Color.parseColor(resources.getString(colorCardInt)))
        // The date shown is the device's current date, not a date taken from the project.
        val dateNow = Date()
        val date = DateHelper.dateScheduleFormat(dateNow)
        binding.textDate.text = date

        val descInt = if (isOnGoing) R.string.text_job_time_desc_on_going else R.string.text_job_time_desc_done
        val desc = getString(descInt, date)
        binding.textDescJobOngoing.text = HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_MODE_LEGACY)

        binding.textDate.isVisible = isOnGoing
        binding.buttonAction.isVisible = isOnGoing

        binding.textNameJobOngoing.setTextColor(ContextCompat.getColor(this, colorInt))
        binding.textDescJobOngoing.setTextColor(ContextCompat.getColor(this, colorInt))
        val stateDrawable = ContextCompat.getDrawable(this, iconInt)
        binding.imageState.setImageDrawable(stateDrawable)
    }

    private fun navigateToSelfieDetail() {
        startActivityForResult(
            JobTimeSelfieInstructionActivity.generateIntent(
                this,
                project = project,
                state = project.state
            ),
            6
        )
    }

    private fun navigateToTrainingMaterial() {
        val intent = TrainingMaterialActivity.generateIntent(this, this.project.id)
        startActivity(intent)
    }

    private fun navigateToTimeSubmission() {
        // A null state is passed as an empty string. When the submission screen returns RESULT_OK,
        // this screen finishes as well.
        val intent = JobTimeSubmissionActivity.generateIntent(this, project.state.orEmpty(), project)
        startActivity(intent) { result ->
            when {
                result.resultCode == RESULT_OK -> finish()
            }
        }
    }

    override fun onNetworkConnectionChanged(isAvailable: Boolean, type: ConnectionType) {
        super.onNetworkConnectionChanged(isAvailable, type)
        // View changes are posted to the UI thread. The offline banner is visible exactly when the
        // connection is unavailable.
        this.runOnUiThread {
            setOfflineMode(isAvailable)
            binding.offlineStatus.root.setVisible(!isAvailable)
        }
    }

    companion object {
        fun generateIntent(context: Context, project: Project): Intent {
            return Intent(context, JobTimeDetailActivity::class.java).apply {
                // The key must match the "project" key read in `setup`, or the activity finishes
                // immediately.
                putExtra("project", project)
            }
        }
    }
}
