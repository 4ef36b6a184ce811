/*
 * Runs a form for disputing the status of one attendance record: it shows the record from intent
 * extras, then collects a requested status, a reason from a dropdown loaded through the view
 * model, and up to five photos. Pressing submit first uploads any photos not already on the
 * server, with this activity as the upload callback. onFinish then merges the returned URLs with
 * the existing server entries and either posts a new dispute or updates an existing one, depending
 * on disputeStatusDestination. Each result comes back through a LiveData observer and opens a
 * SubmissionDialog variant. Optional extras prefill an earlier submission. The reason is prefilled
 * only after the reason list has arrived.
 */
package com.brirotec.app.presentation.page.attendance_report

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.Permission
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.extension.data_type.getToDashIfEmpty
import com.brirotec.app.core.extension.data_type.isJSONValid
import com.brirotec.app.core.extension.view.countLength
import com.brirotec.app.core.extension.view.onChangeText
import com.brirotec.app.core.extension.view.setRequired
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.core.extension.view.showToast
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.data.mapper.toDropDown
import com.brirotec.app.data.remote.model.AttendanceDisputeStatus
import com.brirotec.app.data.remote.model.AttendanceDisputeStatusReasons
import com.brirotec.app.data.remote.model.DisputeStatusBody
import com.brirotec.app.data.remote.model.DisputeStatusDestination
import com.brirotec.app.data.remote.model.DisputeStatusResponse
import com.brirotec.app.data.remote.model.DisputeStatusType
import com.brirotec.app.data.remote.model.DisputeStatusUpdateBody
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Selection
import com.brirotec.app.data.remote.model.UploadImageResponseV1
import com.brirotec.app.data.remote.model.VerificationLeaveRequest
import com.brirotec.app.databinding.ActivityAttendanceReportBinding
import com.brirotec.app.presentation.dialog.SubmissionDialog
import com.brirotec.app.presentation.page.history.attendance.getBadges
import com.brirotec.app.presentation.page.history.attendance.isDayOff
import com.brirotec.app.presentation.page.history.attendance.toAttendanceStatusEnum
import com.brirotec.app.presentation.widget.BrirotecDropdownModel
import okhttp3.ResponseBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * The activity is both the photo adapter's click callback and the multipart upload callback, so
 * removals and upload results all act on the images list held here.
 */
