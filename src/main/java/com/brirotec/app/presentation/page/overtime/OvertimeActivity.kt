/*
 * Collects an overtime request and sends it either as a new request or as an update to a request
 * that needs revision. onCreate registers LiveData observers and then asks the view model for
 * available attendance. That response fills the date spinner, and in revision mode it also
 * requests the submission detail, which setData restores into every field. The user picks a date,
 * a shift when the account works with shifts, start and end date-times, a duration, a note and up
 * to five photos, and initChange recolours the submit button after each edit. Submitting runs
 * checkValidate, a confirmation dialog, a double-overtime check, the upload of local photos and
 * then postOrUpdateSubmission, with tracking events recorded along the way.
 */
package com.brirotec.app.presentation.page.overtime

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.Permission
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.extension.data_type.getResFromAttr
import com.brirotec.app.core.extension.data_type.isJSONValid
import com.brirotec.app.core.extension.view.fullExpanded
import com.brirotec.app.core.extension.view.onChangeText
import com.brirotec.app.core.extension.view.setRequired
import com.brirotec.app.core.extension.view.countLength
import com.brirotec.app.core.extension.view.setSpannableBold
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.data.mapper.toSelection
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.AgentRequestBranch
import com.brirotec.app.data.remote.model.AttendanceWithShift
import com.brirotec.app.data.remote.model.AvailableAttendance
import com.brirotec.app.data.remote.model.DoubleOvertimeStatus
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.PostVerificationError
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Selection
import com.brirotec.app.data.remote.model.SubmissionData
import com.brirotec.app.data.remote.model.UploadImageResponseV1
import com.brirotec.app.data.tracking.OvertimeTracking
import com.brirotec.app.databinding.ActivityOvertimeBinding
import com.brirotec.app.databinding.DialogConnectionErrorBinding
import com.brirotec.app.presentation.adapter.LeaveRequestPhotoAdapter
import com.brirotec.app.presentation.dialog.DateTimePickerDialog
import com.brirotec.app.presentation.dialog.SubmissionDialog
import com.brirotec.app.presentation.page.dashboard.DashboardActivity
import okhttp3.ResponseBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.util.Calendar
import java.util.Date

/**
 * Acts as its own click, touch and multipart upload listener, so every button, time field and
 * upload callback comes back through the overrides below.
 */
class OvertimeActivity : BaseActivity(), View.OnClickListener, MultipartUploadFile.FileUploaderCallback, View.OnTouchListener{
    private val viewModel: OvertimeViewModel by viewModel()
    /**
     * Assigned in onCreate before any listener can fire. The picker writes into them,
     * checkValidate compares their times, and reselectShift replaces both with fresh instances set
     * to the current time.
     */
    internal lateinit var startDate: Calendar
    internal lateinit var endDate: Calendar
    /**
     * Parsed from the chosen date item. It is passed to the picker, used as the date of a day-off
     * request and sent with the double-overtime check. It stays null until a real date item is
     * picked.
     */
    private var selectedDate: Date? = null
    /**
     * Position in the date spinner, where 0 is the hint item, so 0 means no date has been chosen.
     */
    private var selectedDateIndex: Int = 0
    /**
     * Position in the shift spinner; null until the shift callback or setData assigns it.
     */
    private var selectedShift: Int? = null
    /**
     * Filled from the duration spinner values; the callbacks store -1 when an item has no value.
     */
    private var selectedHour: Int = 0
    private var selectedMinute: Int = 0
    private var shiftTypeIsTimeOff = false
    /**
     * Computed only in checkValidate and sent as overtimeMinutes, with 0 used when it is null.
     */
    private var totalDurationInMinutes: Int? = 0

    private var notes: String = ""
    /**
     * The picked start and end as strings, sent as the period list. setData restores them and
     * resetStartEndDate clears them to null.
     */
    internal var startOvertime: String? = null
    internal var endOvertime: String? = null
    /**
     * Read from the intent. It makes the available-attendance response load the old submission,
     * and it makes postOrUpdateSubmission update requestId instead of posting.
     */
    var isNeedRevision: Boolean = false
    private var rejectionNotes: String? = null
    private var requestId: Int = 0
    private var isWithShift: Boolean = false
    /**
     * Zero means no attendance is linked. Such a request is sent as overtime on a day off, with
     * attendanceId null and the date filled in.
     */
    var attendanceId: Int = 0

    /**
     * Non-zero only while a revision is being restored. The next selection callback of the
     * matching spinner consumes it and sets it back to 0 instead of clearing the dependent fields.
     */
    var initAttendanceIndex = 0
    var initShiftIndex = 0

    /**
     * Item 0 is the hint, so item n corresponds to availableAttendance[n - 1].
     */
    private var dateOvertimes = ArrayList<Selection>()
    /**
     * Assigned only by a successful available-attendance response. setData and the date callback
     * read it, which is safe because the submission detail is requested only from inside that
     * response.
     */
    private lateinit var availableAttendance: List<AvailableAttendance>
    private var shiftOvertimes = ArrayList<Selection>()

    private var hourDurations = ArrayList<Selection>()
    private var minuteDurations = ArrayList<Selection>()

    /**
     * Local paths that still need uploading. They are kept after an upload error so the retry
     * button can send the same set, and cleared once an upload finishes.
     */
    private val newTempFiles: MutableList<String> = ArrayList()

    /**
     * Mixes server URLs restored from a revision with local paths picked from the gallery;
     * handlePickedData caps the total at five.
     */
    var files: MutableList<String> = arrayListOf()

