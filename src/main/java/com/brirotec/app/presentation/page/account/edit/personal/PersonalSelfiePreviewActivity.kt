/*
 * Previews a captured selfie and lets the user retake or submit it. The first path arrives in the
 * saveImagePath extra, is kept in filePhoto and shown rounded. A retake launches CameraActivity
 * again and replaces filePhoto with the new path. Submit returns that path under the same
 * saveImagePath key with RESULT_OK, which PersonalSelfieInstructionActivity forwards to its own
 * caller.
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
import com.brirotec.app.core.extension.view.showFileRounded
import com.brirotec.app.databinding.ActivityPersonalSelfiePreviewBinding
import java.io.File

class PersonalSelfiePreviewActivity : BaseActivity(), View.OnClickListener {
    companion object {
        fun generateIntent(context: Context, urlPhoto:String): Intent {
            return Intent(context, PersonalSelfiePreviewActivity::class.java).apply {
                putExtra("saveImagePath", urlPhoto)
            }
        }
    }

    private val binding: ActivityPersonalSelfiePreviewBinding by lazy {
        ActivityPersonalSelfiePreviewBinding.inflate(layoutInflater)
    }

    override fun setToolbar(): Toolbar = binding.baseToolbar.toolbar

    /**
     * Path of the photo being previewed; it is null only when the starting intent has no
     * saveImagePath extra.
     */
    var filePhoto: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setView()
    }

    private fun setView() {
        filePhoto = intent.getStringExtra("saveImagePath")

        binding.baseToolbar.toolbar.title = getString(R.string.account_text_selfie)
        // If the extra was missing, toString() gives the text "null", so the File is never null
        // here and the preview is asked to load a file by that name.
        setPreviewPhoto(File(filePhoto.toString()))
        initListener()
    }

    private fun initListener() {
        binding.btnRetake.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
    }

    private fun setPreviewPhoto(file: File?) {
        file?.let {
            binding.ivPhotoPreview.showFileRounded(it)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnRetake -> {
                // Uses the same permission checks and request code 2 as the instruction screen.
                if (Permission.checkPermission(this, Manifest.permission.CAMERA, 2) && Permission.checkPermissionStorage(this, 2)) {
                    startActivity(Intent(this, CameraActivity::class.java)) {
                        if (it.resultCode == RESULT_OK) {
                            it.data?.getStringExtra("saveImagePath")?.let {
                                val file = File(it)
                                // filePhoto is set before the existence check, so a missing new
                                // file still replaces the old path while the old image stays on
                                // screen; submit then checks existence again.
                                filePhoto = it
                                if (file.exists()) {
                                    setPreviewPhoto(file)
                                } else {
                                    Toast.makeText(this, getString(R.string.label_file_not_found), Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                }
            }
            binding.btnSubmit -> {
                // Submit needs an existing file; otherwise only a toast appears and no result is
                // set.
                if (File(filePhoto.toString()).exists()) {
                    Intent().also {
                        it.putExtra("saveImagePath", filePhoto)
                        setResult(RESULT_OK, it)
                        finish()
                    }
                } else {
                    Toast.makeText(this, getString(R.string.label_file_not_found), Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
            }
        }
    }
}
