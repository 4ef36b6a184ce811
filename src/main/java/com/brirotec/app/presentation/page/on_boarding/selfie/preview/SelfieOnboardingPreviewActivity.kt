/*
 * Shows a captured selfie, uploads it as a multipart file and then submits the uploaded URL for
 * selfie enrollment, reporting the outcome to the calling screen as an activity result. Control
 * runs from onCreate to uploadFile, then through the uploader callbacks to uploadVerification,
 * then to the view model's enroll result and finally to an account fetch whose arrival shows the
 * success dialog. The fileUrl field links the upload callback to verification, and a null value
 * sends the flow back to uploading. Every finishing path goes through resultActivity, which sets
 * the result code before closing the screen.
 */
package com.brirotec.app.presentation.page.on_boarding.selfie.preview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.google.gson.Gson
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.constants.ViewCons
import com.brirotec.app.core.extension.data_type.getDefault
import com.brirotec.app.core.extension.data_type.isJSONValid
import com.brirotec.app.core.extension.view.showFileRounded
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.data.remote.model.CurrentBranch
import com.brirotec.app.data.remote.model.PostVerificationError
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.SelfieProcessing
import com.brirotec.app.data.remote.model.UploadImageResponseV1
import com.brirotec.app.databinding.ActivitySelfieOnboardingPreviewBinding
import com.brirotec.app.presentation.dialog.SubmissionDialog

import java.io.File
import java.net.SocketTimeoutException

import okhttp3.ResponseBody

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements FileUploaderCallback so that the view model's upload reports progress, failure and
 * completion back to this activity.
 */