    var overtimeTracking = OvertimeTracking()

    private lateinit var photoAdapter: LeaveRequestPhotoAdapter

    /**
     * Built while the activity is being constructed and used for the confirmation, success and
     * upload-failure dialogs.
     */
    private val dialog = SubmissionDialog(this)

    /**
     * Created in onCreate and cleared in onDestroy. Every access goes through ?., so callbacks
     * that arrive after destruction do nothing to the views.
     */
    internal var binding: ActivityOvertimeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before setContentView reads its root.
        addBinding()
        setContentView(binding?.root)

        startDate = Calendar.getInstance()
        endDate = Calendar.getInstance()

        // Read before setupSpinner, because it decides whether the shift spinner gets an adapter
        // or is hidden.
        isWithShift = viewModel.isWithShift()

        // The intent extras are read before the request at the end, since handleOvertimeResponse
        // needs isNeedRevision and requestId.
        setDataFromIntent()
        setupView()
        setupSpinner()

        viewModel.loaderState.observe(this) {
            loader (it)
        }

        viewModel.postAgentRequestBranch.observe(this) {
            handleResponse(it)
        }

        viewModel.updateAgentRequest.observe(this) {
            handleResponse(it)
        }

        viewModel.getDoubleOvertimeStatus.observe(this) {
            doubleOvertimeResponse(it)
        }

        viewModel.availableAttendance.observe(this) {
            handleOvertimeResponse(it)
        }

        viewModel.historySubmissionDetail.observe(this) {
            handleRevisionDataResponse(it)
        }

