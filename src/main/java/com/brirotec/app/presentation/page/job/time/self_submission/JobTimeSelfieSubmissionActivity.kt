/*
 * Shows a freshly taken selfie and submits it, with the device location, as a check-in or
 * check-out, either against a project submission or as branch attendance. Intent extras fill the
 * project, branch, state and photo path. setSelfiePhoto compresses and previews the photo and may
 * start submit at once. submit gets location permission, and onReceivedLocation stores the
 * location in the view model. The photo is then uploaded by TUS or multipart, or saved locally
 * when offline. The uploadFile and postData observers carry the results on to posting the body and
 * then to a success dialog or error handling, and analytics events are recorded along the way.
 */
package com.brirotec.app.presentation.page.job.time.self_submission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.core.common.util.CurrentLocationUtil
import com.brirotec.app.core.common.util.DateUtil
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.common.util.ImageUtils
import com.brirotec.app.core.common.util.camera.CameraActivity
import com.brirotec.app.core.constants.ConnectionType
import com.brirotec.app.core.extension.data_type.getValue
import com.brirotec.app.core.extension.data_type.isCheckIn
import com.brirotec.app.core.extension.data_type.isEnableFaceVerification
import com.brirotec.app.core.extension.data_type.isJSONValid
import com.brirotec.app.core.extension.data_type.isWithShift
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.data.remote.model.CurrentBranch
import com.brirotec.app.data.remote.model.FaceVerification
import com.brirotec.app.data.remote.model.PostAttendanceBody
import com.brirotec.app.data.remote.model.PostAttendanceResponse
import com.brirotec.app.data.remote.model.PostVerificationError
import com.brirotec.app.data.remote.model.Project
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.TimeSubmissionBody
import com.brirotec.app.data.remote.model.UpdateSubmissionFileResponse
import com.brirotec.app.data.remote.model.UploadFileInfo
import com.brirotec.app.data.remote.model.UploadImageResponseV1
import com.brirotec.app.data.remote.model.VerificationStatus
import com.brirotec.app.databinding.ActivityJobTimeSelfieSubmissionBinding
import com.brirotec.app.presentation.dialog.GeneralSplitButtonDialog
import com.brirotec.app.presentation.dialog.SubmissionDialog
import com.brirotec.app.presentation.dialog.TimeSelfieSuccessMessageDialog
import io.tus.java.client.ProtocolException
import java.io.File
import java.net.SocketTimeoutException
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the listener for the success dialog (onDialogFinish), for the Retake and Submit buttons,
 * and as the callback for multipart upload progress, completion and failure.
 */
class JobTimeSelfieSubmissionActivity : BaseActivity(), TimeSelfieSuccessMessageDialog.DialogListener, View.OnClickListener, MultipartUploadFile.FileUploaderCallback {
    /**
     * Set by handleErrorAttendance on any failed attendance post, so the next tap on Submit
     * becomes a forced submission.
     */
    private var isErrorVerification: Boolean = false
    /**
     * Sent in PostAttendanceBody and checked in uploadSelfieSubmission, where true swaps the
     * verification loader for the plain one.
     */
    private var isForceSubmit: Boolean = false
    /**
     * True only when the network is down and time-based offline mode is on; it routes submissions
     * into saveSubmission instead of network calls.
     */
    private var isOffline: Boolean = false
    private val viewBinding by lazy { ActivityJobTimeSelfieSubmissionBinding.inflate(layoutInflater) }
    private val viewModel: JobTimeSelfieSubmissionViewModel by viewModel()
    private lateinit var locationService: CurrentLocationUtil
    /**
     * Filled by setSelfiePhoto with the compressed image or the raw file; uploadPhotoSubmission
     * does nothing while it is null.
     */
    private var imageUri: Uri? = null
    private val submissionDialog by lazy { SubmissionDialog(this) }
    private val generalDialog by lazy { GeneralSplitButtonDialog(this) }

    private var project: Project? = null
    private var branch: CurrentBranch? = null
    private var currentPhotoPath: String = ""
    private var isTakePicture: Boolean = false
    /**
     * Check-in or check-out state read through isCheckIn; an empty value closes the screen in
     * getIntentData.
     */
    private var state: String = ""
    private var faceVerification: FaceVerification? = null

    /**
     * A value of 0 means the submission has no shift, both online and offline.
     */
    private var shiftId: Int = 0
    private val imageUtils = ImageUtils(this)

    override fun setToolbar(): Toolbar = viewBinding.toolbar

