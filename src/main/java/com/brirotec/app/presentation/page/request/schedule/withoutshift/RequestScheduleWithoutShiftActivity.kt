/*
 * Lets the user file an attendance request, either a new one with a chosen work type or, when an
 * attendance id arrives in the intent, a day-off request for that attendance, with a reason and up
 * to five photos. Pressing submit runs validate, which may first ask the view model about pending
 * leaves, then uploads only the photos not yet on the server through the MultipartUploadFile
 * callback. onFinish merges the uploaded URLs with the URLs already on the server and hands them
 * to submitRequest. The view model's LiveData results come back through handleSubmission and
 * handleIsHavePendingLeave. files and newTempFiles are the state shared by these steps.
 */
package com.brirotec.app.presentation.page.request.schedule.withoutshift

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.google.gson.Gson
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.Permission
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.extension.data_type.isJSONValid
import com.brirotec.app.core.extension.data_type.isNullOrDefault
import com.brirotec.app.core.extension.view.hideSoftKeyboard
import com.brirotec.app.core.extension.view.initItemGrid
import com.brirotec.app.core.extension.view.setRequired
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.UploadImageResponseV1
import com.brirotec.app.databinding.ActivityRequestScheduleWithoutShiftBinding
import com.brirotec.app.domain.model.ErrorResponseBody
import com.brirotec.app.presentation.adapter.LeaveRequestPhotoAdapter
import com.brirotec.app.presentation.dialog.ChooseFilePhotoDialog
import com.brirotec.app.presentation.dialog.GeneralSplitButtonDialog
import com.brirotec.app.presentation.dialog.SubmissionDialog
import okhttp3.ResponseBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.net.HttpURLConnection
import java.util.Date

/**
 * Acts as its own click listener for the upload and submit buttons, and as the upload callback
 * passed to viewModel.uploadPhoto.
 */