class AttendanceReportActivity : BaseActivity(), View.OnClickListener, AttendanceReportPhotoCallback, MultipartUploadFile.FileUploaderCallback {
    private val binding: ActivityAttendanceReportBinding by lazy { ActivityAttendanceReportBinding.inflate(layoutInflater) }
    private val submissionDialog: SubmissionDialog by lazy { SubmissionDialog(this) }
    private val photoAdapter: AttendanceReportPhotoAdapter by lazy { AttendanceReportPhotoAdapter(this) }
    private val viewModel: AttendanceReportViewModel by viewModel()
    /**
     * Stays 0 when the extra is missing. It is shown in the ID field and sent in both request
     * bodies.
     */
    private var attendanceId: Int = 0
    /**
     * Labels from a resource array. An index in this array is both the spinner position and the
     * Selection id, and setupViewListener and prefillStatus rely on that.
     */
    private var status: Array<String> = arrayOf()
    /**
     * Stays empty until a status is picked or prefilled, and isValid rejects an empty value, so
     * submit stays disabled until then.
     */
    private var requestedStatus: String = ""
    /**
     * Free text used only with the "Lainnya" reason. It is written through setReason so the length
     * counter and the button state follow.
     */
    private var reason = ""
    /**
     * Holds local file paths and prefilled entries. handlePickedData and isValid cap it at 5, and
     * onFinish clears it once the submit list is built.
     */
    private val images: MutableList<String> = mutableListOf()
    /**
     * The subset of images that still needs uploading. It is kept separately so the resend button
     * in showErrorDialog can retry the same files.
     */
    private val imagesTemp: MutableList<String> = mutableListOf()
    private val rejectReason: String? by lazy { intent?.getStringExtra(EXTRA_REJECT_REASON) }
    private val newStatus: ArrayList<Selection> = arrayListOf()
    /**
     * Reasons are appended on each successful load and cleared only when a load runs with
     * isFirstTime true.
     */
    private val reasons: ArrayList<AttendanceDisputeStatusReasons> = arrayListOf()
    /**
     * Chooses between updating an existing dispute and posting a new one in onFinish.
     */
    private var disputeStatusDestination = DisputeStatusDestination.GENERAL
    private var disputeId: String? = null
    /**
     * This is the reason that validation checks. It is set from the dropdown and from
     * prefillReason.
     */
    private var reasonSelected: BrirotecDropdownModel? = null
    private var isOnLoadReasons = false
    private var workingType: String? = null
    private var attendanceStatus: String? = null
    /**
     * These prefill values are read from the intent on first access. When they are absent they are
     * null, and the matching prefill steps do nothing.
     */
    private val selectedStatus: String? by lazy { intent?.getStringExtra(EXTRA_SELECTED_STATUS) }
    private val selectedReason: String? by lazy { intent?.getStringExtra(EXTRA_SELECTED_REASON) }
    private val selectedImages: List<String>? by lazy { intent?.getStringArrayListExtra(EXTRA_SELECTED_IMAGES) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.title = getString(R.string.text_submit_change_status)
        // These key strings must match the ones written in generateIntent. A change on one side
        // alone loses the value.
        attendanceId = intent.getIntExtra("attendanceId", 0)
        // generateIntent always puts this extra, defaulting to GENERAL, so launching through it
        // gives the cast a value.
        disputeStatusDestination = intent.getSerializableExtra("disputeStatusDestination") as DisputeStatusDestination
        disputeId = intent.getStringExtra("disputeId")
        workingType = intent.getStringExtra("workingType")

        binding.textIDValue.text = attendanceId.toString()
        binding.textShiftValue.text = intent.getStringExtra("shift") ?: "-"

        attendanceStatus = intent.getStringExtra("status")
        // If the status is null or unknown, the chain yields null and the card falls back to
        // very_light_grey with a dash as its text.
        val attendanceStatusEnum = attendanceStatus?.toAttendanceStatusEnum()
        val attendanceStatusBadges = attendanceStatusEnum?.getBadges(false)
        val attendanceStatusBadge = attendanceStatusBadges?.firstOrNull()
        binding.cvStatusContainer.setCardBackgroundColor(
            ContextCompat.getColor(this, attendanceStatusBadge?.backgroundColorRes ?: R.color.very_light_grey)
        )
        binding.textStatusValue.apply {
            setText(attendanceStatusBadge?.title ?: getString(R.string.text_dash))
            setTextColor(ContextCompat.getColor(this@AttendanceReportActivity, attendanceStatusBadge?.textColorRes ?: R.color.gun_metal))
        }

        // Must be loaded before showTemplate, which builds the status selections from this array.
        status = resources.getStringArray(R.array.attendance_report_all_status)

        // Order matters. The observers are attached before the reasons request, and showTemplate
        // fills the spinner before prefillStatus selects an item in it.
        loadObservers()
        showTemplate()
        setupViewListener()

        // A day-off status asks for the day-off reason list. A null status counts as not a day
        // off.
        getAttendanceDisputesStatusReasons(isDayOff = attendanceStatusEnum?.isDayOff() ?: false)
        handleRejectReason(rejectReason)

        // The reason is not prefilled here. That happens in handleDisputeReasons, because the
        // dropdown has no values until the list arrives.
        prefillStatus(status = status, selectedStatus = selectedStatus)
        prefillImage(selectedImages)
    }

    private fun handleRejectReason(rejectReason: String?) {
        binding.viewAnnouncementBanner.apply {
            // An empty or null reject reason hides the banner. Otherwise the banner shows the
            // text, with a dash standing in for empty.
            visibility = if (rejectReason.isNullOrEmpty()) View.GONE else View.VISIBLE
            description = rejectReason.getToDashIfEmpty()
        }
    }

    /**
     * A retry from showReasonsErrorDialog also uses the default true, so the list is rebuilt
     * instead of duplicated.
     */
    private fun getAttendanceDisputesStatusReasons(isDayOff: Boolean, isFirstTime: Boolean = true) {
        if (isFirstTime) {
            reasons.clear()
        }

        isOnLoadReasons = true
        // The answer arrives through the disputeReasons observer set up in loadObservers.
        viewModel.getAttendanceDisputeReason(isDayOff)
    }

    override fun setToolbar(): Toolbar? = binding.toolbar