    /**
     * getIntentData must run before setup, because setSelfiePhoto reads currentPhotoPath and
     * faceVerification, and the load event reads state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        getIntentData()
        setup()
        eventTimeSubmissionLoad()
    }

    override fun onResume() {
        super.onResume()
        // Re-checks the session each time the screen returns to the foreground, for example after
        // the camera activity closes.
        viewModel.checkSessionId()
    }

    override fun onClick(view: View?) {
        when (view) {
            viewBinding.buttonRetake -> launchCamera()
            viewBinding.buttonSubmit -> {
                // After a failed attendance post, pressing Submit again re-sends with the force
                // flag set instead of asking for another verification.
                if (isErrorVerification) {
                    isForceSubmit = true
                }
                submit()
            }
        }
    }

    /**
     * Requires a non-empty state and at least a project or a branch. finish() only asks the
     * activity to close, so the code below still runs.
     */
    private fun getIntentData() {
        project = intent.getParcelableExtra("project")
        branch = intent.getParcelableExtra("branch")
        faceVerification = intent.getParcelableExtra("faceValidation")
        state = intent.getStringExtra("state") ?: ""
        shiftId = intent.getIntExtra("shiftId", 0)

        // A photo handed over by the caller counts as already taken, so the preview layout is
        // shown straight away.
        intent.getStringExtra("saveImagePath")?.let {
            currentPhotoPath = it
            isTakePicture = true

            viewBinding.layout.setVisible(true)
        }

        if (state.isEmpty()) finish()
        if (project == null && branch == null) finish()

        setView()
    }

    /**
     * The observers are registered before any upload can start, so no result of uploadFile or
     * postData arrives without a handler.
     */
    private fun setup() {
        locationService = CurrentLocationUtil(this)

        viewBinding.buttonRetake.setOnClickListener(this)
        viewBinding.buttonSubmit.setOnClickListener(this)

        viewModel.uploadFile.observe(this) {
            uploadFileResponse(it)
        }

        viewModel.uploadFileNew.observe(this) {
            uploadFileResponseNew(it)
        }

        viewModel.postData.observe(this) {
            postSubmissionResponse(it)
        }

        viewModel.getSessionId_2()

        // When face verification is enabled and the user is enrolled, a session id is fetched and
        // submit starts as soon as the preview is ready, with no tap needed.
        setSelfiePhoto {
            //Only face verification
            if (faceVerification?.isEnableVerificationAndEnrolled() == true) {
                viewModel.getSessionId {
                    submit()
                }
            }
        }
    }

    /**
     * Picks the alert text: the project's criteria when a project is given; otherwise the built-in
     * selfie instruction when verification is enabled, or else faceVerification's own instruction.
     * Unenrolled users get null, so the title and description fall back to the enrollment texts.
     */
    private fun setView() {
        val defaultStateAlert: String? = if (faceVerification?.isEnableVerification == true) {
            getString(R.string.text_selfie_instruction)
        } else {
            faceVerification?.instruction
        }

        val stateAlert = if (project != null) project?.criteria else defaultStateAlert
        setStateAlert(if (faceVerification?.isEnableVerificationAndUnEnrolled() == true) null else stateAlert)
        // setStateAlert above always shows the card, so this line is what hides it again for
        // enrolled users with verification enabled.
        viewBinding.cardViewInfo.setVisible(faceVerification?.isEnableVerificationAndEnrolled() != true)
    }

    /**
     * Turns the info card into a pink failure card whose title carries the failed and maximum
     * attempt counts from the server payload.
     */
    private fun setErrorState(data: PostVerificationError? = null) {
        viewBinding.cardViewInfo.setVisible(true)

        viewBinding.cardViewInfo.setCardBackgroundColor(ContextCompat.getColor(this, R.color.light_pink))
        viewBinding.imageInfo.setImageResource(R.drawable.ic_indicator_failed)

        viewBinding.textInfoTitle.text = this.getString(R.string.error_state_verification_title,
            data?.payload?.failed_attempt,
            data?.payload?.max_attempt
        )

        viewBinding.textInfoDesc.text = data?.payload?.remarksMessage(this)
    }

    private fun setStateAlert(stateAlert: String?) {
        viewBinding.cardViewInfo.setVisible(true)

        viewBinding.cardViewInfo.setCardBackgroundColor(ContextCompat.getColor(this, R.color.yellow_light))

        val stateTitle = getStateAlertTitle(stateAlert)
        val stateDesc = getStateAlertDescription(stateAlert)

        viewBinding.imageInfo.setImageResource(R.drawable.ic_warning_yellow)
        viewBinding.textInfoTitle.text =  stateTitle
        viewBinding.textInfoDesc.setVisible(true)
        viewBinding.textInfoDesc.text =  stateDesc
    }

