/*
 * Shows the selfie instructions before a check-in or check-out and opens the selfie submission
 * screen for a result. onCreate reads the intent extras into four fields, then setView, setup and
 * setBanner use them to fill the toolbar, the instruction text and the location banner, and to
 * wire the click listener. onClick sends the capture button to JobTimeSelfieSubmissionActivity and
 * the change-location text to RequestLocationActivity. When the submission returns RESULT_OK under
 * request code 6, this screen also returns RESULT_OK and closes.
 */
package com.brirotec.app.presentation.page.job.time.self_instruction

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.extension.data_type.isCheckIn
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.CurrentBranch
import com.brirotec.app.data.remote.model.Project
import com.brirotec.app.databinding.ActivityJobTimeSelfieInstructionBinding
import com.brirotec.app.presentation.page.job.time.self_submission.JobTimeSelfieSubmissionActivity
import com.brirotec.app.presentation.page.request.location.RequestLocationActivity

class JobTimeSelfieInstructionActivity : BaseActivity(), View.OnClickListener {

    private val binding by lazy {
        ActivityJobTimeSelfieInstructionBinding.inflate(
            layoutInflater
        )
    }

    private var state: String = ""
    private var shiftId: Int = 0
    private var branch: CurrentBranch? = null
    private var project: Project? = null

    override fun setToolbar(): Toolbar = binding.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // getIntentData must run first because the three later steps read state and branch.
        // finish() does not stop onCreate, so those steps still run, and they read branch through
        // safe calls in case it is null.
        getIntentData()
        setView()
        setup()
        setBanner()
    }

    private fun getIntentData() {
        project = intent.getParcelableExtra("project")
        state = intent.getStringExtra("state") ?: ""
        shiftId = intent.getIntExtra("shiftId", 0)
        branch = intent.getParcelableExtra("branch")

        // A null state extra was already turned into "" above, so it also ends here. Having either
        // a project or a branch is enough to keep the screen open.
        if (state.isEmpty()) finish()
        if (project == null && branch == null) finish()

    }

    private fun setup() {
        binding.buttonCapture.setOnClickListener(this)
    }

    private fun setBanner() {
        binding.textChangeLocation.setOnClickListener(this)

        binding.textInfoDesc.text = branch?.branch_location
        // The card shows only when locationChanged is exactly true and enable_geofence is exactly
        // false. For example, locationChanged true with enable_geofence null hides it.
        val isVisible = branch?.locationChanged == true && branch?.enable_geofence == false
        binding.cardViewInfo.setVisible(isVisible)
    }

    private fun setView() {
        // Any state for which isCheckIn() is false gets the checkout label, not only an explicit
        // checkout value.
        val stateName = if (state.isCheckIn()) {
            getString(R.string.text_checkin)
        } else {
            getString(R.string.text_checkout)
        }

        binding.toolbar.title = getString(R.string.text_start_with_value, stateName)
        binding.textInstruction.text = branch?.selfie_instruction
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.buttonCapture -> navigateToPhotoSubmission()
            binding.textChangeLocation -> navigateToChangeLocation()
        }
    }

    private fun navigateToPhotoSubmission() {
        // Request code 6 must match the check in onActivityResult, or a successful submission will
        // not close this screen.
        startActivityForResult(
            JobTimeSelfieSubmissionActivity.generateIntent(
                this,
                project,
                state,
                shiftId,
                branch
            ), 6
        )
    }

    /**
     * This uses startActivity, not startActivityForResult, so nothing comes back to
     * onActivityResult from this path.
     */
    private fun navigateToChangeLocation() {
        startActivity(RequestLocationActivity.generateIntent(this, branch))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 6) {
            if (resultCode == Activity.RESULT_OK) {
                onSuccessSubmission()
            }
        }
    }

    private fun onSuccessSubmission() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {

        /**
         * Every parameter is optional. Called with only a context, state arrives as null,
         * getIntentData turns it into "", and the new activity finishes at once. shiftId defaults
         * to 0 both here and on the reading side.
         */
        fun generateIntent(
            context: Context,
            project: Project? = null,
            state: String? = null,
            shiftId: Int = 0,
            branch: CurrentBranch? = null
        ): Intent {
            return Intent(context, JobTimeSelfieInstructionActivity::class.java).apply {
                putExtra("project", project)
                putExtra("state", state)
                putExtra("shiftId", shiftId)
                putExtra("branch", branch)
            }
        }
    }
}