    override fun onClick(v: View) {
        when (v) {
            binding.buttonUploadImage -> pickPhoto()
            // Submit always goes through the upload step first. With no local files, an empty
            // array is passed.
            binding.buttonSubmit -> postUploadImages()
        }
    }

    override fun onClickPhoto(position: Int) {
        // Removes by adapter position. The recycler is hidden once the list becomes empty.
        if (images.size > 0) {
            images.removeAt(position)
        }
        binding.recyclerPhotos.setVisible(images.isNotEmpty())
        enableSubmitButton()
    }

    override fun onFinish(results: Array<UploadImageResponseV1?>, key: Pair<String, String>?) {
        loadingDialog.hideDialogWithProgress()
        // New upload URLs come first, then the images entries already on the server. Example:
        // images [local a, server s] and an upload result u give [u, s].
        val urls = results.mapNotNull { it?.url }.toMutableList()
        images.forEach {
            if (FileUtil.isFileExistsFromServer(it)) {
                urls.add(it)
            }
        }
        // Cleared after the merge. A failed request later on does not re-add the photos.
        images.clear()

        if (disputeStatusDestination == DisputeStatusDestination.SPECIFIC_FOR_DISPUTE_STATUS) {
            putDisputeStatusDetail(images = urls)
        } else {
            postNewAttendanceStatus(images = urls)
        }
    }

    private fun putDisputeStatusDetail(images: List<String>) {
        val body = DisputeStatusUpdateBody(
            attendanceId = attendanceId,
            disputedStatus = attendanceStatus,
            notes = getNotes(),
            requestedStatus = requestedStatus,
            supportingDocs = images,
            workingType = workingType,
            actionTimestamp = viewModel.getActionTimeStamp()
        )
        // A missing disputeId is sent as "0".
        viewModel.putDisputeStatusDetail(disputeId ?: "0", attendanceId.toString(), body = body)
    }

    override fun onError(throwable: Throwable, key: Pair<String, String>?) {
        loadingDialog.hideDialogWithProgress()
        // Skips the dialog when the activity is already closing.
        if (!isFinishing) showErrorDialog()
    }

    override fun onProgressUpdate(percentage: Int, currentFile: Int, totalFiles: Int) {
        val title = getString(R.string.label_uploading_images)
        // The title shows the index of the file being sent, not the percentage.
        loadingDialog.updateDialogWithProgress(currentFile, title, "")
    }

    private fun loadObservers() {
        viewModel.disputeStatus.observe(this) {
            handleNewAttendanceStatus(it)
        }

        viewModel.disputeReasons.observe(this) {
            handleDisputeReasons(it)
        }

        // One closure instance is created and reused for every emission of disputeStatusDetail.
        val disputeStatusDetailObserver = AttendanceReportActivityLoadObserversClosure1x3(this)
        viewModel.disputeStatusDetail.observe(this) {
            disputeStatusDetailObserver(it)
        }
    }

    /**
     * Success shows the default success dialog, with both flags false.
     */
    internal fun handleDisputeStatusDetail(resultState: ResultState<DisputeStatusResponse?>) {
        when (resultState) {
            is ResultState.Success -> {
                showDialog()
            }

            is ResultState.Error -> {
                handleDisputeStatusDetailError(resultState)
            }

            else -> { // no op
            }
        }
    }

    private fun handleDisputeStatusDetailError(resultState: ResultState.Error) {
        val errorCode = resultState.errorCode
        // A 400 is handed to the body parser. Any other code opens a failure dialog that finishes
        // the activity. A null code shows nothing.
        when {
            errorCode == 400 -> doIfResponseBody(resultState.data) { data -> handleErrorBadRequest(data) }
            errorCode != null -> handleDisputeStatusDetailError()
            else -> { /* no op */ }
        }
    }

    private fun handleDisputeStatusDetailError() {
        val title = getTitleStatus(isOrdered = false, isError = true)
        val description = getDescriptionStatus(isOrdered = false, isError = false)
        val icon = getDrawableStatus(isOrdered = false, isError = true)
        // Closing this dialog always finishes the activity.
        submissionDialog.showDialog(
            imageDrawable = icon,
            title = title,
            desc = description,
            buttonCloseText = getString(R.string.text_im_understand),
            callback = { finish() }
        )
    }