    /**
     * With no alert text, the criteria title loses its last two characters; a 10-character title,
     * for example, becomes 8 characters.
     */
    private fun getStateAlertTitle(stateAlert: String?): String {
        return if (faceVerification?.isEnableVerificationAndUnEnrolled() == true) {
            getString(R.string.job_time_selfie_submission_info_title)
        } else if (stateAlert.isNullOrEmpty()) {
            getString(R.string.job_time_selfie_submission_info_criteria_title).let { it.substring(0, it.length - 2) }
        } else {
            getString(R.string.job_time_selfie_submission_info_criteria_title)
        }
    }

    /**
     * Unenrolled users always see the enrollment description; otherwise the alert text is shown,
     * or an empty string when it is null.
     */
    private fun getStateAlertDescription(stateAlert: String?): String {
        return if (faceVerification?.isEnableVerificationAndUnEnrolled() == true) {
            getString(R.string.job_time_selfie_submission_info_description)
        } else {
            stateAlert ?: ""
        }
    }

    /**
     * Called for every fragment attached, including a success dialog that the fragment manager
     * recreates, so the listener is set again after recreation.
     */
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is TimeSelfieSuccessMessageDialog) {
            fragment.setDialogListener(this)
        }
    }

    /**
     * The TUS path shows a plain loader, while multipart shows a progress loader that
     * onProgressUpdate fills. Cancelling either one cancels the upload. Location then goes ahead
     * if any of the two permissions is granted, so coarse location alone is enough; if both are
     * denied, the loader is hidden.
     */
    internal fun submit() {
        if (viewModel.isPrimaryFileUploaderEnable()) {
            loadingDialog.showDialog(true) {
                viewModel.cancelUpload()
            }
        } else {
            loadingDialog.showDialogWithProgress(true) {
                viewModel.cancelUpload()
            }
        }

        var count = 0
        permissionsLauncher(arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )) {
            if (it.any { perm -> perm.value }) {
                locationService.getCurrentLocation { location, message ->
                    count += 1
                    onReceivedLocation(location, message)
                }
            } else {
                loadingDialog.hideDialog()
            }
        }
    }

    /**
     * A null location ends the flow with the provider's message as a toast. A location flagged by
     * isMockLocation ends it silently. Any other location is stored in the view model, where the
     * bodies built later read it.
     */
    override fun onReceivedLocation(location: Location?, message: String?) {
        super.onReceivedLocation(location, message)

        if (location == null) {
            hideLoadingDialog()

            message?.let {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        } else if (!isMockLocation(location)) {
            viewModel.location = location

            uploadPhotoSubmission()
        }
    }

    /**
     * When offline, nothing is uploaded; the local uri is saved so it can be sent later.
     */
    private fun uploadPhotoSubmission() {
        imageUri?.let { uri ->
            if (!isOffline) {
                doUploadingFile(uri, currentPhotoPath)
            } else {
                saveSubmission(fileId = null, fileUri = uri, fileUrl = null)
            }
        }
    }

    /**
     * An explicit path wins over resolving the uri. TUS uploads by uri, while multipart uploads
     * the File; multipart progress, completion and failure come back through onProgressUpdate,
     * onFinish and onError.
     */
    private fun doUploadingFile(uri: Uri, path: String?) {
        val outputPath = if (!path.isNullOrEmpty()) {
            path
        } else {
            FileUtil.getRealPath(this, uri)
        }

        val files = arrayOf(File(outputPath ?: ""))

        if (viewModel.isPrimaryFileUploaderEnable()) {
            viewModel.uploadFileTus(this, uri) //TUS
        } else {
            viewModel.uploadFileMultipart(files, this)
        }
    }

    /**
     * Receives the uploaded file's id and URL. The verification loader is shown only when the
     * branch's attendance type enables face verification, the submission is not forced and
     * enrollment is verified. A project takes precedence over a branch, and with neither nothing
     * is posted.
     */
    fun uploadSelfieSubmission(fileId: Int?, url: String?) {
        hideLoadingDialog()

        val isFaceValidationEnable = branch?.attendance_type?.isEnableFaceVerification() == true && !isForceSubmit

        if (isFaceValidationEnable && faceVerification?.isEnrollVerified == true) {
            loadingDialog.showDialogVerification()
        } else {
            loadingDialog.showDialog()
        }

        if (project != null) {
            postProjectSubmission(fileId, url)
        } else if (branch != null) {
            postBranchSubmission(url = url)
        }
    }

    /**
     * Location goes in as [latitude, longitude]. viewModel.location must already be set by
     * onReceivedLocation; the force flag and the view model's action timestamp go with the photo
     * URL and state.
     */
    private fun postBranchSubmission(url: String?) {
        val location = viewModel.location
        val body = PostAttendanceBody(
            branch?.current_shift?.id,
            branch?.attendance_type,
            listOf(location.latitude, location.longitude),
            null,
            null,
            url,
            state,
            isForceSubmit,
            viewModel.getActionTimeStamp()
        )

        viewModel.postAttendance(body)
    }

    /**
     * The shift id 0 means no shift. The timestamp is left empty in the body. Offline, the already
     * uploaded file id and URL are saved locally instead of posted.
     */
    private fun postProjectSubmission(fileId: Int?, url: String?) {
        val location = viewModel.location

        val isWithShift = shiftId != 0
        val isCheckin = state.isCheckIn()

        val attendanceState = if (isCheckin) "check_in" else "check_out"
        val body = TimeSubmissionBody(
            submission_id = project?.submission_id ?: 0,
            attendance_state = attendanceState,
            attendance_type = "selfie",
            timestamp = "",
            file_url = url,
            latitude = location.latitude,
            longitude = location.longitude
        )

        if (!isOffline) {
            viewModel.postSubmission(isWithShift, isCheckin, shiftId, body, fileId)
        } else {
            saveSubmission(fileId = fileId, fileUri = null, fileUrl = url)
        }
    }

    /**
     * Stores the submission locally for later sending. fileUri is set when nothing was uploaded
     * yet, and fileId or fileUrl when the upload already finished. agent_shift_id is null without
     * a shift. The offline success dialog then closes the screen with RESULT_OK.
     */
    private fun saveSubmission(fileId: Int?, fileUri: Uri?, fileUrl: String?) {
        val location = viewModel.location

        val isWithShift = shiftId != 0
        val isCheckin = state.isCheckIn()

        val attendanceState = if (isCheckin) "check_in" else "check_out"

        viewModel.saveTimeSubmission(
            projectId = project?.id ?: 0,
            submission_id = project?.submission_id ?: 0,
            title = project?.title ?: "",
            agent_shift_id = if (isWithShift) shiftId else null,
            type = attendanceState,
            check_with = "selfie",
            code = "",
            fileId = fileId,
            fileUri = fileUri,
            fileUrl = fileUrl,
            longitude = location.longitude,
            latitude = location.latitude
        )

        hideLoadingDialog()

        getErrorStateDialog()?.showSuccessOfflineSubmission {
            onDialogFinish()
        }
    }


    /**
     * Date and time are formatted from the same Date instance, so the two parts always match in
     * the dialog text.
     */
    private fun successfulSubmitSubmission(verificationStatus: VerificationStatus? = null) {
        val location = viewModel.location
        val date = Date()
        val submissionDate = DateHelper.convertDateToString(date, DatePattern.DATE)
        val submissionTime = DateHelper.convertDateToString(date, DatePattern.TIME_12H)

        hideLoadingDialog()

        TimeSelfieSuccessMessageDialog.newInstance(
            isCheckIn = state.isCheckIn(),
            projectName = project?.title ?: "",
            time = "$submissionDate at $submissionTime",
            location = "${location.latitude}, ${location.longitude}",
            branchName = branch?.name,
            verification = verificationStatus
        ).show(supportFragmentManager, "SelfieSubmissionDialog")
    }

    /**
     * An attendance response deletes the original files, records the success event, resets the
     * timeout counter and shows the verification status. An UpdateSubmissionFileResponse shows the
     * dialog without a status. Errors go to handleErrorAttendance.
     */
    private fun postSubmissionResponse(resultState: ResultState<Any?>) {
        if (resultState is ResultState.Success<*>) {
            hideLoadingDialog()

            resultState.data?.let { data ->
                if (data is PostAttendanceResponse) {
                    viewModel.deleteFiles(viewModel.originalFiles)

                    eventTimeSubmissionSuccessful(data)

                    viewModel.attendanceVerificationTimeoutCount = 0
                    successfulSubmitSubmission(viewModel.getVerificationStatus(data.validation_status))
                } else if (data is UpdateSubmissionFileResponse) {
                    // A project's check-in/out ends when its photo is linked to the submission
                    successfulSubmitSubmission()
                }
            }
        } else if (resultState is ResultState.Error) {
            hideLoadingDialog()
            handleErrorAttendance(resultState)
        }
    }

    /**
     * A success with no data is handled as an error.
     */
    private fun uploadFileResponse(resultState: ResultState<UploadFileInfo?>) {
        if (resultState is ResultState.Success<UploadFileInfo?>) {
            resultState.data?.let { response ->
                uploadSelfieSubmission(response.id, response.url)
            } ?: handleError(ResultState.Error())
        } else if (resultState is ResultState.Error) {
            hideLoadingDialog()

            // The status line defaults to the exception's class name, and the exception is also
            // sent to Crashlytics.
            var errorMessage = resultState.exception?.let {
                FirebaseCrashlytics.getInstance().recordException(it)
                val customMessage = it.javaClass.name
                customMessage
            }

            // TUS failures are mapped by their HTTP code: 460 or 408 mean a timeout, 415 an
            // unsupported type, and anything else shows the exception's own message. For example,
            // a 415 shows the unsupported-media text with the class name as status.
            var errorData = if (resultState.exception is ProtocolException) {
                val errorCode = (resultState.exception as ProtocolException).causingConnection?.responseCode

                if (errorCode == 460 || errorCode == 408) {
                    getString(R.string.text_timeout_uploaded_file)
                } else if (errorCode == 415) {
                    getString(R.string.text_unsupported_media_type)
                } else {
                    resultState.exception?.message
                }
            } else if ((resultState.exception is SocketTimeoutException) || resultState.errorCode == 408 || resultState.errorCode == 460) {
                // Handle timeout
                getString(R.string.text_timeout_uploaded_file)
            } else {
                // Handle another error
                getString(R.string.text_document_cannot_be_processed)
            }

            var isSpecificError = false

            // Only a 400 with a ResponseBody lets the server's detail replace the status, and
            // FILE_TYPE_UNDETERMINED switches the text to unsupported media type.
            if (resultState.errorCode == 400) {
                isSpecificError = true
            }

            if (resultState.data is ResponseBody && isSpecificError) {
                val errorResponse = (resultState.data as ResponseBody).getValue("detail")

                errorMessage = errorResponse ?: errorMessage

                if (errorResponse == "FILE_TYPE_UNDETERMINED") {
                    errorData = getString(R.string.text_unsupported_media_type)
                }
            }

            // errorData is null only when a TUS exception has no message, and that case falls back
            // to the generic handleError.
            if (errorData != null) {
                showError(desc = errorData, status = errorMessage)
            } else {
                handleError(resultState)
            }
        }
    }

    fun showError(desc: String, status: String?) {
        getErrorStateDialog()?.showDialog(
            image = ContextCompat.getDrawable(this, R.drawable.ic_file_currupt),
            title = "Gagal mengupload foto",
            desc = desc,
            status = status,
            buttonText = "Kembali",

        )
    }

    /**
     * RESULT_OK tells the caller that the attendance flow finished.
     */
    override fun onDialogFinish() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Uses BaseActivity's startActivity overload with a result callback; only RESULT_OK results
     * are processed.
     */
    internal fun launchCamera() {
        startActivity(Intent(this, CameraActivity::class.java)) {
            if (it.resultCode == Activity.RESULT_OK) {
                takeCameraResult(it.data)
            }
        }
    }

    /**
     * The returned path is used only if the file exists; otherwise a toast is shown and the
     * previous photo stays. A branch with face verification in its attendance type submits right
     * away.
     */
    private fun takeCameraResult(data: Intent?) {
        data?.getStringExtra("saveImagePath")?.let {
            if (File(it).exists()) {
                currentPhotoPath = it
                isTakePicture = true

                viewBinding.layout.setVisible(true)

                setSelfiePhoto {
                    if (branch?.attendance_type?.isEnableFaceVerification() == true) {
                        submit()
                    }
                }
            } else {
                Toast.makeText(this, getString(R.string.label_file_not_found), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Reads back the keys written in onSaveInstanceState. setSelfiePhoto runs without onDone here,
     * so a restored screen never submits on its own.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        imageUri = Uri.parse(savedInstanceState.getString("saveImageUri", ""))
        currentPhotoPath = savedInstanceState.getString("saveImagePath", "")
        isTakePicture = imageUri != null

        viewBinding.layout.setVisible(isTakePicture)

        setSelfiePhoto()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putString("saveImageUri", imageUri.toString())
            putString("saveImagePath", currentPhotoPath)
        }
    }

    /**
     * Runs in lifecycleScope, so the work stops with the activity. When compression fails, the raw
     * file is used. A file larger than MAX_PHOTO_SIZE_MB is rejected: 4.5 MB opens the size dialog
     * and skips onDone, while exactly 4.0 passes because the check is strict.
     */
    private fun setSelfiePhoto(onDone: (() -> Unit)? = null) {
        lifecycleScope.launch {
            // Compress photo
            val photoUri: Uri? = compressPhoto(currentPhotoPath)

            photoUri?.let { uri ->
                imageUri = uri
            } ?: run {
                imageUri = Uri.fromFile(File(currentPhotoPath))
            }

            Glide.with(this@JobTimeSelfieSubmissionActivity)
                .asBitmap()
                .load(this@JobTimeSelfieSubmissionActivity.imageUri)
                .error(R.drawable.ic_image_fail_preview)
                .into(viewBinding.imageSelfie)

            // An image with no uri counts as 0 MB and so always passes the size check.
            val imagePreviewSize = imageUri?.let { uri ->
                FileUtil.getFileSizeInMB(this@JobTimeSelfieSubmissionActivity, uri)
            } ?: 0f

            if (imagePreviewSize > MAX_PHOTO_SIZE_MB) {
                generalDialog.photoSizeNotSupported {
                    onDialogFinish()
                }

                return@launch
            }

            onDone?.invoke()
        }
    }

    /**
     * Compresses to 900 by 675 and tries once more if the first attempt returns null. Any
     * exception, including a null path hitting !!, is recorded and gives null, so the caller uses
     * the uncompressed file.
     */
    private suspend fun compressPhoto(photoPath: String?) = try {
        imageUtils.compressImageToUri(photoPath!!, 900.0f, 675.0f) ?:
        imageUtils.compressImageToUri(photoPath, 900.0f, 675.0f)
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        null
    }

    /**
     * Switched to the UI thread because view state changes here. The offline banner follows
     * connectivity alone, but isOffline also needs time-based offline mode; without it,
     * submissions still go the online way.
     */
    override fun onNetworkConnectionChanged(isAvailable: Boolean, type: ConnectionType) {
        super.onNetworkConnectionChanged(isAvailable, type)
        runOnUiThread {
            setOfflineMode(isAvailable)
            isOffline = (!isAvailable) && sharedPreferences.isTimeBaseOfflineMode()
            viewBinding.offlineStatus.root.setVisible(!isAvailable)
        }
    }

    /**
     * Both loaders are hidden because submit may have shown either kind.
     */
    override fun onError(throwable: Throwable, key: Pair<String, String>?) {
        loadingDialog.hideDialogWithProgress()
        loadingDialog.hideDialog()

        viewModel.handleFileUploadedMultipart(throwable, isSuccess = false, response = null)
    }

    /**
     * Null entries are dropped before the results reach the view model.
     */
    override fun onFinish(responses: Array<UploadImageResponseV1?>, key: Pair<String, String>?) {
        loadingDialog.hideDialogWithProgress()
        loadingDialog.hideDialog()

        viewModel.handleFileUploadedMultipart(null, isSuccess = true, response = responses.filterNotNull().toTypedArray())
    }

    /**
     * Only the overall percentage drives the progress loader; per-file progress is ignored.
     */
    override fun onProgressUpdate(currentPercent: Int, totalPercent: Int, fileNumber: Int) {
       loadingDialog.updateDialogWithProgress(totalPercent, getString(R.string.label_uploading_images_self), "")
    }

    companion object {
        /**
         * The extra keys must match those read in getIntentData; photoUrl becomes saveImagePath.
         * The Parcelable casts select the Parcelable overload of putExtra.
         */
        fun generateIntent(context: Context, project: Project?, state: String?, shiftId: Int = 0, branch: CurrentBranch? = null, photoUrl: String? = null, faceVerification: FaceVerification? = null) = Intent(context, JobTimeSelfieSubmissionActivity::class.java).apply {
            putExtra("project", project as Parcelable?)
            putExtra("state", state)
            putExtra("shiftId", shiftId)
            putExtra("saveImagePath", photoUrl)
            putExtra("branch", branch as Parcelable?)
            putExtra("faceValidation", faceVerification as Parcelable?)
        }

        /**
         * Limit in megabytes that setSelfiePhoto checks against the compressed preview.
         */
        private const val MAX_PHOTO_SIZE_MB = 4
    }

    /**
     * Calls back only when the body is valid JSON with a detail field; otherwise it stays silent.
     * ResponseBody.string() consumes the body.
     */
    private fun getErrorMessage(error: ResultState.Error, callback: (String) -> Unit) {
        if (error.data is ResponseBody) {
            val errorResponse = (error.data as ResponseBody).string()

            if (errorResponse.isJSONValid()) {
                try {
                    val errorObject = JSONObject(errorResponse)
                    val errorMessage = errorObject.getString("detail")

                    callback(errorMessage)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }

    /**
     * Every error marks the screen so the next Submit forces the submission. A 400 body is parsed
     * as PostVerificationError, and known detail codes open their own dialogs. Any other 400 uses
     * failed_attempt: below 3 only Retake is shown, from 3 on only Submit. For example, 2 shows
     * Retake and 3 shows Submit. Unparseable bodies go to handleError.
     */
    private fun handleErrorAttendance(error: ResultState.Error) {
        isErrorVerification = true

        when (error.errorCode) {
            408, 460 -> handleTimeout(error)
            400 -> {
                if (error.data is ResponseBody) {
                    val errorResponse = (error.data as ResponseBody).string()

                    val errorObject = if (errorResponse.isJSONValid()) {
                        try {
                            Gson().fromJson(errorResponse, PostVerificationError::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else null

                    errorObject?.let { data ->
                        hideLoadingDialog()

                        if (data.detail == "TOO_FAR_FROM_BRANCH_LOCATION") {
                            showErrorOutsideRadius()
                        } else if (data.detail == "ALREADY_CHECKIN") {
                            showErrorDoubleAttendance(true, branch?.shifting_configuration_type.isWithShift())
                        } else if (data.detail == "ALREADY_CHECKOUT") {
                            showErrorDoubleAttendance(false, branch?.shifting_configuration_type.isWithShift())
                        } else if (data.detail == "MISMATCH_CLIENT_TIME") {
                            showErrorTimeMismatch()
                        } else if ( data.detail == "UNSUPPORTED_TIMEZONE") {
                            showErrorUnsupportedTimeZone()
                        }else {
                            data.payload?.failed_attempt?.let { failedAttempt ->
                                val isRemediation = failedAttempt >= 3

                                viewBinding.buttonSubmit.isVisible = isRemediation
                                viewBinding.buttonRetake.isVisible = !isRemediation
                            }

                            setErrorState(data)
                        }
                    } ?: handleError(error)
                } else {
                    handleError(error)
                }
            }
            else -> {
                getErrorMessage(error) { errorMessage ->
                    eventTimeSubmissionFailed(errorMessage)
                }

                handleError(error)
            }
        }
    }

    /**
     * The counter is reset only by a successful attendance post. The first timeout offers retaking
     * the photo. The second sets the force flag from isReachoutLimitVerification and resubmits.
     * The third and later ones record a failure and use generic handling.
     */
    private fun handleTimeout(error: ResultState.Error) {
        viewModel.attendanceVerificationTimeoutCount = viewModel.attendanceVerificationTimeoutCount + 1

        if (viewModel.attendanceVerificationTimeoutCount == 1) {
            showErrorVerification(getString(R.string.dialog_failed_verification_first_timeout_desc)) {
                launchCamera()
            }
        } else if (viewModel.attendanceVerificationTimeoutCount == 2) {
            isForceSubmit = viewModel.isReachoutLimitVerification()

            showErrorVerification(getString(R.string.dialog_failed_verification_second_timeout_desc)) {
                submit()
            }
        } else {
            getErrorMessage(error) { errorMessage ->
                eventTimeSubmissionFailed(errorMessage)
            }

            handleError(error)
        }
    }

    /**
     * retry is true only while the counter is below 2, so just the first timeout dialog offers a
     * retry.
     */
    private fun showErrorVerification(message: String, callback: () -> Unit) {
        submissionDialog.showErrorVerification(getString(R.string.dialog_failed_verification_photo_title), message, retry = viewModel.attendanceVerificationTimeoutCount < 2) {
            callback()
        }
    }

    /**
     * Closing here sets no result, unlike the double-attendance case.
     */
    private fun showErrorOutsideRadius() {
        submissionDialog.showErrorOutsideRadius {
            finish()
        }
    }

    /**
     * Picks the message from check-in versus check-out and shift versus workday; e.g. check-out
     * without shift shows the workday check-out text. Closing returns RESULT_OK.
     */
    private fun showErrorDoubleAttendance(isCheckin: Boolean, isWithShift: Boolean) {
        val alertMessage = if (isCheckin) {
            if (isWithShift) {
                getString(R.string.dialog_failed_checkin_shift_desc)
            } else {
                getString(R.string.dialog_failed_checkin_workday_desc)
            }
        } else {
            if (isWithShift) {
                getString(R.string.dialog_failed_checkout_shift_desc)
            } else {
                getString(R.string.dialog_failed_checkout_workday_desc)
            }
        }

        submissionDialog.showErrorDoubleAttendance(isCheckin, alertMessage) {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun showErrorTimeMismatch() {
        submissionDialog.showErrorTimeMissMatch()
    }

    private fun showErrorUnsupportedTimeZone() {
        submissionDialog.showErrorUnsupportedTimeZone()
    }

    // Others
    private fun eventTimeSubmissionLoad() {
        // The event name follows the state, so one screen reports both check-in and check-out page
        // loads.
        val eventName = if (state.isCheckIn()) {
            "Check In Page Loaded"
        } else {
            "Check Out Page Loaded"
        }

        trackingManager.record(eventName, generateProperty())
    }

    /**
     * Check-in compares the server's checkin_at with the shift start (period[0]), and check-out
     * compares checkout_at with the shift end (period[1]). The minute difference is added only
     * when both times exist.
     */
    private fun eventTimeSubmissionSuccessful(postAttendanceResponse: PostAttendanceResponse) {
        val eventName: String
        val eventValue = generateProperty()

        if (state.isCheckIn()) {
            eventValue["Check In Id"] = postAttendanceResponse.id.toString()

            val checkedAt = postAttendanceResponse.checkin_at

            if (checkedAt != null && branch?.current_shift?.period != null) {
                val now = DateHelper.convertResponseTimeToDate(checkedAt)
                val threshold = branch?.current_shift?.period?.get(0)?.let {
                    DateHelper.convertResponseTimeToDate(it, ResponsePattern.SIMPLE_SECOND_TIME_ZONE)
                }

                eventValue["Diff Checkin (Min)"] = DateUtil().getDifferentMinute(now, threshold)
            }

            eventName = "Check In Successful"
        } else {
            eventValue["Check Out Id"] = postAttendanceResponse.id.toString()

            val checkedAt = postAttendanceResponse.checkout_at

            if (checkedAt != null && branch?.current_shift?.period != null) {
                val now = DateHelper.convertResponseTimeToDate(checkedAt)
                val threshold = branch?.current_shift?.period?.get(1)?.let {
                    DateHelper.convertResponseTimeToDate(it, ResponsePattern.SIMPLE_SECOND_TIME_ZONE)
                }

                eventValue["Diff Checkout (Min)"] = DateUtil().getDifferentMinute(now, threshold)
            }

            eventName = "Check Out Successful"
        }

        trackingManager.record(eventName, eventValue)
    }

    /**
     * Adds the server's error detail to the base properties under the failed event for the current
     * state.
     */
    private fun eventTimeSubmissionFailed(errorMessage: String) {
        val eventName = if (state.isCheckIn()) {
            "Check In Failed"
        } else {
            "Check Out Failed"
        }

        val eventValue = generateProperty()

        eventValue["Error Message"] = errorMessage

        trackingManager.record(eventName, eventValue)
    }

    /**
     * Builds the base analytics properties shared by every event: agent details when an account
     * exists, the fixed selfie type, and the branch with its geofence flag and a "start - end"
     * shift schedule taken from period[0] and period[1].
     */
    private fun generateProperty(): HashMap<String, Any?> {
        val eventValue = hashMapOf<String, Any?>()

        viewModel.getAccount()?.let { account ->
            eventValue["Agent ID"] = account.id.toString()
            eventValue["Agent Name"] = account.name
            eventValue["Phone Number"] = account.phone_number
        }

        eventValue["Attendance Type"] = "selfie"

        //CurrentBranch
        branch?.let { branch ->
            eventValue["Branch ID"] = branch.id.toString()
            eventValue["Geofence"] = branch.enable_geofence

            branch.current_shift?.let { shift ->
                shift.period?.let { period ->
                    eventValue["Shift Schedule"] =
                        DateHelper.convertResponseTimeToString(
                            responseTime = period[0],
                            targetPattern = DatePattern.TRACKING_DATE_SHORT
                        ) + " - " +
                            DateHelper.convertResponseTimeToString(
                                responseTime = period[1],
                                targetPattern = DatePattern.TRACKING_DATE_SHORT

                            )
                }
            }
        }

        return eventValue
    }
}