class RequestScheduleWithoutShiftActivity : BaseActivity(),
    View.OnClickListener,
    MultipartUploadFile.FileUploaderCallback {

    companion object {
        private const val EXTRA_ATTENDANCE_ID = "attendanceId"
        /**
         * Caps the photo count; it also sets the grid width and decides when the upload button is
         * hidden.
         */
        private const val MAX_SELECTED_FILE = 5
        /**
         * Used as the fallback when reading the extra, so a missing id reads back as -1 and counts
         * as a new request.
         */
        const val DEFAULT_ATTENDANCE_ID = -1
        fun generateIntent(context: Context, attendanceId: Int?): Intent {
            val intent = Intent(context, RequestScheduleWithoutShiftActivity::class.java)
            intent.putExtra(EXTRA_ATTENDANCE_ID, attendanceId)
            return intent
        }
    }

    private val viewModel: RequestScheduleWithoutShiftViewModel by viewModel()

    /**
     * Shows the success and failure results and the bad-request "status not allowed" dialog.
     */
    private val dialog = SubmissionDialog(this)

    private val generalDialog: GeneralSplitButtonDialog by lazy {
        GeneralSplitButtonDialog(this)
    }

    /**
     * Holds the paths of the photos currently selected, in adapter order; an entry may be a local
     * path or one that FileUtil.isFileExistsFromServer reports as already on the server.
     */
    var files: MutableList<String> = mutableListOf()
    /**
     * Holds the local paths still waiting for upload. It is a set because validate can run twice
     * for one submit (once before and once after the pending-leave check), and it is only cleared
     * in onFinish, so a retry from the error dialog uploads the same files again.
     */
    private var newTempFiles = mutableSetOf<String>()

    /**
     * Mirrors the reason text field on every change, so validation never has to read the view.
     */
    private var reason = ""

    private val binding: ActivityRequestScheduleWithoutShiftBinding by lazy {
        ActivityRequestScheduleWithoutShiftBinding.inflate(layoutInflater)
    }

    private val photoAdapter: LeaveRequestPhotoAdapter by lazy {
        LeaveRequestPhotoAdapter(
            RequestScheduleWithoutShiftActivityPhotoAdapterClosure2x1(this)
        )
    }

    private val attendanceId: Int? by lazy {
        intent?.getIntExtra(EXTRA_ATTENDANCE_ID, DEFAULT_ATTENDANCE_ID)
    }

    private val chooseFilePhotoDialog: ChooseFilePhotoDialog by lazy {
        ChooseFilePhotoDialog(
            this,
            onFileSelected = RequestScheduleWithoutShiftActivityChooseFilePhotoDialogClosure2x1(this),
            onSelectedFile = RequestScheduleWithoutShiftActivityChooseFilePhotoDialogClosure2x2(this)
        )
    }

    override fun setToolbar(): Toolbar {
        return binding.baseToolbar.toolbar
    }

    /**
     * The view is built before the observers are registered, so results arriving from the view
     * model always find the views set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupView()
        viewModel.updateRequestAttendance.observe(this) {
            handleSubmission(it)
        }

        viewModel.isHavePendingLeave.observe(this, RequestScheduleWithoutShiftActivityOnCreateClosure2(this))

        viewModel.loader.observe(this, RequestScheduleWithoutShiftActivityOnCreateClosure3(this))
    }

    /**
     * Answers the pending-leave check made in validate. If a pending leave exists the user must
     * confirm; otherwise validation reruns with the check skipped, which leads straight to the
     * upload.
     */
    internal fun handleIsHavePendingLeave(result: ResultState<Boolean>) {
        loadingDialog.hideDialogWithProgress()
        when (result) {
            is ResultState.Error -> {
                handleError(result)
            }
            is ResultState.Success -> {
                if (result.data == true) showDialogPendingLeave()
                else validate(isSkipCheckPendingLeave = true)
            }
            else -> {}
        }
    }

    /**
     * Continuing reruns validate with the check skipped; going back closes the screen without
     * submitting.
     */
    private fun showDialogPendingLeave() {
        generalDialog.pendingLeaveConfirmation(
            onClickCreateRequest = {
                validate(isSkipCheckPendingLeave = true)
            },
            onClickBack = {
                finish()
            }
        )
    }

    private fun setupView() {
        binding.baseToolbar.toolbar.title = getString(R.string.text_request_attendance)
        initListener()
        binding.rvPhotoList.initItemGrid(
            this,
            photoAdapter,
            MAX_SELECTED_FILE
        )
        binding.llRequestAttendance.setVisible(true)
        binding.tvDate.text = DateHelper.convertDateToString(
            Date(),
            DatePattern.DATE_SIMPLE_MONTH
        )
        // The work-type dropdown and the required-file hint only apply to a new request without an
        // attendance id.
        binding.dropWorkType.setVisible(attendanceId.isNullOrDefault(DEFAULT_ATTENDANCE_ID))
        binding.tvAttendanceType.text = getAttendanceType()
        binding.tvHintFile.setRequired(
            isRequired = attendanceId.isNullOrDefault(DEFAULT_ATTENDANCE_ID)
        )
        initChange()
    }

    /**
     * The default argument lets callers omit the flag; true means a plain attendance request and
     * false a day-off request for an existing attendance.
     */
    private fun getAttendanceType(
        isAttendanceIdNull: Boolean = attendanceId.isNullOrDefault(DEFAULT_ATTENDANCE_ID)
    ): String = when (isAttendanceIdNull) {
        true -> getString(R.string.attendance_type_attendance_request)
        false -> getString(R.string.attendance_type_day_off)
    }

    /**
     * Every input change calls initChange so the submit button's enabled state follows the form.
     */
    private fun initListener() {
        binding.dropWorkType.apply {
            values = viewModel.getWorkingType()
            onItemSelected { initChange() }
            // The dropdown values are reloaded from the view model when it is dismissed.
            onDismiss {
                hideSoftKeyboard()
                values = viewModel.getWorkingType()
                initChange()
            }
        }
        binding.etAlasan.onChange {
            reason = it
            initChange()
        }
        binding.buttonUploadImage.setOnClickListener(this)
        binding.buttonSubmit.setOnClickListener(this)
    }

    /**
     * Only a 400 response with a ResponseBody payload gets special parsing; any other error goes
     * to handleError.
     */
    private fun handleSubmission(result: ResultState<Any?>) {
        when (result) {
            is ResultState.Success -> successSubmitDialog()
            is ResultState.Error -> {
                when (result.errorCode) {
                    HttpURLConnection.HTTP_BAD_REQUEST -> {
                        if (result.data is ResponseBody) {
                            handleErrorBadRequest(result.data) {
                                handleError(result)
                            }
                        } else handleError(result)
                    }
                    else -> {
                        handleError(result)
                    }
                }
            }
            else -> {
                // no-op
            }
        }
    }

    /**
     * Reads the error body, parses it only if it is valid JSON, and branches on its detail field.
     * A body that fails to parse, is not JSON, or has any other detail falls back to elseAction.
     */
    private fun handleErrorBadRequest(data: ResponseBody, elseAction: () -> Unit) {
        // ResponseBody.string consumes the body, so it is read once here and reused.
        val body = data.string()
        val errorBody: ErrorResponseBody<*>? =
            if (body.isJSONValid()) try {
                Gson().fromJson(body, ErrorResponseBody::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } else null
        errorBody?.run {
            when (this.detail) {
                "CURRENT_ATTENDANCE_STATUS_NOT_ALLOWED" -> {
                    dialog.showErrorCurrentAttendanceStatusNotAllowed(
                        RequestScheduleWithoutShiftActivityHandleErrorBadRequestClosure(this@RequestScheduleWithoutShiftActivity)
                    )
                }
                else -> {
                    elseAction()
                }
            }
        } ?: elseAction()
    }

    override fun onClick(v: View) {
        when (v) {
            binding.buttonUploadImage -> {
                pickPhoto()
            }
            binding.buttonSubmit -> {
                validate()
            }
        }
    }

    /**
     * The picker opens only when both the storage and camera checks pass; otherwise nothing is
     * shown.
     */
    private fun pickPhoto() {
        if (Permission.checkPermissionStorage(this, 0) &&
            Permission.checkPermission(
                this,
                Manifest.permission.CAMERA,
                0
            )
        ) {
            chooseFilePhotoDialog.show(
                "",
                "",
                mimeTypes = listOf(
                    "image/jpeg",
                    "image/png",
                    "image/heic"
                )
            )
        }
    }

    /**
     * A URI that cannot be resolved to a real path is skipped with a toast and not added to files.
     */
    private fun setImageFilePath(uri: Uri) {
        val realPath = FileUtil.getRealPath(this, uri)
        if (realPath != null) {
            files.add(realPath)
        } else {
            Toast.makeText(this, getString(R.string.label_file_not_found), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each index is filled before requireNoNulls, so the result is always a non-null array of the
     * same length as the input.
     */
    private fun getPickedFiles(collectionList: List<String>): Array<File> {
        val fileArray = arrayOfNulls<File>(collectionList.size)
        for (i in collectionList.indices) {
            fileArray[i] = File(collectionList[i])
        }
        return fileArray.requireNoNulls()
    }

    /**
     * selectedIndex comes from the adapter and must be a valid index in files.
     */
    internal fun removePhotoFromList(selectedIndex: Int) {
        if (files.isEmpty()) return
        files.removeAt(selectedIndex)
        // The button comes back once a slot is free.
        binding.buttonUploadImage.setVisible(files.size < MAX_SELECTED_FILE)
        photoAdapter.setItem(files)
        initChange()
    }

    /**
     * The view model's readiness check must pass before anything else runs. Files not yet on the
     * server are added to newTempFiles, and the loader is shown before either network call.
     */
    private fun validate(isSkipCheckPendingLeave: Boolean = false) {
        if (!viewModel.isReadyToSubmit(reason, files, attendanceId)) {
            Toast.makeText(this, getString(R.string.label_fill_the_form), Toast.LENGTH_SHORT).show()
            return
        }
        for (f in files) {
            if (FileUtil.isFileExistsFromServer(f).not()) {
                newTempFiles.add(f)
            }
        }
        loadingDialog.showDialogWithProgress(false)
        // A new request, or a second pass after the pending-leave answer, goes straight to upload.
        // A day-off request on its first pass checks pending leaves first.
        if (attendanceId.isNullOrDefault(DEFAULT_ATTENDANCE_ID) || isSkipCheckPendingLeave) {
            // Case 1 - doing upload image
            // Case 2 - doing upload image because isSkipCheckPendingLeave == true
            viewModel.uploadPhoto(getPickedFiles(newTempFiles.toMutableList()), this)
        } else {
            // Case 3 - doing check pending leaves
            viewModel.checkPendingLeaves()
        }
    }

    /**
     * A new request sends the lowercased work-type value, which may be null if nothing is
     * selected. Otherwise it sends the attendance id; it cannot be null here because the previous
     * branch handled that case.
     */
    private fun submitRequest(urlList: List<String>, attendanceId: Int?) {
        if (attendanceId.isNullOrDefault(DEFAULT_ATTENDANCE_ID)) {
            val workType = binding.dropWorkType.selectedValue
            viewModel.submitRequest(reason, urlList, workType?.value?.lowercase())
        } else {
            viewModel.submitRequest(reason, urlList, attendanceId!!)
        }
    }

    private fun successSubmitDialog() {
        dialog.showDialog(
            imageDrawable = R.drawable.ic_illustration_upload_file,
            title = getString(R.string.submission_new_schedule_title_success),
            desc = getString(R.string.submission_new_schedule_message_success),
            buttonCloseText = getString(R.string.text_im_understand),
            callback = {
                setResult(Activity.RESULT_OK)
                finish()
            }
        )
    }

    /**
     * The loader is hidden before the isFinishing check, so no spinner is left behind when the
     * screen closes during an upload.
     */
    override fun onError(throwable: Throwable, key: Pair<String, String>?) {
        loadingDialog.hideDialogWithProgress()
        if (isFinishing) return
        showErrorDialog()
    }

    /**
     * Resend retries the upload with the unchanged newTempFiles and the same callback.
     */
    private fun showErrorDialog() {
        dialog.showDialog(
            imageDrawable = R.drawable.ic_illustration_upload_file_failed,
            title = getString(R.string.submission_title_fail),
            desc = getString(R.string.submission_leave_message_fail),
            buttonCloseText = getString(R.string.text_resend),
            callback = {
                loadingDialog.showDialogWithProgress(false)
                viewModel.uploadPhoto(getPickedFiles(newTempFiles.toMutableList()), this)
            }
        )
    }

    /**
     * Null responses and null URLs are dropped. For example, two uploads returning URLs plus one
     * selected photo already on the server give three URLs, all sent to submitRequest.
     */
    override fun onFinish(responses: Array<UploadImageResponseV1?>, key: Pair<String, String>?) {
        loadingDialog.hideDialogWithProgress()
        val urls = responses.mapNotNull {
            it?.url
        }.toMutableList().apply {
            addAll(
                files.filter {
                    FileUtil.isFileExistsFromServer(it)
                }
            )
        }
        // Cleared only after a successful upload, so the next submit starts with no leftover
        // paths.
        newTempFiles.clear()
        submitRequest(urls, attendanceId)
    }

    /**
     * Only totalPercent is shown; the per-file percentage and file number are ignored.
     */
    override fun onProgressUpdate(currentPercent: Int, totalPercent: Int, fileNumber: Int) {
        loadingDialog.updateDialogWithProgress(
            totalPercent,
            getString(R.string.label_uploading_images),
            ""
        )
    }

    /**
     * The enabled state uses viewModel.isAllFieldValid, while submitting checks
     * viewModel.isReadyToSubmit separately in validate.
     */
    private fun initChange() {
        binding.buttonSubmit.isEnabled = viewModel.isAllFieldValid(reason, files, attendanceId)
    }

    /**
     * Handle result from open gallery or camera to pick the images
     */
    internal fun handleSelectedImages(selectedImages: List<Uri?>) {
        // The whole batch is rejected if it would pass the cap: with 3 photos held, picking 3 more
        // gives 6 > 5, so none are added.
        if (selectedImages.size + files.size > MAX_SELECTED_FILE) {
            Toast.makeText(this, getString(R.string.text_maximum_picked_photo), Toast.LENGTH_SHORT).show()
            return
        }
        // Null URIs are skipped, so fewer photos than selected can be added.
        selectedImages.forEach { uri ->
            uri?.let { setImageFilePath(it) }
        }
        updateSelectedImages()
    }

    /**
     * Handle a single picked image
     */
    internal fun handleSelectedImage(selectedImage: Uri?) {
        // With 5 photos already held, 5 + 1 > 5, so the pick is refused.
        if (files.size + 1 > MAX_SELECTED_FILE) {
            Toast.makeText(this, getString(R.string.text_maximum_picked_photo), Toast.LENGTH_SHORT).show()
            return
        }
        selectedImage?.let { setImageFilePath(it) }
        updateSelectedImages()
    }

    /**
     * The adapter is only refreshed when files is non-empty, but the upload button and submit
     * state are always updated, hiding the button once 5 photos are held.
     */
    private fun updateSelectedImages() {
        if (files.isNotEmpty()) photoAdapter.setItem(files)
        binding.buttonUploadImage.setVisible(
            files.size < MAX_SELECTED_FILE
        )
        initChange()
    }
}