    private fun handleDisputeReasons(resultState: ResultState<List<AttendanceDisputeStatusReasons>?>) {
        if (resultState is ResultState.Success) {
            // A null or empty list leaves the dropdown untouched and shows no error.
            resultState.data?.takeIf { it.isNotEmpty() }?.run {
                reasons.addAll(this)
                val dropDownData = ArrayList<BrirotecDropdownModel>()
                this.forEach { data ->
                    dropDownData.add(data.toDropDown())
                }

                binding.dropReason.values = dropDownData
                // The prefill runs here because the dropdown has values only from this point.
                prefillReason(dropDownData, selectedReason)
            }
        } else if (resultState is ResultState.Error) {
            showReasonsErrorDialog()
        }
        // Reset on every emission, not only on Success or Error.
        isOnLoadReasons = false
    }

    @Deprecated(
        message = "since v2.13.0 we decide to move this api usage to before open AttendanceReportActivity" +
                " (dispute page). As mentioned in PKI016 Task I.2.1.",
        level = DeprecationLevel.ERROR
    )
    /**
     * Success goes to validateStatus. Error shows the upload-failure dialog with resend.
     */
    private fun handleCurrentStatus(resultState: ResultState<AttendanceDisputeStatus>) {
        when (resultState) {
            is ResultState.Success -> {
                validateStatus(resultState)
            }

            is ResultState.Error -> {
                showErrorDialog()
            }

            else -> { // no op
            }
        }
    }

    @Deprecated(
        message = "since v2.13.0 we decide to move this api usage to before open AttendanceReportActivity" +
                " (dispute page). As mentioned in PKI016 Task I.2.1.",
        level = DeprecationLevel.WARNING
    )
    private fun validateStatus(resultState: ResultState.Success<AttendanceDisputeStatus>) {
        // Only the "not_exist" status starts the upload. Any other status shows the
        // previously-submitted dialog with isOrdered set.
        if (resultState.data?.status == "not_exist") {
            postUploadImages()
        } else {
            showDialog(isOrdered = true, isError = false)
        }
    }

    /**
     * Same result handling as handleDisputeStatusDetail, but a non-400 error uses showDialog
     * instead of a dialog that finishes the activity.
     */
    private fun handleNewAttendanceStatus(resultState: ResultState<DisputeStatusResponse?>) {
        when (resultState) {
            is ResultState.Success -> {
                showDialog()
            }

            is ResultState.Error -> {
                handleDisputeError(resultState)
            }

            else -> { // no op
            }
        }
    }

    private fun handleDisputeError(error: ResultState.Error) {
        when (error.errorCode) {
            400 -> doIfResponseBody(error.data) { data -> handleErrorBadRequest(data) }
            else -> showDialog(isOrdered = false, isError = true)
        }
    }

    private fun handleErrorBadRequest(data: ResponseBody) {
        // An OkHttp ResponseBody can be read only once, so the string is read here a single time.
        val responseString = data.string()
        val errorResponse = when {
            responseString.isJSONValid() -> {
                try {
                    Gson().fromJson(responseString, VerificationLeaveRequest::class.java)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    null
                }
            }
            else -> null
        }

        // A body that is not JSON, or that fails to parse, returns without showing any dialog.
        val response = errorResponse ?: return
        // Only this detail value opens the time-mismatch dialog. Every other parsed detail shows
        // the generic failure dialog.
        if (response.detail == "MISMATCH_CLIENT_TIME") {
            submissionDialog.showErrorTimeMissMatch()
        } else {
            showDialog(isOrdered = false, isError = true)
        }
    }

    /**
     * Only paths not already on the server are queued for upload. imagesTemp is refilled on each
     * call, and the retry in showErrorDialog resends the same list.
     */
    internal fun postUploadImages() {
        imagesTemp.clear()
        images.forEach {
            if (FileUtil.isFileExistsFromServer(it).not()) {
                imagesTemp.add(it)
            }
        }
        // The progress dialog is hidden again in onFinish or onError.
        loadingDialog.showDialogWithProgress(false)
        viewModel.postUploadImages(getPickedImages(imagesTemp), this)
    }

    private fun showErrorDialog() {
        submissionDialog.showDialog(
            imageDrawable = R.drawable.ic_illustration_upload_file_failed,
            title = getString(R.string.submission_title_fail),
            desc = getString(R.string.submission_leave_message_fail),
            buttonCloseText = getString(R.string.text_resend),
            callback = {
                loadingDialog.showDialogWithProgress(false)
                viewModel.postUploadImages(getPickedImages(imagesTemp), this)
            }
        )
    }

