/*
 * Shows the selfie instruction screen and runs the capture flow. After camera and storage
 * permission checks it launches CameraActivity, takes the saved image path from its result and
 * opens PersonalSelfiePreviewActivity with that path. When the preview returns RESULT_OK, this
 * activity copies that result code and data into its own result and finishes, so its caller
 * receives the confirmed path. If the file is missing, a toast is shown and the screen stays open.
 */
package com.brirotec.app.presentation.page.account.edit.personal

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.Permission
import com.brirotec.app.core.common.util.camera.CameraActivity
import com.brirotec.app.core.extension.view.showDrawRounded
import com.brirotec.app.databinding.ActivityPersonalSelfieInstructionBinding
import java.io.File

class PersonalSelfieInstructionActivity : BaseActivity(), View.OnClickListener {
    companion object {
        fun generateIntent(context: Context): Intent {
            return Intent(context, PersonalSelfieInstructionActivity::class.java)
        }
    }

    /**
     * Inflated on first use, so setContentView, the toolbar and the click wiring all share one
     * view hierarchy.
     */
    private val binding: ActivityPersonalSelfieInstructionBinding by lazy {
        ActivityPersonalSelfieInstructionBinding.inflate(layoutInflater)
    }

    override fun setToolbar(): Toolbar = binding.baseToolbar.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setView()
    }

    private fun setView() {
        binding.baseToolbar.toolbar.title = getString(R.string.account_text_selfie)
        binding.ivSelfieExample.showDrawRounded(R.drawable.img_selfie_example)
        initListener()
    }

    private fun initListener() {
        binding.btnPhoto.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnPhoto -> {
                // Both checks must pass, each with request code 2; otherwise the click starts
                // nothing here.
                if (Permission.checkPermission(this, Manifest.permission.CAMERA, 2) && Permission.checkPermissionStorage(this, 2)) {
                    startActivity(Intent(this, CameraActivity::class.java)) {
                        if (it.resultCode == RESULT_OK) {
                            // A result that is not OK, or one without a saveImagePath extra, is
                            // ignored with no message.
                            it.data?.getStringExtra("saveImagePath")?.let {
                                val file = File(it)
                                if (file.exists()) {
                                    startActivity(PersonalSelfiePreviewActivity.generateIntent(this, it)) {
                                        if (it.resultCode == RESULT_OK) {
                                            // Only an OK preview result is forwarded; otherwise
                                            // this screen stays open.
                                            setResult(it.resultCode, it.data)
                                            finish()
                                        }
                                    }
                                } else {
                                    Toast.makeText(this, getString(R.string.label_file_not_found), Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                }
            }
            else -> {
            }
        }
    }
}