class SelfieOnboardingPreviewActivity : BaseActivity(), View.OnClickListener,
    MultipartUploadFile.FileUploaderCallback {
    private val viewBinding by lazy {
        ActivitySelfieOnboardingPreviewBinding.inflate(layoutInflater)
    }

    private val viewModel: SelfieOnboardingPreviewViewModel by viewModel()
    /**
     * Read from the "data" extra, and a null value finishes the screen in both setupView and
     * uploadFile.
     */
    private var filePath: String? = null
    private var branch: CurrentBranch? = null
    /**
     * Set only in onFinish to the first uploaded URL, and null means the photo must be uploaded
     * again before enrollment.
     */
    private var fileUrl: String? = null
    private val submissionDialog by lazy {
        SubmissionDialog(this@SelfieOnboardingPreviewActivity)
    }

    companion object {
        /**
         * The extra keys "data" and "branch" must match the keys that onCreate reads.
         */
        fun generateIntent(context: Context, filePath: String, branch: CurrentBranch?) =
            Intent(context, SelfieOnboardingPreviewActivity::class.java).apply {
                putExtra("data", filePath)
                putExtra("branch", branch)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        filePath = intent.getStringExtra("data")
        branch = intent.getParcelableExtra("branch")
        setupView()
        // Both observers are attached before the upload starts, so the enroll and account results
        // that follow reach their handlers.
        viewModel.postSelfieEnroll.observe(this) { handleEnrollResult(it) }
        viewModel.account.observe(this) { handleAccountResult() }
        viewModel.sessionId
        uploadFile()
    }

    override fun onResume() {
        super.onResume()
        viewModel.checkSessionId()
    }

    override fun onClick(view: View?) {
        when (view) {
            viewBinding.buttonRetakePhoto -> {
                resultActivity(ViewCons.ResultCode.CANCELED)
            }
        }
    }

    private fun setupView() {
        // finish() does not end onCreate, so when the path is null uploadFile still runs and hits
        // its own null check.
        filePath?.let {
            viewBinding.imagePreview.showFileRounded(File(it))
            viewBinding.imageFailed.showFileRounded(File(it))
        } ?: finish()
        viewBinding.buttonRetakePhoto.setOnClickListener(this@SelfieOnboardingPreviewActivity)
    }


    private fun uploadFile() {
        filePath?.let {
            loadingDialog.showDialogWithProgress(false)
            // Progress, errors and completion come back through this activity's onProgressUpdate,
            // onError and onFinish.
            viewModel.uploadPhoto(arrayOf(File(it)), Pair("", ""), this)
        } ?: finish()
    }

    private fun uploadVerification() {
        // Without an uploaded URL the photo has to be uploaded first
        fileUrl?.let {
            loadingDialog.showDialogVerification()
            viewModel.putSelfieEnroll(it)
        } ?: uploadFile()

    }

    private fun handleEnrollResult(it: ResultState<SelfieProcessing?>) {
        // The verification dialog is hidden for every result state, including the states that are
        // neither success nor error.
        loadingDialog.hideDialogVerification()
        when (it) {
            is ResultState.Success -> {
                viewModel.getAgentAccount()
            }
            is ResultState.Error -> {
                // With a code, 400 parses the body for attempt counts, 408 and 460 are treated as
                // timeouts, and any other code goes to handleError. Without a code, a
                // SocketTimeoutException also counts as a timeout.
                val errorCode = it.errorCode
                if (errorCode != null) {
                    when (errorCode) {
                        400 -> {
                            failedVerification(it)

                        }
                        408, 460 -> {
                            timeoutVerificationDialog()
                        }

                        else -> {
                            handleError(it)
                        }
                    }
                } else {
                    when (it.exception) {
                        // An error with neither a code nor an exception shows nothing further, and
                        // the loading dialog is already hidden.
                        null -> {
                        }
                        is SocketTimeoutException -> {
                            timeoutVerificationDialog()
                        }
                        else -> {
                            handleError(it)
                        }
                    }
                }
            }
            else -> {
            }
        }

    }

    /**
     * The emitted account value is ignored, so any emission shows the success dialog.
     */
    private fun handleAccountResult() {
        successVerification()
    }

    private fun failedVerification(it: ResultState.Error) {
        if (it.data is ResponseBody) {
            // ResponseBody.string() consumes the body, so the body can be read only this once.
            val jsonString = (it.data as ResponseBody).string()
            val jsonObject: PostVerificationError? =
                if (jsonString.isJSONValid()) {
                    try {
                        Gson().fromJson(jsonString, PostVerificationError::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
            // Invalid JSON, a failed parse or a missing payload falls back to handleError.
            jsonObject?.payload?.let {
                viewBinding.viewFailed.setVisible(true)
                viewBinding.imagePreview.setVisible(false)
                viewBinding.brirotecAlertBanner.title = 
                    getString(
                        R.string.error_state_verification_title,
                        getDefault(it.failed_attempt),
                        getDefault(it.max_attempt)
                    )
                
                viewBinding.brirotecAlertBanner.description = 
                    it.remarksMessage(
                        this@SelfieOnboardingPreviewActivity
                    )
                
                // For example, 3 failed of a maximum of 3 also opens the max-attempts dialog over
                // the failed view, while 2 of 3 shows only the banner.
                if (getDefault(it.failed_attempt) >= getDefault(it.max_attempt)) {
                    maxAttemptsVerificationDialog()
                }
            } ?: handleError(it)
        } else {
            handleError(it)

        }
    }

    /**
     * Any dialog response routed here through the base activity closes the screen with RELOAD.
     */
    override fun onDialogResponse(requestCode: Int) {
        super.onDialogResponse(requestCode)
        resultActivity(ViewCons.ResultCode.RELOAD)
    }

    private fun successVerification() {
        submissionDialog.showSuccessVerification {
            resultActivity(ViewCons.ResultCode.OK)
        }
    }

    private fun timeoutVerificationDialog() {
        // The count is read before setSelfieOnboardTimeout runs, so the dismissal callback uses
        // the old value. A count of 0 returns CANCELED, and 1 or more returns OK. The count is
        // updated as soon as the dialog is shown, not when it is dismissed.
        val timeoutCount = viewModel.getSelfieOnboardTimeout()
        submissionDialog.showTimeoutVerification {
            if (timeoutCount < 1) {
                resultActivity(ViewCons.ResultCode.CANCELED)
            } else {
                resultActivity(ViewCons.ResultCode.OK)
            }
        }
        viewModel.setSelfieOnboardTimeout()
    }

    private fun maxAttemptsVerificationDialog() {
        submissionDialog.showMaxAttemptsVerification {
            resultActivity(ViewCons.ResultCode.OK)
        }
    }

    /**
     * The throwable is not shown to the user, and a retry repeats the whole upload.
     */
    override fun onError(throwable: Throwable, key: Pair<String, String>?) {
        loadingDialog.hideDialogWithProgress()
        submissionDialog.showErrorUploadFile {
            uploadFile()
        }
    }

    override fun onFinish(responses: Array<UploadImageResponseV1?>, key: Pair<String, String>?) {
        loadingDialog.hideDialogWithProgress()
        val urls = arrayListOf<String>()
        // Null responses and null URLs are skipped, so the list holds only real URLs.
        responses.forEachIndexed { _, it ->
            it?.url?.let {
                urls.add(it)
            }
        }
        // Only the first URL is used, because a single file is uploaded.
        fileUrl = urls.firstOrNull()
        // This branch keeps a failed upload from reaching uploadVerification, whose null branch
        // would restart the upload without telling the user.
        if (fileUrl == null) {
            submissionDialog.showErrorUploadFile {
                uploadFile()
            }
            return
        }
        uploadVerification()
    }

    override fun onProgressUpdate(currentPercent: Int, totalPercent: Int, fileNumber: Int) {
        val labelProgress = getString(R.string.label_uploading_images)
        // Only the total percentage is displayed, and the per-file percentage and file number are
        // ignored.
        loadingDialog.updateDialogWithProgress(totalPercent, labelProgress, "")
    }

    /**
     * setResult must run before finish so that the caller receives this code.
     */
    private fun resultActivity(result: ViewCons.ResultCode) {
        setResult(result.value)
        finish()
    }
}