    private fun showReasonsErrorDialog() {
        submissionDialog.showDialog(
            imageDrawable = R.drawable.ic_illustration_upload_file_failed,
            title = getString(R.string.submission_title_fail),
            desc = getString(R.string.submission_leave_message_fail),
            buttonCloseText = getString(R.string.text_resend),
            callback = {
                getAttendanceDisputesStatusReasons(isDayOff = attendanceStatus?.toAttendanceStatusEnum()?.isDayOff() ?: false)
            }
        )
    }

    private fun showTemplate() {
        binding.apply {
            // The adapter is bound to newStatus before the list is filled. notifyAdapter then
            // refreshes it with the new entries.
            spinnerNewStatus.setAdapter(values = newStatus, viewId = R.id.chooseNewStatus)
            newStatus.clear()
            status.forEachIndexed { index, string ->
                newStatus.add(Selection(index, null, string))
            }
            spinnerNewStatus.notifyAdapter()
            textHintPhotos.setRequired()
            recyclerPhotos.layoutManager = LinearLayoutManager(this@AttendanceReportActivity, LinearLayoutManager.HORIZONTAL, false)
            recyclerPhotos.itemAnimator = DefaultItemAnimator()
            recyclerPhotos.setHasFixedSize(true)
            recyclerPhotos.adapter = photoAdapter
        }
    }

    private fun setupViewListener() {
        binding.apply {
            spinnerNewStatus.onItemSelected {index ->
                val statusChosen = status[index]
                // Matches by the localized label. Any label that matches none of these, including
                // the unpaid-leave one, maps to UNPAID_LEAVE. Example: the paid-sick-leave title
                // gives PAID_SICK_LEAVE.value.
                requestedStatus = when {
                    statusChosen == getString(R.string.attendance_report_title_present) -> DisputeStatusType.APPROVED.value
                    statusChosen == getString(R.string.attendance_report_title_absent) -> DisputeStatusType.REJECTED.value
                    statusChosen == getString(R.string.attendance_report_title_paid_sick_leave) -> DisputeStatusType.PAID_SICK_LEAVE.value
                    statusChosen == getString(R.string.attendance_report_title_unpaid_sick_leave) -> DisputeStatusType.UNPAID_SICK_LEAVE.value
                    statusChosen == getString(R.string.attendance_report_title_paid_leave) -> DisputeStatusType.PAID_LEAVE.value
                    statusChosen == getString(R.string.attendance_report_title_day_off) -> DisputeStatusType.DAY_OFF.value
                    else -> DisputeStatusType.UNPAID_LEAVE.value
                }
                enableSubmitButton()
            }
            editTextReason.onChangeText(AttendanceReportActivitySetupViewListenerClosure1x2(this@AttendanceReportActivity))
            dropReason.onItemSelected {
                // Replaces the stored reason only when the title differs, so choosing the same
                // entry again keeps the existing object.
                if (reasonSelected?.title != it.title) {
                    reasonSelected = it
                }
                // The free-text box shows only for "Lainnya" and the agent fields only for "Tukar
                // Jadwal". These titles must match the checks in getNotes and
                // postNewAttendanceStatus.
                llReason.setVisible(it.title == "Lainnya")
                llSwitchSchedule.setVisible(it.title == "Tukar Jadwal")
                enableSubmitButton()
            }
            buttonUploadImage.setOnClickListener(this@AttendanceReportActivity)
            buttonSubmit.setOnClickListener(this@AttendanceReportActivity)
            // The agent fields re-check the button on every change, because isValidSwitchSchedule
            // reads them.
            etAgentID.onChange {
                enableSubmitButton()
            }

            etAgentName.onChange {
                enableSubmitButton()
            }
        }
    }

    internal fun setReason(value: String) {
        this.reason = value
        // Updates the counter against a 250-character limit and re-checks the submit button.
        binding.textReasonLength.countLength(reason.length, 250)
        enableSubmitButton()
    }

    private fun pickPhoto() {
        // The gallery opens only when checkPermissionStorage returns true. Otherwise nothing
        // happens here.
        if (Permission.checkPermissionStorage(this, 0)) {
            openGallery()
        }
    }

