/*
 * Runs the onboarding selfie step: it opens a camera screen after permission checks, previews the
 * saved image, and on submit hands the photo to the parent onboarding activity. The photo field is
 * shared across these steps. It first holds the local path from the camera; an upload through the
 * shared view model, which reports back through this fragment's upload callbacks, replaces it with
 * the server URL. A second submit then forwards that URL and moves to the next page. The loading
 * dialog tracks upload progress, and the submission dialog offers a resend that calls submit
 * again.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.selfie_instruction

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseFragment
import com.brirotec.app.core.common.Permission
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.common.util.camera.CameraActivity
import com.brirotec.app.core.extension.view.showFileRounded
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.data.remote.model.UploadImageResponseV1
import com.brirotec.app.databinding.FragmentOnboardingSelfieInstructionBinding
import com.brirotec.app.presentation.dialog.LoadingDialog
import com.brirotec.app.presentation.dialog.SubmissionDialog
import com.brirotec.app.presentation.page.on_boarding.profile.landing.OnboardingProfileLandingActivity
import com.brirotec.app.presentation.page.on_boarding.profile.landing.OnboardingProfileLandingViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.io.File

class OnboardingSelfieInstructionFragment : BaseFragment(R.layout.fragment_onboarding_selfie_instruction),
    View.OnClickListener, MultipartUploadFile.FileUploaderCallback {

    /**
     * Assumes the host is OnboardingProfileLandingActivity; the cast runs on first use, not at
     * attach time.
     */
    private val parentActivity by lazy { activity as OnboardingProfileLandingActivity }

    private val binding by viewBinding(FragmentOnboardingSelfieInstructionBinding::bind)
    /**
     * Scoped to the host activity, so this fragment and the activity work with the same view model
     * instance.
     */
    private val sharedViewModel: OnboardingProfileLandingViewModel by sharedViewModel(
        owner = { ViewModelOwner.from(requireActivity(), requireActivity()) }
    )
    private var loadingDialog: LoadingDialog? = null
    private var submissionDialog: SubmissionDialog? = null
    /**
     * Holds either a local file path or, after a successful upload, the returned URL; submit
     * branches on which one it is.
     */
    private var photo: String? = null

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts;
     * cancelled or failed camera results are ignored and the current preview stays.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            handleCameraResult(result.data)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both dialogs are built on attach with the activity, so they exist before any click or
        // upload callback can use them.
        submissionDialog = SubmissionDialog(requireActivity())
        loadingDialog = LoadingDialog(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    private fun setup() {
        binding.apply {
            buttonTakePhoto.setOnClickListener(this@OnboardingSelfieInstructionFragment)
            buttonRetake.setOnClickListener(this@OnboardingSelfieInstructionFragment)
            buttonSubmit.setOnClickListener(this@OnboardingSelfieInstructionFragment)
        }
    }

    override fun onClick(view: View?) {
        when {
            // Retake and take-photo do the same thing; a new camera result overwrites the stored
            // photo.
            view == binding.buttonRetake || view == binding.buttonTakePhoto -> openCamera()
            view == binding.buttonSubmit -> submit()
        }
    }

    private fun openCamera() {
        // The camera opens only when both checks return true; otherwise this click launches
        // nothing.
        if (Permission.checkPermission(this, Manifest.permission.CAMERA, 2) &&
            Permission.checkPermissionStorage(this, 2)) {
            val intent = Intent(requireContext(), CameraActivity::class.java)
            cameraLauncher.launch(intent)
        }
    }

    private fun handleCameraResult(data: Intent?) {
        // A null intent or missing extra leaves photo unchanged. The path is stored even if the
        // file turns out not to exist.
        data?.getStringExtra("saveImagePath")?.let {
            photo = it
            val imageFile = File(it)
            if (imageFile.exists()) {
                showResult(imageFile)
            } else {
                Toast.makeText(requireContext(), getString(R.string.label_file_not_found), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showResult(file: File) {
        binding.let {
            it.textSelfieDesc.text = getString(R.string.title_selfie_preview)

            // Hides the instructions and shows the preview in their place.
            it.viewInstuction.setVisible(false)
            it.viewResult.setVisible(true)
            it.imageResult.showFileRounded(file)
        }
    }

    // A local photo is uploaded first; once it is a server URL it is handed to the parent activity.
    private fun submit() {
        // Copied into a local val so the null check smart-casts on a mutable property.
        val photo = this.photo
        // A null photo skips the upload and goes to the else branch, passing null to the parent.
        if (photo != null && !FileUtil.isFileExistsFromServer(photo)) {
            uploadFile(photo)
        } else {
            parentActivity.apply {
                setPhotoProfileUrl(photo)
                nextPage()
            }
        }
    }

    private fun uploadFile(paths: String) {
        // An empty key pair; the callbacks in this fragment receive it back but do not read it.
        val uploadKey = "" to ""
        sharedViewModel.uploadPhoto(arrayOf(File(paths)), uploadKey, this)
        loadingDialog?.showDialogWithProgress(false)
    }

    override fun onError(throwable: Throwable, key: Pair<String, String>?) {
        loadingDialog?.hideDialogWithProgress()

        // Skips the dialog while the host is finishing, since a dialog cannot be shown on a
        // closing window.
        if (!parentActivity.isFinishing) {
            showErrorUploadDialog()
        }
    }

    override fun onFinish(responses: Array<UploadImageResponseV1?>, key: Pair<String, String>?) {
        loadingDialog?.hideDialogWithProgress()
        // Only non-null URLs are kept and the first is taken, so with one file sent this is that
        // file's URL. If every response or URL is null, the upload error dialog is shown instead.
        val url = responses.map { it?.url }.mapNotNull { it }.firstOrNull()
        if (url == null) {
            if (!parentActivity.isFinishing) {
                showErrorUploadDialog()
            }
            return
        }
        // Replaces the local path with the URL, so the following submit call forwards it instead
        // of uploading again.
        photo = url
        submit()
    }

    override fun onProgressUpdate(currentPercent: Int, totalPercent: Int, fileNumber: Int) {
        loadingDialog?.let {
            val message = getString(R.string.label_uploading_images)
            // Only the overall percentage is shown.
            it.updateDialogWithProgress(totalPercent, message, "")
        }
    }

    private fun showErrorUploadDialog() {
        submissionDialog?.let {
            it.showDialog(
                R.drawable.ic_illustration_upload_file_failed,
                getString(R.string.submission_title_fail),
                getString(R.string.submission_leave_message_fail),
                buttonCloseText = getString(R.string.text_resend),
                callback = { submit() },
            )
        }
    }
}
