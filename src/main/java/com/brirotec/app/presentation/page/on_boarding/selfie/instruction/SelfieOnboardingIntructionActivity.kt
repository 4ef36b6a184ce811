/*
 * Shows the selfie onboarding instructions and runs the capture flow that follows them. Tapping
 * the photo button opens CameraActivity once the permission checks pass. The saved image path is
 * then handed, with the branch received at launch, to SelfieOnboardingPreviewActivity. When the
 * preview reports a reload or OK result, that code is passed back to this screen's caller and the
 * screen closes.
 */
package com.brirotec.app.presentation.page.on_boarding.selfie.instruction

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.Permission
import com.brirotec.app.core.common.util.camera.CameraActivity
import com.brirotec.app.core.constants.ViewCons
import com.brirotec.app.data.remote.model.CurrentBranch
import com.brirotec.app.databinding.ActivitySelfieOnboardingInstructionBinding
import com.brirotec.app.presentation.page.on_boarding.selfie.preview.SelfieOnboardingPreviewActivity

class SelfieOnboardingIntructionActivity : BaseActivity(), View.OnClickListener {

    companion object {

        /**
         * The branch goes under the "branch" key that onCreate reads back, and it may be null.
         */
        fun generateIntent(
            context: Context,
            branch: CurrentBranch?
        ): Intent {
            val intent = Intent(context, SelfieOnboardingIntructionActivity::class.java)
            intent.putExtra("branch", branch)
            return intent
        }
    }

    private var branch: CurrentBranch? = null

    private val binding by lazy {
        ActivitySelfieOnboardingInstructionBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Stays null if the extra is absent, so the preview is then launched with a null branch.
        branch = intent.getParcelableExtra<CurrentBranch>("branch")

        setupView()
    }

    private fun setupView() {
        binding.btnPhoto.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnPhoto -> openCamera()
        }
    }

    private fun openCamera() {
        // Because of the short-circuiting &&, the storage check runs only after the camera check
        // returns true. If either returns false, the camera is not opened.
        if (Permission.checkPermission(
                this,
                Manifest.permission.CAMERA,
                2
            ) && Permission.checkPermissionStorage(
                this,
                2
            )
        ) {
            val intent = Intent(this, CameraActivity::class.java)
            startActivity(intent) {
                // Cancelled or any other non-OK camera result is ignored, leaving the user on this
                // screen.
                if (it.resultCode == RESULT_OK) handleCameraResult(it.data)
            }
        }
    }

    private fun handleCameraResult(data: Intent?) {
        val saveImagePath = data?.getStringExtra("saveImagePath")
        // Null result data, a missing extra and an empty path all end in the toast instead of the
        // preview.
        if (saveImagePath.isNullOrEmpty()) {
            Toast.makeText(
                this,
                getString(R.string.label_file_not_found),
                Toast.LENGTH_SHORT
            ).show()
        } else navigateToPreview(saveImagePath)

    }

    private fun navigateToPreview(filePath: String) {
        val intent = SelfieOnboardingPreviewActivity.generateIntent(
            this,
            filePath,
            branch
        )
        startActivity(intent) {
            when (it.resultCode) {
                // Any other result code keeps this screen open so another photo can be taken.
                ViewCons.ResultCode.RELOAD.value, ViewCons.ResultCode.OK.value -> {
                    setResult(it.resultCode)
                    finish()
                }
            }
        }
    }


}