    private fun openGallery() {
        // Uses ACTION_OPEN_DOCUMENT from KitKat on and ACTION_GET_CONTENT below it. Both are
        // limited to images and allow multiple selection.
        val getIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent(Intent.ACTION_OPEN_DOCUMENT)
        } else {
            Intent(Intent.ACTION_GET_CONTENT)
        }

        getIntent.type = "image/*"
        getIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        startActivity(getIntent) {
            // Any result other than RESULT_OK leaves the images untouched.
            if (it.resultCode == RESULT_OK) {
                val data: Intent? = it.data
                handlePickedData(data)
                setImages(images)
                enableSubmitButton()
            }
        }
    }

    private fun setImages(images: List<String>) {
        // An empty list leaves the recycler as it is. Hiding it is done in onClickPhoto.
        if (images.isNotEmpty()) {
            binding.recyclerPhotos.setVisible(true)
            photoAdapter.setItem(images)
            photoAdapter.notifyDataSetChanged()
        }
    }

    private fun handlePickedData(dataIntent: Intent?) {
        if (dataIntent != null) {
            if (dataIntent.clipData != null) {
                val countClipData = dataIntent.clipData?.itemCount ?: 0
                // The whole selection is refused when the total would exceed 5. Example: 3 stored
                // and 3 picked gives 6, so a toast shows and none are added.
                if (images.size + countClipData > 5) {
                    Toast.makeText(this, getString(R.string.text_maximum_picked_photo), Toast.LENGTH_SHORT).show()
                    return
                }

                for (i in 0 until countClipData) {
                    val imageUri = dataIntent.clipData?.getItemAt(i)?.uri
                    if (imageUri != null) {
                        setImageFilePath(imageUri)
                    }
                }
            } else {
                val imageUri: Uri? = dataIntent.data
                // A single pick is refused when 5 images are already stored.
                if (images.size + 1 > 5) {
                    Toast.makeText(this, getString(R.string.text_maximum_picked_photo), Toast.LENGTH_SHORT).show()
                    return
                }

                if (imageUri != null) {
                    setImageFilePath(imageUri)
                }
            }
        }
    }

    private fun setImageFilePath(uri: Uri) {
        // A URI with no resolvable path is skipped with a toast, so fewer images than picked can
        // be added.
        val realPath = FileUtil.getRealPath(this, uri)
        if (realPath != null) {
            images.add(realPath)
        } else {
            val message = getString(R.string.label_file_not_found)
            showToast(message)
        }
    }

    private fun getNotes(): String {
        val reason = binding.dropReason.selectedValue?.title
        // Examples: "Lainnya" with text "late" gives "Lainnya - late". "Tukar Jadwal" with ID 12
        // and name AB gives "Tukar Jadwal - 12 AB". Any other reason gives its title, and no
        // selection gives "-".
        return when {
            reason == "Lainnya" -> "$PREFIX_OTHER_REASON${binding.editTextReason.text}"
            reason == "Tukar Jadwal" -> "$PREFIX_SWITCH_SCHEDULE${binding.etAgentID.getText()} ${binding.etAgentName.getText()}"
            else -> binding.dropReason.selectedValue?.title ?: "-"
        }
    }

    private fun postNewAttendanceStatus(images: List<String>) {
        // The agent ID and name are sent only for "Tukar Jadwal". For other reasons both are null.
        val agentID = if (binding.dropReason.selectedValue?.title == "Tukar Jadwal") binding.etAgentID.getText() else null
        val agentName = if (binding.dropReason.selectedValue?.title == "Tukar Jadwal") binding.etAgentName.getText() else null
        val notes = getNotes()
        val body = DisputeStatusBody(
            attendanceId = attendanceId,
            notes = notes,
            requestedStatus = requestedStatus,
            disputedStatus = attendanceStatus,
            supportingDocs = images,
            swappedAgentId = agentID,
            swappedAgentName = agentName,
            workingType = workingType,
            actionTimestamp = viewModel.getActionTimeStamp()
        )

        viewModel.postDisputeStatus(body)
    }

    private fun getPickedImages(collectionList: List<String>): Array<File> {
        // Keeps list order, one File per path.
        return Array(collectionList.size) {
            File(collectionList[it])
        }
    }

    private fun showDialog(isOrdered: Boolean = false, isError: Boolean = false) {
        // The flags pick the title, text and icon. The same flags go to the dialog and its close
        // callback.
        val value = getAttendanceReportDialog(isOrdered, isError)
        submissionDialog.showDialog(
            imageDrawable = value.drawable,
            title = value.title,
            desc = value.description,
            buttonCloseText = getString(R.string.text_im_understand),
            isOrdered = isOrdered,
            callback = AttendanceReportActivityShowDialogClosure(isOrdered, isError, this)
        )
    }

    private fun getAttendanceReportDialog(isOrdered: Boolean, isError: Boolean): AttendanceReportDialog {
        val title = getTitleStatus(isOrdered = isOrdered, isError = isError)
        val description = getDescriptionStatus(isOrdered = isOrdered, isError = isError)
        val icon = getDrawableStatus(isOrdered = isOrdered, isError = isError)
        return AttendanceReportDialog(title, description, icon)
    }

    private fun getTitleStatus(isOrdered: Boolean, isError: Boolean): String {
        // isOrdered wins over isError. Example: true and true gives the submitted-previously
        // title. The next two helpers follow the same order.
        return when {
            isOrdered -> getString(R.string.attendance_report_submitted_previously)
            isError -> getString(R.string.attendance_report_submit_failed)
            else -> getString(R.string.attendance_report_submit_success)
        }
    }

    private fun getDescriptionStatus(isOrdered: Boolean, isError: Boolean): String {
        return when {
            isOrdered -> getString(R.string.attendance_report_force_submit_validation)
            isError -> getString(R.string.attendance_report_status_cant_be_same)
            else -> getString(R.string.attendance_report_status_change_will_be_validated)
        }
    }

    private fun getDrawableStatus(isOrdered: Boolean, isError: Boolean): Int {
        return when {
            isOrdered -> R.drawable.ic_illustration_alert_triangle
            isError -> R.drawable.ic_illustration_upload_file_failed
            else -> R.drawable.ic_illustration_upload_file
        }
    }

    private fun enableSubmitButton() {
        binding.buttonSubmit.isEnabled = isValid()
    }

    private fun isValid(): Boolean {
        return when {
            // Checks run in order and the first failure disables submit: a status is needed, then
            // a valid reason, then 1 to 5 images, then valid switch-schedule fields.
            requestedStatus.isEmpty() -> false
            !viewModel.isValidReason(reasonSelected?.title, reason) -> false
            images.isEmpty() || images.size > 5 -> false
            !viewModel.isValidSwitchSchedule(reasonSelected?.title, binding.etAgentID.getText(), binding.etAgentName.getText()) -> false
            else -> true
        }
    }

    /**
     * Inline, so then runs in the caller. Any data that is not a ResponseBody is ignored.
     */
    private inline fun doIfResponseBody(data: Any?, then: (ResponseBody) -> Unit) {
        if (data is ResponseBody) {
            then(data)
        }
    }

    private fun prefillStatus(status: Array<String>, selectedStatus: String?) {
        if (selectedStatus != null) {
            // Example: "paid_leave" becomes PAID_LEAVE, which becomes the paid-leave title. That
            // title's index in status is then selected.
            val statusTitle = selectedStatus
                .toDisputeStatusType()
                .toRequestedStatus()
            requestedStatus = selectedStatus.toDisputeStatusType().value
            // indexOf returns -1 when the title is not in the status array.
            binding.spinnerNewStatus.selectedItem = status.indexOf(statusTitle)
            enableSubmitButton()
        }
    }

    private fun prefillReason(reasons: List<BrirotecDropdownModel>, selectedReason: String?) {
        if (selectedReason != null) {
            when {
                // Matched with contains, so the prefix can sit anywhere in the stored text.
                selectedReason.contains(PREFIX_OTHER_REASON) -> {
                    prefillReasonOther(reasons, selectedReason)
                }

                selectedReason.contains(PREFIX_SWITCH_SCHEDULE) -> {
                    prefillReasonSwitchSchedule(reasons, selectedReason)
                }

                else -> {
                    // A plain reason must equal a dropdown title exactly. Otherwise reasonSelected
                    // becomes null.
                    reasonSelected = reasons.firstOrNull { it.title == selectedReason }
                }
            }

            binding.dropReason.selectedValue = reasonSelected
            enableSubmitButton()
        }
    }

    private fun prefillReasonOther(reasons: List<BrirotecDropdownModel>, selectedReason: String) {
        this.reasonSelected = reasons.firstOrNull { it.title == "Lainnya" }
        // replace removes every copy of the prefix, not only the leading one.
        val reason = selectedReason.replace(PREFIX_OTHER_REASON, "")
        binding.editTextReason.setText(reason)
        setReason(reason)
    }

    /**
     * After the prefix is removed, the text is split at the first space. The first token becomes the
     * ID and the rest the name. Example: "12 AB" gives ID "12" and name "AB". A name with a
     * space is kept whole.
     */
    private fun prefillReasonSwitchSchedule(reasons: List<BrirotecDropdownModel>, selectedReason: String) {
        this.reasonSelected = reasons.firstOrNull { it.title == "Tukar Jadwal" }
        val reason = selectedReason.replace(PREFIX_SWITCH_SCHEDULE, "")
        val agent = reason.split(" ", limit = 2)
        // A single token leaves the name empty. Example: "Tukar Jadwal - 12" gives ID "12" and
        // name "".
        binding.etAgentID.setText(agent.firstOrNull() ?: "")
        binding.etAgentName.setText(agent.getOrNull(1) ?: "")
    }

    private fun String.toDisputeStatusType(): DisputeStatusType {
        // The uppercased text must equal a constant name. Otherwise valueOf throws
        // IllegalArgumentException.
        return DisputeStatusType.valueOf(uppercase())
    }

    private fun DisputeStatusType.toRequestedStatus(): String {
        // This is the inverse of the label mapping in setupViewListener, so a prefilled status
        // selects the matching spinner label.
        return when (this) {
            DisputeStatusType.REJECTED -> getString(R.string.attendance_report_title_absent)
            DisputeStatusType.APPROVED -> getString(R.string.attendance_report_title_present)
            DisputeStatusType.PAID_SICK_LEAVE -> getString(R.string.attendance_report_title_paid_sick_leave)
            DisputeStatusType.UNPAID_SICK_LEAVE -> getString(R.string.attendance_report_title_unpaid_sick_leave)
            DisputeStatusType.PAID_LEAVE -> getString(R.string.attendance_report_title_paid_leave)
            DisputeStatusType.UNPAID_LEAVE -> getString(R.string.attendance_report_title_unpaid_leave)
            DisputeStatusType.DAY_OFF -> getString(R.string.attendance_report_title_day_off)
        }
    }

    private fun prefillImage(imagePaths: List<String>?) {
        if (imagePaths != null) {
            // Replaces the stored images with the prefilled list. Entries that FileUtil reports as
            // already on the server are later left out of the upload and re-added in onFinish.
            images.clear()
            images.addAll(imagePaths)
            setImages(images)
            enableSubmitButton()
        }
    }

    companion object {

        /**
         * getNotes writes these prefixes and prefillReason strips them, so a stored note
         * round-trips back into the form.
         */
        private const val PREFIX_OTHER_REASON = "Lainnya - "
        private const val PREFIX_SWITCH_SCHEDULE = "Tukar Jadwal - "

        private const val EXTRA_SELECTED_STATUS = "selectedStatus"
        private const val EXTRA_SELECTED_REASON = "selectedReason"
        private const val EXTRA_SELECTED_IMAGES = "selectedImages"
        private const val EXTRA_REJECT_REASON = "rejectReason"

        fun generateIntent(
            context: Context,
            attendanceId: Int,
            attendanceStatus: String,
            shift: String,
            disputeStatusDestination: DisputeStatusDestination = DisputeStatusDestination.GENERAL,
            disputeId: String? = null,
            workingType: String? = null,
            rejectReason: String? = null,
            selectedStatus: String? = null,
            selectedReason: String? = null,
            selectedImages: List<String>? = null
        ): Intent {
            // The literal keys here must match the ones read in onCreate. The extras not passed by
            // the caller are written as null.
            return Intent(context, AttendanceReportActivity::class.java).apply {
                putExtra("attendanceId", attendanceId)
                putExtra("status", attendanceStatus)
                putExtra("shift", shift)
                putExtra("disputeStatusDestination", disputeStatusDestination)
                putExtra("disputeId", disputeId)
                putExtra("workingType", workingType)
                putExtra(EXTRA_REJECT_REASON, rejectReason)
                putExtra(EXTRA_SELECTED_STATUS, selectedStatus)
                putExtra(EXTRA_SELECTED_REASON, selectedReason)
                putExtra(
                    EXTRA_SELECTED_IMAGES,
                    selectedImages?.let { ArrayList(it) }
                )
            }
        }
    }
}