        // Issued last so the observers are already registered. Its response starts the rest of the
        // loading chain.
        viewModel.getAvailableShiftOvertime()
    }

    /**
     * Inflates only once, even if this is called again.
     */
    private fun addBinding() {
        if (binding == null) {
            binding = ActivityOvertimeBinding.inflate(layoutInflater)
        }
    }

    private fun clearBinding() {
        if (binding != null) {
            binding = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        clearBinding()
    }

    override fun setToolbar(): Toolbar? {
        return binding?.baseToolbar?.toolbar
    }

    /**
     * Acts only on ACTION_UP. Returning false leaves the event to the edit text's own handling.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            // The date is picked first, then the time of that date
            if (view == binding?.editTextStartTime) {
                // selectedDate?.time is null when no date has been picked yet.
                datetimeDialog.setValueOfDate(startDate, selectedDate?.time) {
                    datetimeDialog.setValueOfTime(startDate, OvertimeActivityOnTouchClosure1x1(this@OvertimeActivity))
                }
            } else if (view == binding?.editTextEndTime) {
                datetimeDialog.setValueOfDate(endDate, selectedDate?.time) {
                    datetimeDialog.setValueOfTime(endDate, OvertimeActivityOnTouchClosure2x1(this@OvertimeActivity))
                }
            }
        }
        return false
    }

    /**
     * Submit runs the whole validation chain; the upload button asks for storage permission before
     * opening the gallery.
     */
    override fun onClick(view: View?) {
        if (view == binding?.buttonSubmit) {
            checkValidate()
        } else if (view == binding?.buttonUploadImage) {
            pickPhoto()
        }
    }

    /**
     * Called when the photo upload fails. The dialog is skipped if the activity is already
     * finishing, and its button retries the upload of newTempFiles.
     */
    override fun onError(throwable: Throwable, key: Pair<String, String>?) {
        loadingDialog.hideDialogWithProgress()
        if (!isFinishing) {
            showErrorDialog()
        }
    }

    /**
     * Builds the final document list from the URLs of uploaded files, skipping null responses,
     * followed by the entries in files that already exist on the server. For example, files =
     * [server1, localA, localB] with responses [r1, null] gives [r1.url, server1], so localB is
     * left out.
     */
    override fun onFinish(responses: Array<UploadImageResponseV1?>, key: Pair<String, String>?) {
        loadingDialog.hideDialogWithProgress()
        val successfulUrls = ArrayList<String>()

        responses.forEach { response ->
            if (response != null) {
                successfulUrls.add(response.url)
            }
        }

        files.forEach { url ->
            if (FileUtil.isFileExistsFromServer(url)) {
                successfulUrls.add(url)
            }
        }

        // Cleared so that a later retry does not upload these files again.
        newTempFiles.clear()

        postOrUpdateSubmission(successfulUrls)
    }

    override fun onProgressUpdate(currentPercent: Int, totalPercent: Int, fileNumber: Int) {
        loadingDialog.updateDialogWithProgress(totalPercent, getString(R.string.label_uploading_images), "")
    }

    /**
     * A success with null data changes nothing; errors go to the shared handler.
     */
    private fun handleRevisionDataResponse(result: ResultState<SubmissionData?>) {
        when (result) {
            is ResultState.Success -> {
                result.data.let { data ->
                    data?.let {
                        setData(data)
                    }
                }
            }
            is ResultState.Error -> {
                handleError(result)
            }
        }
    }

    /**
     * Sends either an update of requestId or a new request for the current branch, and both bodies
     * are built the same way. The period list holds only the non-null values of startOvertime and
     * endOvertime, in that order, so it can have fewer than two entries.
     */
    private fun postOrUpdateSubmission(latestUrlList: List<String>) {
        val period: MutableList<String> = mutableListOf()
        startOvertime?.let {
            period.add(it)
        }
        endOvertime?.let {
            period.add(it)
        }

        // With no attendance the type becomes "overtime_on_dayoff" and the selected date is sent
        // in the response simple-date format. Otherwise the type is "overtime" and the date is
        // null.
        val isOvertimeOnDutyOff = attendanceId == 0
        val date = selectedDate?.let {
            DateHelper.convertDateToString(it, ResponsePattern.SIMPLE_DATE.pattern)
        }

        if (isNeedRevision) {
            viewModel.updateAgentRequestSubmission(
                requestId = requestId,
                requestBody = AgentRequestBranch(
                    type = if (isOvertimeOnDutyOff) "overtime_on_dayoff" else "overtime",
                    attendanceId = if (attendanceId == 0) null else attendanceId,
                    period = period,
                    overtimeMinutes = totalDurationInMinutes?: 0,
                    notes = notes,
                    supportingDocLink = latestUrlList,
                    date = if (isOvertimeOnDutyOff) date else null,
                    actionTimestamp = viewModel.getActionTimeStamp()
                )
            )
        } else {
            viewModel.postAgentRequestBranch(
                branchId = viewModel.getCurrentBranchId().toString(),
                body = AgentRequestBranch(
                    type = if (isOvertimeOnDutyOff) "overtime_on_dayoff" else "overtime",
                    attendanceId = if (attendanceId == 0) null else attendanceId,
                    period = period,
                    overtimeMinutes = totalDurationInMinutes?: 0,
                    notes = notes,
                    supportingDocLink = latestUrlList,
                    date = if (isOvertimeOnDutyOff) date else null,
                    actionTimestamp = viewModel.getActionTimeStamp()
                )
            )
        }
    }

    /**
     * Restores a submission under revision into the form. The attendance id is matched against
     * availableAttendance to find spinner positions, the two period strings are parsed into the
     * calendars and text fields, the minute total is split into the hour and minute spinners, and
     * the note and document links are restored.
     */
    private fun setData(data: SubmissionData) {
        // A null attendance id in the data keeps the value that came from the intent.
        data.attendanceId?.let { attendanceId ->
            this.attendanceId = attendanceId
        }

        // Spinner positions are shifted by one because of the hint item
        availableAttendance.forEachIndexed { index, attendance ->
            val position = index + 1
            // With shifts, the match is on a shift's attendance id. For example, a match on the
            // second shift of the third attendance gives date position 3 and shift position 2.
            // Selecting the date then runs initShift, which restores shift position 2 after a
            // delay.
            if (isWithShift) {
                val attendanceId = this.attendanceId

                attendance.attendanceWithShift?.forEachIndexed { shiftId, shift ->
                    val shiftNumber = shiftId + 1
                    if (attendanceId == shift.attendanceId) {
                        initAttendanceIndex = position
                        initShiftIndex = shiftNumber

                        selectedDateIndex = position
                        selectedShift = shiftNumber
                        // Setting the selection triggers the date callback, which consumes
                        // initAttendanceIndex and therefore keeps the restored fields.
                        binding?.spOvertimeDate?.selectedItem = initAttendanceIndex
                    }
                }
            } else {
                attendance.attendanceWithoutShift?.let {
                    val attendanceId = this.attendanceId
                    if (attendanceId == it.attendanceId) {
                        initAttendanceIndex = position
                        selectedDateIndex = position
                        binding?.spOvertimeDate?.selectedItem = initAttendanceIndex
                    }
                }
            }
        }

        // The banner is shown only when rejection notes came with the intent.
        this.rejectionNotes?.let { rejectionNotes ->
            binding?.viewAnnouncementBanner?.setVisible(true)
            binding?.viewAnnouncementBanner?.description = rejectionNotes
        }

        // data.period must have at least two entries: index 0 is the start and index 1 is the end.
        val from = DateHelper.convertResponseTimeToString(data.period[0], DatePattern.DATE_TIME_MONTH)
        val to = DateHelper.convertResponseTimeToString(data.period[1], DatePattern.DATE_TIME_MONTH)

        val startDate = DateHelper.convertResponseTimeToDate(data.period[0])
        val endDate = DateHelper.convertResponseTimeToDate(data.period[1])

        // The calendars are updated in place, so the objects the picker works with stay the same.
        this.startDate.time = startDate
        this.endDate.time = endDate

        this.startOvertime = data.period[0]
        this.endOvertime = data.period[1]

        binding?.editTextStartTime?.setText(from)
        binding?.editTextEndTime?.setText(to)

        // For example, 150 minutes gives hour 2 and minute 30, and the spinner items whose values
        // are "2" and "30" are selected. A null total becomes "null", which matches no item, so
        // nothing is selected.
        val hour = data.overtimeMinutes?.div(60)
        val minute = data.overtimeMinutes?.rem(60)

        hourDurations.forEachIndexed { index, it ->
            if (it.value == hour.toString()) {
                binding?.spDurationHour?.selectedItem = index
                hour?.let { selectedHour = it }
            }
        }

        minuteDurations.forEachIndexed { index, it ->
            if (it.value == minute.toString()) {
                binding?.spDurationMinute?.selectedItem = index
                minute?.let { selectedMinute = it }
            }
        }

        binding?.editTextNote?.setText(data.notes)

        // Server links are appended to files rather than replacing it.
        if (data.supportingDocLink.isNotEmpty()) {
            files.addAll(data.supportingDocLink)
            photoAdapter.setItem(files)
        }

        initChange()
    }

    /**
     * Shows or hides the shared loading dialog; any other loader state is ignored.
     */
    private fun loader(loaderState: LoaderState) {
        when (loaderState) {
            is LoaderState.OnLoading -> {
                if (loaderState.isLoading) {
                    showLoadingDialog()
                } else {
                    hideLoadingDialog()
                }
            }
        }
    }

    /**
     * Runs the checks in order: date, shift, calendar times, period strings, duration set,
     * duration completed, then note and files. The first check that fails shows a toast, records a
     * failed tracking event with a fixed reason and stops. When all pass, a confirmation dialog
     * built from the start date and the time range is shown, and confirming it runs
     * checkDoubleOvertime.
     */
    private fun checkValidate() {
        notes = binding?.editTextNote?.text.toString()
        totalDurationInMinutes = viewModel.getTotalDurationInMinutes(selectedHour, selectedMinute)

        if (!viewModel.isDateSelected(selectedDateIndex)) {
            Toast.makeText(this, getString(R.string.label_overtime_validation_date), Toast.LENGTH_SHORT).show()
            // Clicks the spinner view so the user lands on the missing field.
            binding?.spOvertimeDate?.view?.performClick()

            overtimeTracking.failedReason = "Attendance Date is not selected yet"
            eventLeaveSubmitFailed(overtimeTracking)
            return
        }

        if (!viewModel.isShiftSelected(selectedShift, isWithShift)) {
            Toast.makeText(this, getString(R.string.label_overtime_validation_shift), Toast.LENGTH_SHORT).show()
            binding?.spOvertimeShift?.view?.performClick()

            overtimeTracking.failedReason = "Shift is not selected yet"
            eventLeaveSubmitFailed(overtimeTracking)
            return
        }

        if (!viewModel.isFilledDateCorrect(startDate.time, endDate.time)) {
            Toast.makeText(this, getString(R.string.label_overtime_validation_time), Toast.LENGTH_SHORT).show()

            overtimeTracking.failedReason = "Start/end time invalid"
            eventLeaveSubmitFailed(overtimeTracking)
            return
        }

        // The strings are what is actually sent as the period, and resetStartEndDate sets them to
        // null, so they are validated separately from the calendars.
        if (!viewModel.isFilledDateCorrect(startOvertime, endOvertime)) {
            Toast.makeText(this, getString(R.string.label_overtime_validation_time), Toast.LENGTH_SHORT).show()

            overtimeTracking.failedReason = "Start/end time invalid"
            eventLeaveSubmitFailed(overtimeTracking)
            return
        }

        if (!viewModel.isSetDuration(selectedHour, selectedMinute)) {
            Toast.makeText(this, getString(R.string.label_overtime_validation_duration_time), Toast.LENGTH_SHORT).show()

            overtimeTracking.failedReason = "Duration overtime is empty / more than 1 day"
            eventLeaveSubmitFailed(overtimeTracking)
            return
        }

        if (!viewModel.isDurationHasBeenCompleted(totalDurationInMinutes)) {
            Toast.makeText(this, getString(R.string.label_overtime_validation_duration_time), Toast.LENGTH_SHORT).show()

            overtimeTracking.failedReason = "Duration overtime is empty / more than 1 day"
            eventLeaveSubmitFailed(overtimeTracking)
            return
        }

        // The time range shows the time of day of startDate and endDate, and the date comes from
        // startDate only.
        if (viewModel.isReadyToSubmit(notes, files)) {
            val date = DateHelper.convertDateToString(startDate.time, DatePattern.COMPLEX_DATE)
            val startTime = DateHelper.convertDateToString(startDate.time, DatePattern.TIME)
            val endTime = DateHelper.convertDateToString(endDate.time, DatePattern.TIME)
            val totalHour = getString(R.string.all_total_hours, selectedHour.toString(), selectedMinute.toString())
            val durationTime = getString(R.string.all_range_time, startTime, endTime)
            showConfirmationDialog(date, totalHour, durationTime , execute = { checkDoubleOvertime() })
        } else {
            Toast.makeText(this, getString(R.string.label_fill_the_form), Toast.LENGTH_SHORT).show()

            overtimeTracking.failedReason = "Empty form is exist"
            eventLeaveSubmitFailed(overtimeTracking)
        }
    }

    /**
     * The date and total-hours parts of the description are bold; the time range is not.
     */
    private fun showConfirmationDialog(
        dateTime: String = "",
        totalHours: String = "",
        durationTime: String = "",
        execute: () -> Unit
    ) {
        val description = SpannableString(getString(
            R.string.text_permit_overtime,
            dateTime,
            totalHours,
            durationTime
        ))
        description.setSpannableBold(dateTime)
        description.setSpannableBold(totalHours)

        dialog.showConfirmVerification(
            id = R.drawable.ic_illustration_alert_triangle,
            title = getString(R.string.dialog_permit_submission_title),
            spannableString = description,
            callback = OvertimeActivityShowConfirmationDialogClosure2x1(execute)
        )
    }

    /**
     * The result arrives through getDoubleOvertimeStatus and doubleOvertimeResponse. A day-off
     * request sends a null attendance id, and the date is formatted with the DatePattern
     * simple-date pattern.
     */
    private fun checkDoubleOvertime() {
        viewModel.checkDoubleOvertime(
            if (attendanceId == 0) null else attendanceId,
            selectedDate?.let {
                DateHelper.convertDateToString(it, DatePattern.SIMPLE_DATE)
            }
        )
    }

    /**
     * Splits files into entries not on the server, which are uploaded, and server URLs, which are
     * sent as they are. The upload callbacks onFinish or onError continue the flow.
     */
    private fun startSubmission() {
        newTempFiles.clear()
        files.forEach { url ->
            if (!FileUtil.isFileExistsFromServer(url)) {
                newTempFiles.add(url)
            }
        }

        // Only local files need uploading; server files are submitted as they are
        if (newTempFiles.isNotEmpty()) {
            val pickedFiles = getPickedFiles(newTempFiles)
            // The argument false is passed to the progress dialog, and onProgressUpdate then fills
            // it with the total percentage.
            loadingDialog.showDialogWithProgress(false)
            viewModel.uploadPhoto(pickedFiles, this)
        } else {
            postOrUpdateSubmission(files)
        }
    }

    /**
     * Records the page-load event only when an account is available.
     */
    private fun setupView() {
        viewModel.getAccount()?.let {
            initOvertimeLoad(it)
        }

        binding?.baseToolbar?.toolbar?.setTitle(getString(R.string.start_form_overtime))
        binding?.tvTitleTimeOvertime?.setRequired()
        binding?.tvTitleNote?.setRequired()

        // The adapter reports the position of a removed photo, which removePhotoFromList uses as
        // an index into files.
        photoAdapter = LeaveRequestPhotoAdapter {
            removePhotoFromList(it)
        }
        binding?.rvPhotoList?.apply {
            layoutManager = LinearLayoutManager(this@OvertimeActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = photoAdapter
        }

        binding?.apply {
            editTextStartTime.setOnTouchListener(this@OvertimeActivity)
            editTextEndTime.setOnTouchListener(this@OvertimeActivity)
            buttonSubmit.setOnClickListener(this@OvertimeActivity)
            buttonUploadImage.setOnClickListener(this@OvertimeActivity)

            disableEditable()

            // Updates the stored note, the counter out of 250 characters and the button colour on
            // every change.
            editTextNote.onChangeText {
                notes = it
                tvCountNote.countLength(it.length, 250)
                initChange()
            }
        }

        initChange()
    }

    /**
     * The keys must match the ones written in generateIntent. Missing extras fall back to false,
     * null, 0 and 0.
     */
    private fun setDataFromIntent() {
        isNeedRevision = intent.getBooleanExtra("isNeedRevision", false)
        rejectionNotes = intent.getStringExtra("rejection_notes")
        requestId = intent.getIntExtra("request_id", 0)
        attendanceId = intent.getIntExtra("attendanceId", 0)
    }

    /**
     * The adapters are bound to these list objects. The lists are later cleared and refilled in
     * place and followed by notifyAdapter, so they must never be reassigned.
     */
    private fun setupSpinner() {
        binding?.spOvertimeDate?.setAdapter(dateOvertimes, false, R.id.chooseDate)
        binding?.spDurationHour?.setAdapter(hourDurations, false, R.id.totalHours)
        binding?.spDurationMinute?.setAdapter(minuteDurations, false, R.id.totalMinute)
        if (isWithShift) {
            binding?.spOvertimeShift?.setAdapter(shiftOvertimes, false, R.id.chooseShift)
        } else {
            binding?.spOvertimeShift?.setVisible(false)
        }

        // Selecting the hint item 0 only resets the selection index, the button state and the
        // dependent fields.
        binding?.spOvertimeDate?.onItemSelected {
            selectedDateIndex = it

            if (it != 0) {
                val date = dateOvertimes[it].value
                selectedDate = date?.let {
                    DateHelper.convertResponseTimeToDate(it, ResponsePattern.SIMPLE_DATE)
                }
                binding?.spOvertimeShift?.isEnable = true

                if (!isWithShift) {
                    // Without shifts, the attendance id comes straight from the date item. With
                    // shifts, it is set later by the shift callback.
                    attendanceId = dateOvertimes[it].id
                } else {
                    initShift(availableAttendance[it - 1])
                }
                // Picking another date clears the chosen start and end times, because they belong
                // to the previous date; the selection that restores a revision keeps them.
                if (initAttendanceIndex == 0) resetStartEndDate()
            }

            initChange()

            // A selection made while restoring revision data keeps the other fields
            if (initAttendanceIndex != 0) {
                initAttendanceIndex = 0
            } else {
                reselectDate()
            }
        }

        // While restoring, the callback only consumes initShiftIndex, because setData has already
        // set selectedShift.
        binding?.spOvertimeShift?.onItemSelected {
            if (initShiftIndex != 0) {
                initShiftIndex = 0
            } else {
                selectedShift = it
                if (it != 0 && isWithShift) {
                    attendanceId = shiftOvertimes[it].id
                    initChange()
                    reselectShift()

                    // The item data is cast to AttendanceWithShift?, and a null gives false.
                    val shift = shiftOvertimes[it].data as AttendanceWithShift?
                    shiftTypeIsTimeOff = shift?.shiftTypeIsTimeOff ?: false
                }
            }
        }

        // The error label is shown whenever the view model rejects the current hour and minute
        // pair.
        binding?.spDurationHour?.onItemSelected {
            val value = hourDurations[it].value
            selectedHour = value?.toInt() ?: -1
            binding?.tvErrorDuration?.setVisible(!viewModel.isDurationValid(selectedHour, selectedMinute))
            initChange()
        }

        binding?.spDurationMinute?.onItemSelected {
            val value = minuteDurations[it].value
            selectedMinute = value?.toInt() ?: -1
            binding?.tvErrorDuration?.setVisible(!viewModel.isDurationValid(selectedHour, selectedMinute))
            initChange()
        }

        setDataDuration()
    }

    /**
     * The hour and minute lists are filled once from the view model and then the spinners are
     * refreshed.
     */
    private fun setDataDuration() {
        hourDurations.addAll(viewModel.getHourDurations())
        minuteDurations.addAll(viewModel.getMinuteDurations(this))

        binding?.spDurationMinute?.notifyAdapter()
        binding?.spDurationHour?.notifyAdapter()
    }

    /**
     * Rebuilds the shift list for one attendance date, with the hint item at position 0.
     */
    private fun initShift(availableAttendance: AvailableAttendance){
        shiftOvertimes.clear()
        shiftOvertimes.add(Selection(0, null, getString(R.string.hint_select_shift_field)))

        availableAttendance.attendanceWithShift?.forEach { shift ->
            shiftOvertimes.add(shift.toSelection())
        }

        binding?.spOvertimeShift?.notifyAdapter()

        // When restoring, the selection is posted 300 ms later on the looper of the current thread
        // rather than set right after notifyAdapter.
        if (initShiftIndex != 0) {
            Handler().postDelayed({
                binding?.spOvertimeShift?.selectedItem = initShiftIndex
            }, 300)
        }
    }

    /**
     * Only colours the button: the primary theme colour when every field is valid and grey
     * otherwise. The button still accepts clicks, and checkValidate then gives the specific
     * message.
     */
    internal fun initChange() {
        if (viewModel.isAllFieldValid(
                selectedDateIndex,
                selectedShift,
                isWithShift,
                startDate.time,
                endDate.time,
                selectedHour,
                selectedMinute,
                notes,
                files
            )
        ) {
            binding?.buttonSubmit?.setBackgroundColor(ContextCompat.getColor(this, this.getResFromAttr(R.attr.colorPrimary)))
        } else {
            binding?.buttonSubmit?.setBackgroundColor(ContextCompat.getColor(this, R.color.mid_grey))
        }
    }

    /**
     * Putting the shift back to the hint also clears the times and the duration through
     * reselectShift.
     */
    private fun reselectDate() {
        binding?.spOvertimeShift?.selectedItem = 0
        reselectShift()
    }

    /**
     * Clears the time fields and resets both calendars to the current time before resetting the
     * duration.
     */
    private fun reselectShift() {
        binding?.editTextStartTime?.setText("")
        binding?.editTextEndTime?.setText("")
        this.startDate = Calendar.getInstance()
        this.endDate = Calendar.getInstance()

        reselectStartOvertime()
    }

    internal fun reselectStartOvertime() {
        binding?.spDurationHour?.selectedItem = 0
        binding?.spDurationMinute?.selectedItem = 0
    }

    // The time fields are filled by the picker only, so typing is turned off
    private fun disableEditable() {
        binding?.editTextStartTime?.let {
            it.tag = it.keyListener
            it.keyListener = null
        }
        binding?.editTextEndTime?.let {
            it.tag = it.keyListener
            it.keyListener = null
        }
    }

    /**
     * Handles the result of both posting and updating. Tracking is stamped first, and a success
     * records the request id and shows the success dialog. Errors 400 and 403 are first checked
     * for the client-time mismatch case, then passed through getErrorDetail to badRequestCallback.
     * Every other code goes to handleError.
     */
    private fun handleResponse(result: ResultState<SubmissionData?>) {
        initOvertimeEventSubmit()
        when (result) {
            is ResultState.Success -> {
                result.data?.let { data ->
                    overtimeTracking.requestId = data.id.toString()
                    eventLeaveSubmitSuccess(overtimeTracking)
                    showSuccessDialog()
                }
            }
            is ResultState.Error -> {
                when (result.errorCode) {
                    400, 403 -> {
                        if (result.data is ResponseBody) {
                            val error = (result.data as ResponseBody).string()
                            // Parsing is attempted only on valid JSON, and an exception also gives
                            // null. In either case the code falls through to the generic detail
                            // handling.
                            val errorResponse =
                                if (error.isJSONValid()) {
                                    try {
                                        Gson().fromJson<PostVerificationError>(
                                            error,
                                            PostVerificationError::class.java
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                } else null
                            // On a client-time mismatch only the mismatch dialog is shown, and no
                            // failed tracking event is recorded.
                            if (errorResponse?.detail == "MISMATCH_CLIENT_TIME") {
                                showErrorTimeMismatch()
                                return
                            }
                        }
                        getErrorDetail(result) {
                            badRequestCallback(it, result)
                            overtimeTracking.failedReason = it
                            eventLeaveSubmitFailed(overtimeTracking)
                        }
                    }
                    else -> handleError(result)
                }
            }
        }
    }

    /**
     * Replaces the date list with the hint plus one item per attendance. In shift mode it resets
     * the shift list to the hint alone. Only after the lists exist is the revision detail
     * requested, because setData maps attendance ids to spinner positions.
     */
    private fun handleOvertimeResponse(result: ResultState<List<AvailableAttendance>?>) {
        when (result) {
            is ResultState.Success -> {
                result.data?.let {
                    this.availableAttendance = it
                    dateOvertimes.clear()

                    dateOvertimes.add(Selection(0, null, getString(R.string.hint_select_date_field)))

                    it.forEach { attendance ->
                        dateOvertimes.add(attendance.toSelection())
                    }

                    binding?.spOvertimeDate?.notifyAdapter()

                    if (isWithShift) {
                        shiftOvertimes.clear()
                        shiftOvertimes.add(Selection(0, null, getString(R.string.hint_select_shift_field)))

                        binding?.spOvertimeShift?.notifyAdapter()
                    }

                    if (isNeedRevision) {
                        viewModel.getSubmissionDetail(requestId)
                    }
                }
            }
            is ResultState.Error -> {
                when (result.errorCode) {
                    400 -> getErrorDetail(result) { badRequestCallback(it, result) }
                    else -> handleError(result)
                }
            }
        }
    }

    /**
     * If overtime already exists, a warning sheet lets the user cancel or submit anyway; otherwise
     * submission starts directly. A success with null data does nothing.
     */
    private fun doubleOvertimeResponse(result: ResultState<DoubleOvertimeStatus?>){
        when (result) {
            is ResultState.Success -> {
                result.data?.let {
                    if (it.already_has_overtime) {
                        doubleOvertimeDialog()
                    } else {
                        startSubmission()
                    }
                }
            }
            is ResultState.Error -> {
                when (result.errorCode) {
                    400, 403 -> getErrorDetail(result) { badRequestCallback(it, result) }
                    else -> handleError(result)
                }
            }
        }
    }

    /**
     * These three details end with a denial dialog that closes the page; any other detail goes to
     * the generic error handler.
     */
    private fun badRequestCallback(detail: String, error: ResultState.Error) {
        when (detail) {
            "CHECK_IN_REQUIRED", "NOT_BELONGS", "AGENT_HAVE_PENDING_OR_APPROVED_REQUEST_ON_THIS_SESSION" -> badRequestDialog()
            else -> handleError(error)
        }
    }

    private fun badRequestDialog() {
        errorStateDialog?.showSubmissionRequestDenied {
            finish()
        }
    }

    /**
     * Closing the dialog opens the dashboard on the history tab, passing 1 as the last argument,
     * and finishes this page.
     */
    private fun showSuccessDialog() {
        dialog.showDialog(
                imageDrawable = R.drawable.ic_illustration_upload_file,
                title = getString(R.string.submission_title_success),
                desc = getString(R.string.submission_leave_message_success),
                buttonCloseText = getString(R.string.text_im_understand)
        ) {
            startActivity(DashboardActivity.generateIntent(this, R.id.navigation_history, 1))
            finish()
        }
    }

    /**
     * The retry uploads the same newTempFiles again, since onError does not clear them.
     */
    private fun showErrorDialog() {
        dialog.showDialog(
                imageDrawable = R.drawable.ic_illustration_upload_file_failed,
                title = getString(R.string.submission_title_fail),
                desc = getString(R.string.submission_leave_message_fail),
                buttonCloseText = getString(R.string.text_resend)
        ) {
            viewModel.uploadPhoto(getPickedFiles(newTempFiles), this)
        }
    }

    /**
     * Uses ACTION_OPEN_DOCUMENT from KitKat on and ACTION_GET_CONTENT below it, in both cases for
     * images with multiple selection allowed.
     */
    private fun openGallery() {
        val photoPickerIntent =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent(Intent.ACTION_OPEN_DOCUMENT)
        } else {
            Intent(Intent.ACTION_GET_CONTENT)
        }

        photoPickerIntent.apply {
            type = "image/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }

        galleryLauncher.launch(photoPickerIntent)
    }

    /**
     * The gallery opens only when the storage permission check returns true.
     */
    private fun pickPhoto() {
        if (Permission.checkPermissionStorage(this, 0)) {
            openGallery()
        }
    }

    /**
     * Enforces the limit of five for the whole selection at once. For example, with 3 files and 3
     * picked, 3 + 3 = 6 > 5, so a toast is shown and none are added. Null URIs are skipped.
     */
    private fun handlePickedData(dataIntent: Intent?) {
        if (dataIntent != null) {
            val clipData = dataIntent.clipData
            if (clipData != null) {
                val size = clipData.itemCount
                if (files.size + size > 5) {
                    Toast.makeText(this, getString(R.string.text_maximum_picked_photo), Toast.LENGTH_SHORT).show()
                    return
                }
                (0 until size).forEach {
                    val imageUri = dataIntent.clipData?.getItemAt(it)?.uri

                    if (imageUri != null) {
                        setImageFilePath(imageUri)
                    }
                }
            } else {
                val imageUri = dataIntent.data

                if (files.size + 1 > 5) {
                    Toast.makeText(this, getString(R.string.text_maximum_picked_photo), Toast.LENGTH_SHORT).show()
                    return
                }

                if (imageUri != null) {
                    setImageFilePath(imageUri)
                }
            }
        }
    }

    /**
     * Stores the resolved file path, not the URI; an unresolved URI shows a toast and adds
     * nothing.
     */
    private fun setImageFilePath(uri: Uri) {
        val file = FileUtil.getRealPath(this, uri)
        if (file != null) {
            files.add(file)
            initChange()
        } else {
            Toast.makeText(this, getString(R.string.label_file_not_found), Toast.LENGTH_SHORT).show()
        }
    }

    private fun getPickedFiles(collectionList: List<String>): Array<File> {
        return Array(collectionList.size) { i -> File(collectionList[i]) }
    }

    /**
     * Does nothing when the list is empty. Otherwise it removes by position and refreshes both the
     * adapter and the button state.
     */
    private fun removePhotoFromList(selectedIndex: Int) {
        if (files.isEmpty()) {
            return
        }

        files.removeAt(selectedIndex)
        photoAdapter.setItem(files)

        initChange()
    }

    /**
     * Created on first use, which happens when a time field is touched.
     */
    private val datetimeDialog: DateTimePickerDialog by lazy {
        DateTimePickerDialog(this)
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * constructed. The adapter is refreshed only when files is non-empty after handling the
     * result.
     */
    private var galleryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            handlePickedData(it.data)
            if (files.isNotEmpty()) {
                photoAdapter.setItem(files)
            }
        }
    }

    /**
     * Reuses the connection-error bottom-sheet layout with its texts replaced. The first button
     * only dismisses, and the second submits despite the existing overtime.
     */
    private fun doubleOvertimeDialog() {
        val dialogBottomSheet = BottomSheetDialog(this)
        val view = DialogConnectionErrorBinding.inflate(LayoutInflater.from(this), null, false)

        dialogBottomSheet.apply {
            setContentView(view.root)
            view.apply {
                imageDialog.setImageResource(R.drawable.ic_illustration_alert_triangle)
                textDialogTitle.text = getString(R.string.dialog_double_overtime_title)
                textDialogDesc.text = getString(R.string.dialog_double_overtime_desc)

                show()
                fullExpanded(root)

                textErrorStatus.setVisible(false)
                buttonAction.apply {
                    text = getString(R.string.text_cancel)
                    setOnClickListener {
                        dialogBottomSheet.dismiss()
                    }
                }
                buttonAction2.apply {
                    setVisible(true)
                    text = getString(R.string.text_submit_request)
                    setTextColor(ContextCompat.getColor(this@OvertimeActivity, R.color.yellow50))
                    setBackgroundColor(ContextCompat.getColor(this@OvertimeActivity, R.color.yellow5))
                    setOnClickListener {
                        startSubmission()
                        dialogBottomSheet.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Stamps the branch and creation time when a submit response arrives, in the pattern
     * "dd:MM:yyyy HH:mm:ss".
     */
    private fun initOvertimeEventSubmit(){
        overtimeTracking.apply {
            branchId =  viewModel.getCurrentBranchId()
            createdAt = DateHelper.convertDateToString(Date(), "dd:MM:yyyy HH:mm:ss")
        }
    }

    /**
     * Fills the agent fields of the tracking object once, then records the page-load event.
     */
    private fun initOvertimeLoad(account: Account) {
        overtimeTracking.apply {
            agentId = account.id
            agentName = account.name
            phoneNumber = account.phone_number
            branchId =  viewModel.getCurrentBranchId()
            date = DateHelper.convertDateToString(Date(), "dd:MM:yyyy HH:mm:ss")
        }

        eventOvertimeLoad(overtimeTracking)
    }

    /**
     * A missing date is recorded as an empty string.
     */
    private fun eventOvertimeLoad(overtimeTracking: OvertimeTracking) {

        val params: MutableMap<String, Any> = HashMap()
        params["Agent ID"] = overtimeTracking.agentId
        params["Agent Name"] = overtimeTracking.agentName
        params["Phone Number"] = overtimeTracking.phoneNumber
        params["Branch ID"] = overtimeTracking.branchId
        params["Date"] = overtimeTracking.date ?: ""

        trackingManager.record("Lembur Page Loaded", params)

    }

    /**
     * Here the agent id is recorded as a string, while the other two events pass it as it is.
     */
    private fun eventLeaveSubmitSuccess(overtimeTracking: OvertimeTracking) {

        val params: MutableMap<String, Any> = HashMap()
        params["Agent ID"] = overtimeTracking.agentId.toString()
        params["Agent Name"] = overtimeTracking.agentName
        params["Phone Number"] = overtimeTracking.phoneNumber
        params["Branch ID"] = overtimeTracking.branchId
        params["Created At"] = overtimeTracking.createdAt ?: ""
        params["Start Date"] = overtimeTracking.startDate ?: ""
        params["End Date"] =  overtimeTracking.endDate ?: ""
        params["Lembur Request Id"] = overtimeTracking.requestId ?: ""

        trackingManager.record("Lembur Request Success", params)

    }

    /**
     * Missing dates and reason are recorded as empty strings.
     */
    private fun eventLeaveSubmitFailed(overtimeTracking: OvertimeTracking) {

        val params: MutableMap<String, Any> = HashMap()
        params["Agent ID"] = overtimeTracking.agentId
        params["Agent Name"] = overtimeTracking.agentName
        params["Phone Number"] = overtimeTracking.phoneNumber
        params["Branch ID"] = overtimeTracking.branchId
        params["Created At"] = overtimeTracking.createdAt ?: ""
        params["Start Date"] = overtimeTracking.startDate ?: ""
        params["End Date"] =  overtimeTracking.endDate ?: ""
        params["Failed Reason"] = overtimeTracking.failedReason ?: ""

        trackingManager.record("Lembur Request Failed", params)

    }

    /**
     * Clears the time fields and the period strings but leaves the calendars as they are.
     */
    private fun resetStartEndDate() {
        binding?.editTextStartTime?.setText("")
        binding?.editTextEndTime?.setText("")
        startOvertime = null
        endOvertime = null
    }

    private fun showErrorTimeMismatch() {
        submissionDialog.showErrorTimeMissMatch()
    }

    /**
     * A second dialog instance, created on first use and used only for the time-mismatch error.
     */
    private val submissionDialog by lazy {
        SubmissionDialog(this)
    }

    companion object {
        /**
         * Writes the extras read by setDataFromIntent under the same keys; the defaults open an
         * empty form for a new request.
         */
        fun generateIntent(
            context: Context,
            isNeedRevision: Boolean = false,
            requestId: Int? = null,
            rejectionNotes: String? = null,
            attendanceId: Int = 0
        ): Intent {
            val intent = Intent(context, OvertimeActivity::class.java)
            intent.let {
                it.putExtra("isNeedRevision", isNeedRevision)
                it.putExtra("request_id", requestId)
                it.putExtra("rejection_notes", rejectionNotes)
                it.putExtra("attendanceId", attendanceId)
            }
            return intent
        }
    }
}
