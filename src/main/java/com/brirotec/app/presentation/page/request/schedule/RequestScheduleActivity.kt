/*
 * Collects and submits a schedule or attendance change request for the branch passed in the launch
 * intent. onCreate reads the branch and builds the form in setupView. For branches with shifting,
 * it subscribes to the view model's current shifts and shift patterns, which fill the old-shift
 * and new-shift pickers. The day, shift and time pickers all change the shared Calendars
 * currentDate, startDate and endDate and their string forms, and every edit ends in initChange,
 * which decides whether submit is enabled. Submitting validates, uploads photos not yet on the
 * server, then from onFinish sends the request with the returned URLs plus the existing ones; the
 * outcome arrives through updateRequestAttendance.
 */
package com.brirotec.app.presentation.page.request.schedule

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.Permission
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.common.util.IntentUtil
import com.brirotec.app.core.extension.data_type.removeTime
import com.brirotec.app.core.extension.data_type.setToEndTime
import com.brirotec.app.core.extension.data_type.toCalendar
import com.brirotec.app.core.extension.data_type.toDate
import com.brirotec.app.core.extension.data_type.toFormat
import com.brirotec.app.core.extension.data_type.isWithShift
import com.brirotec.app.core.extension.view.hideSoftKeyboard
import com.brirotec.app.core.extension.view.initItemGrid
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.data.mapper.toSelection
import com.brirotec.app.data.remote.model.BaseResponse
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.BranchNextShift
import com.brirotec.app.data.remote.model.CurrentBranch
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Selection
import com.brirotec.app.data.remote.model.ShiftPattern
import com.brirotec.app.data.remote.model.UploadImageResponseV1
import com.brirotec.app.data.remote.model.WorkingType
import com.brirotec.app.databinding.ActivityRequestScheduleBinding
import com.brirotec.app.presentation.adapter.LeaveRequestPhotoAdapter
import com.brirotec.app.presentation.dialog.ChooseFilePhotoDialog
import com.brirotec.app.presentation.dialog.DateTimePickerDialog
import com.brirotec.app.presentation.dialog.SubmissionDialog
import com.brirotec.app.presentation.widget.BrirotecDropdownModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Acts as its own click listener for the form fields and as the upload callback, so
 * viewModel.uploadPhoto reports progress, completion and failure back into onProgressUpdate,
 * onFinish and onError.
 */
class RequestScheduleActivity : BaseActivity(),  View.OnClickListener, MultipartUploadFile.FileUploaderCallback {
    private val viewModel: RequestScheduleViewModel by viewModel()

    /**
     * Read once from the launch intent; its shifting configuration decides isWithShift, and its
     * current attendance id picks the preselected old shift.
     */
    private var branch: CurrentBranch? = null
    private val binding: ActivityRequestScheduleBinding by lazy { ActivityRequestScheduleBinding.inflate(layoutInflater) }
    /**
     * Shared by the success, 400-error and retry dialogs, so only one of them is shown through it
     * at a time.
     */
    private val dialog: SubmissionDialog = SubmissionDialog(this)

    /**
     * Set in setupView before onCreate checks it; false switches the screen to the plain
     * attendance layout and skips loading shifts and patterns.
     */
    private var isWithShift: Boolean = false
    private var requestTypes = arrayListOf<Selection>()
    /**
     * The same list is handed to spOldShift's adapter, so setData edits it in place and then calls
     * notifyAdapter instead of replacing it.
     */
    private var oldShifts: ArrayList<Selection> = arrayListOf()
    private var newShifts: ArrayList<Selection> =
        arrayListOf()

    private val photoAdapter: LeaveRequestPhotoAdapter by lazy {
        LeaveRequestPhotoAdapter(RequestScheduleActivityPhotoAdapterClosure2x1(this))
    }
    /**
     * Paths of the chosen photos, either local files or entries FileUtil recognises as already on
     * the server; the photo grid shows this list.
     */
    var files: MutableList<String> = mutableListOf()
    /**
     * The subset of files that still needs uploading; it is kept after a failed upload so the
     * resend button can retry the same files.
     */
    private val newTempFiles: MutableList<String> = mutableListOf()
    /**
     * After a shift or time is picked these hold only a time of day, because the value is
     * formatted with the TIME pattern and parsed back, which drops the date; they are compared to
     * detect shifts that pass midnight.
     */
    private var startTime: Date? = Date(0)
    private var endTime: Date? = Date(0)
    private val datetimeDialog: DateTimePickerDialog by lazy {
        DateTimePickerDialog(
            context = this
        )
    }
    private val chooseFilePhotoDialog: ChooseFilePhotoDialog by lazy {
        ChooseFilePhotoDialog(
            this,
            null,
            RequestScheduleActivityChooseFilePhotoDialogClosure2x1(this),
            RequestScheduleActivityChooseFilePhotoDialogClosure2x2(this)
        )
    }
    /**
     * The day chosen for the request; startDate and endDate hold the full start and end date-times
     * derived from it and from the chosen shift.
     */
    private var currentDate = Calendar.getInstance()
    private var endDate = Calendar.getInstance()
    private var startDate = Calendar.getInstance()

    private var shiftPatternId: Int = 0
    private var shiftPatternName: String = ""
    private var shiftPattern: ShiftPattern? = null
    private var reason: String = ""
    private var isFromUpdate: Boolean = false
    /**
     * Days the cross-date branch has added to endDate, so that choosing a normal shift afterwards
     * can subtract them again.
     */
    private var crossCount: Int = 0
    /**
     * Stops the past-day cross-date branch from adding another day each time a cross-date shift is
     * chosen again; a normal shift resets it.
     */
    private var isSelectedForNextDay: Boolean = false

    /**
     * Sorted copy of the loaded patterns, searched by id when a new shift is chosen, to read its
     * period.
     */
    private val shiftPattersTemp: MutableList<ShiftPattern> = mutableListOf()
    private val dropdownValues: ArrayList<BrirotecDropdownModel> = arrayListOf()

    /**
     * String forms sent with the request and checked by validate and initChange; each picker
     * handler rewrites the ones it affects.
     */
    private var selectedRequestDate: String? = null
    private var startRequestDate: String? = null
    private var endRequestDate: String? = null

    override fun setToolbar(): Toolbar = binding.baseToolbar.toolbar
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        branch = intent.getParcelableExtra("branch")
        // finish() only schedules closing, so setupView and the observers below still run in this
        // call.
        if (branch == null) finish()

        setupView()

        // Registered for every branch type, since both layouts submit through the same view model
        // call.
        viewModel.updateRequestAttendance.observe(this) { handleSubmission(it) }
        // Reads the value setupView just set, so setupView must run first; the shifts result fills
        // oldShifts through setData and the patterns fill the new-shift dropdown.
        if (isWithShift) {
            viewModel.run {
                shifts.observe(this@RequestScheduleActivity) { handleNextShifts(it) }
                getShifts()
                nextShiftPattern.observe(this@RequestScheduleActivity) { handleNextShiftPatterns(it) }
                getNextShiftBranch()
            }
        } else {
            binding.dropWorkType.visibility = View.VISIBLE
        }
    }

    private fun setupView() {
        // Everything below that branches on isWithShift depends on this line running first.
        isWithShift = branch?.shifting_configuration_type.isWithShift()

        binding.baseToolbar.toolbar.title = getString(
            if (isWithShift) R.string.text_request_new_shift
            else R.string.text_request_attendance
        )

        setupSpinner()
        initListener()
        // Uses MAX_SELECTED_FILE as the column count, so all allowed photos fit on one row.
        binding.rvPhotoList.initItemGrid(
            activity = this,
            adapter = photoAdapter,
            gridCount = MAX_SELECTED_FILE
        )

        binding.llRequestSchedule.setVisible(isWithShift)

        initAttendanceView()

        // The date is changed only through the date picker opened by onClick.
        binding.etDate.setReadOnly()
        setupCurrentDate()

        initChange()
    }

    /**
     * With no argument the field shows today's formatted date, or the hint if formatting returns
     * null. selectedRequestDate is always set to today here, so pickCurrentDate overwrites it
     * right after calling this.
     */
    private fun setupCurrentDate(date: String? = null) {
        val currentDate = Date(System.currentTimeMillis())
        val currentDateString = Date(System.currentTimeMillis()).toFormat()

        this.binding.etDate.setText(
            date ?: (currentDateString ?: getString(R.string.hint_select_date_field))
        )

        this.selectedRequestDate =
            currentDate.toFormat(DatePattern.SIMPLE_DATE.pattern)
    }

    private fun setupSpinner() {
        // Request types are matched by title against string resources later, not by position.
        requestTypes = viewModel.getRequestType(this)
        binding.spRequestType.setAdapter(requestTypes, false, R.id.requestType)

        binding.spOldShift.setAdapter(oldShifts, false, R.id.oldShift)

        // An old shift only offers a work type when it is a BranchNextShift marked as time off;
        // any other entry hides the dropdown and clears its choice so a stale value is not
        // submitted.
        binding.spOldShift.onItemSelected {
            val shiftList = oldShifts[it]

            if(shiftList.data is BranchNextShift){
                binding.dropWorkType.setVisible((shiftList.data as BranchNextShift).shiftTypeIsTimeOff == true)
            }else{
                binding.dropWorkType.setVisible(false)
                binding.dropWorkType.selectedValue = null
            }

            initChange()
        }

        // Changing the request type resets the form: new shift, times, reason, photos, the
        // selected day and the work-type fields are cleared before the new layout is applied.
        binding.spRequestType.onItemSelected {

            if (requestTypes.isNotEmpty()) {
                isFromUpdate = false
                // True for the update-schedule type, which needs an existing shift to replace, so
                // the existing-shift row is only shown then.
                val isAttendance =
                    requestTypes[it].title == getString(R.string.title_request_update_schedule_type)

                binding.llExistingShift.setVisible(isAttendance)
                binding.dropNewShift.title =
                    if (isAttendance) getString(R.string.hint_select_new_period)
                    else getString(R.string.hint_select_shift)
                binding.dropNewShift.selectedValue = null
                binding.linearLayoutTime.setVisible(false)
                binding.textShiftOvertime.setVisible(false)
                binding.etAlasan.setText("")
                binding.etStartDate.setText("")
                binding.etEndDate.setText("")
                if (files.isNotEmpty()) {
                    // Remove from the end so the remaining indices stay valid
                    for (index in files.indices.reversed()) {
                        removePhotoFromList(index)
                    }
                }

                // isFromUpdate was set to false a few lines above, so the day is reset to today on
                // every request type change.
                if (!isFromUpdate) {
                    currentDate.time = Date(System.currentTimeMillis())
                    setupCurrentDate()
                }

                if (isAttendance) {
                    // Guards against an empty list, since selectedItem is used as an index into
                    // oldShifts.
                    if (oldShifts.isNotEmpty() && oldShifts[binding.spOldShift.selectedItem].data is BranchNextShift) {
                        val shifts =
                            oldShifts[binding.spOldShift.selectedItem].data as BranchNextShift
                        binding.dropWorkType.setVisible(shifts.shiftTypeIsTimeOff == true)
                    }
                }else{
                    binding.dropWorkType.setVisible(false)
                }
                binding.llSwitchShift.setVisible(false)
                binding.dropWorkType.selectedValue = null

                initChange()
            }
        }
    }

    private fun initAttendanceView() {
        binding.llRequestAttendance.setVisible(!isWithShift)
        binding.tvDate.text = DateHelper.convertDateToString(Date(), DatePattern.DATE_SIMPLE_MONTH)
    }

    private fun initListener() {
        binding.etDate.setOnClickListener(this)
        binding.etStartDate.setOnClickListener(this)
        binding.etEndDate.setOnClickListener(this)
        binding.buttonUploadImage.setOnClickListener(this)
        binding.buttonSubmit.setOnClickListener(this)

        // Keeps reason in step with the text so that validate and submitRequest read the latest
        // value.
        binding.etAlasan.onChange {
            reason = it
            initChange()
        }

        binding.dropNewShift.run {
            onItemSelected {
                // Only the all-others choice shows manual start and end time fields; every other
                // choice takes its times from the pattern.
                binding.linearLayoutTime.setVisible(
                    it.title == getString(R.string.all_others)
                )

                if (it.title == getString(R.string.all_others)){
                    binding.etStartDate.setText("")
                    binding.etEndDate.setText("")
                    // endDate starts as a copy of the selected day, so changes to the end leave
                    // currentDate where it is.
                    endDate = currentDate.clone() as Calendar
                }

                shiftPatternId = it.id
                shiftPatternName = it.title

                // Real patterns only; all-others and the placeholder entry leave the times to the
                // manual pickers.
                if (shiftPatternName != getString(R.string.all_others) &&
                    shiftPatternName != getString(R.string.hint_select_shift_field)
                ) {
                    // Takes the last pattern whose id matches; if none matches, shiftPattern keeps
                    // its previous value.
                    shiftPattersTemp.forEach { shiftPatternData ->
                        if (shiftPatternData.id == it.id) shiftPattern = shiftPatternData
                    }
                    // Without a period the whole selected day is used
                    val period = if (shiftPattern?.period == null) {
                        startDate.removeTime()
                        endDate.setToEndTime()
                        listOf(
                            DateHelper.convertDateToString(startDate.time, DatePattern.TIME_FULL_OFFSET),
                            DateHelper.convertDateToString(endDate.time, DatePattern.TIME_FULL_OFFSET)
                        )
                    } else {
                        // A period such as "08:00-17:00" in TIME_FULL_OFFSET form splits into a
                        // start and an end string; element 0 and 1 are read below.
                        shiftPattern?.period?.split("-")
                    }

                    val start = period?.get(0)?.toDate(DatePattern.TIME_FULL_OFFSET.pattern)?.toCalendar()
                    val end = period?.get(1)?.toDate(DatePattern.TIME_FULL_OFFSET.pattern)?.toCalendar()

                    startTime = start?.time.toFormat(DatePattern.TIME.pattern)?.toDate(DatePattern.TIME.pattern)
                    endTime = end?.time.toFormat(DatePattern.TIME.pattern)?.toDate(DatePattern.TIME.pattern)

                    // Only hour, minute and second are copied, so startDate and endDate keep the
                    // day set earlier and the day logic below moves them.
                    if (start != null) {
                        startDate.set(Calendar.HOUR_OF_DAY, start.get(Calendar.HOUR_OF_DAY))
                        startDate.set(Calendar.MINUTE, start.get(Calendar.MINUTE))
                        startDate.set(Calendar.SECOND, start.get(Calendar.SECOND))
                    }

                    if (end != null) {
                        endDate.set(Calendar.HOUR_OF_DAY, end.get(Calendar.HOUR_OF_DAY))
                        endDate.set(Calendar.MINUTE, end.get(Calendar.MINUTE))
                        endDate.set(Calendar.SECOND, end.get(Calendar.SECOND))
                    }
                }

                // A shift whose start time is later than its end time, e.g. 22:00 to 06:00, passes
                // midnight and its end is moved to a later day below.
                val dateFormat = SimpleDateFormat(DatePattern.SIMPLE_DATE.pattern)

                // A shift crosses midnight when it is marked so or starts after it ends
                if (shiftPatternName.contains("Cross Date") || startTime?.after(endTime) == true) {
                    val dateTime = Date(System.currentTimeMillis())
                    val formatedDateTime =
                        dateTime.toFormat(DatePattern.SIMPLE_DATE.pattern)

                    val currentDateFormatDate =
                        dateFormat.parse(convertDateToString(currentDate.time, DatePattern.SIMPLE_DATE))

                    // Compares dates without time: this branch runs when the chosen day is after
                    // today. Only the day of month is copied from currentDate, so month and year
                    // stay as last set on startDate and endDate.
                    if (currentDateFormatDate.after(dateFormat.parse(formatedDateTime))) {
                        startDate.set(Calendar.DAY_OF_MONTH, currentDate.get(Calendar.DAY_OF_MONTH))
                        endDate.set(Calendar.DAY_OF_MONTH, currentDate.get(Calendar.DAY_OF_MONTH))

                        // Whole days between the shift start and now, capped to at most 1 day
                        // added to the end. Example: now 10:00 on the 10th, shift 22:00 on the
                        // 11th, difference 1 day 12 hours gives 1, so the end moves to the 12th; a
                        // start three days ahead gives 3, capped to 1.
                        val abs =
                            TimeUnit.DAYS.convert(startDate.time.time - dateTime.time, TimeUnit.MILLISECONDS)
                                .toInt()

                        val isCrossDate = if (abs >= 2) 1 else abs
                        endDate.add(Calendar.DAY_OF_MONTH, isCrossDate)
                        crossCount = isCrossDate

                        // A shift starting at midnight belongs to the following day, so the start
                        // moves one day and the end two.
                        if (startTime.toFormat(DatePattern.TIME.pattern) == "00:00") {
                            startDate.add(Calendar.DAY_OF_MONTH, 1)
                            endDate.add(Calendar.DAY_OF_MONTH, 2)
                        }
                    } else {
                        // Chosen day is today or earlier: the end moves one day forward, but only
                        // on the first cross-date choice, tracked by isSelectedForNextDay and
                        // crossCount.
                        startDate.set(Calendar.DAY_OF_MONTH, currentDate.get(Calendar.DAY_OF_MONTH))
                        if (!isSelectedForNextDay) {
                            endDate.add(Calendar.DAY_OF_MONTH, 1)
                            crossCount++
                            isSelectedForNextDay = true
                        }
                        if (endDate.after(startDate) || endDate == startDate) {
                            // Example: 22:00 to 06:00 on the 10th ends on the 11th. If the end
                            // time is not before the start, the whole shift is placed on the next
                            // day, starting the 11th and ending the 12th.
                            if (endTime?.before(startTime) == true) {
                                endDate.set(Calendar.DAY_OF_MONTH, currentDate.get(Calendar.DAY_OF_MONTH))
                                endDate.add(Calendar.DAY_OF_MONTH, 1)
                            } else{
                                startDate.set(Calendar.DAY_OF_MONTH, currentDate.get(Calendar.DAY_OF_MONTH))
                                startDate.add(Calendar.DAY_OF_MONTH, 1)
                                endDate.set(Calendar.DAY_OF_MONTH, currentDate.get(Calendar.DAY_OF_MONTH))
                                endDate.add(Calendar.DAY_OF_MONTH, 2)
                            }
                        }
                    }
                } else {
                    // Normal shift: undo the days previous cross-date choices added to endDate,
                    // then put the end on the start's day. If the chosen day is earlier than both,
                    // both move back to that day.
                    isSelectedForNextDay = false
                    endDate.add(Calendar.DAY_OF_MONTH, -crossCount)
                    crossCount = 0
                    if (endDate.after(startDate)) {
                        endDate.set(Calendar.DAY_OF_MONTH, startDate.get(Calendar.DAY_OF_MONTH))
                        if (currentDate.before(startDate) && currentDate.before(endDate)) {
                            startDate.set(Calendar.DAY_OF_MONTH, currentDate.get(Calendar.DAY_OF_MONTH))
                            endDate.set(Calendar.DAY_OF_MONTH, currentDate.get(Calendar.DAY_OF_MONTH))
                        }
                    }
                }

                // POST_DATE_TIME strings are what submitRequest sends; the SIMPLE_DATE strings
                // below are only for the overtime check.
                startRequestDate =
                    convertDateToString(startDate.time, DatePattern.POST_DATE_TIME)

                endRequestDate =
                    convertDateToString(endDate.time, DatePattern.POST_DATE_TIME)

                val start = convertDateToString(startDate.time, DatePattern.SIMPLE_DATE)
                val end = convertDateToString(endDate.time, DatePattern.SIMPLE_DATE)

                // Shows the overtime note when the end falls on a later calendar date than the
                // start, e.g. start the 10th, end the 11th.
                binding.textShiftOvertime.setVisible(
                    dateFormat.parse(end)?.after(dateFormat.parse(start)) == true
                )


                initChange()
            }
            onHideInfo()
            // Restores the full shift list whenever the dropdown closes.
            onDismiss {
                hideSoftKeyboard()
                values = dropdownValues
            }
        }

        binding.dropWorkType.run {
            // The offered work types depend on isWithShift; they are reloaded when the dropdown
            // closes, the same way as for the new-shift list.
            values = viewModel.getWorkingType(isWithShift)
            onItemSelected {
                // The agent ID and name fields are only used for a swap; submitRequest sends them
                // only for that value.
                binding.llSwitchShift.setVisible(it.value == WorkingType.SWAP_SCHEDULE.toString())
                initChange()
            }

            onDismiss {
                hideSoftKeyboard()
                values = viewModel.getWorkingType(isWithShift)
                initChange()
            }
        }

        // The agent fields feed isSwappedAgentValid, so each edit rechecks the submit button.
        binding.etAgentName.onChange {
            initChange()
        }

        binding.etAgentID.onChange {
            initChange()
        }
    }

    /**
     * Loading and other states are ignored; a successful response with a null body does nothing.
     */
    private fun handleNextShifts(result: ResultState<BaseResponse<BranchNextShift>?>) {
        when (result) {
            is ResultState.Success -> result.data?.let { setData(it.data) }
            is ResultState.Error -> handleError(result)
            else -> {}
        }
    }

    /**
     * A missing list is treated as empty, which leaves only the all-others entry in the dropdown.
     */
    private fun handleNextShiftPatterns(result: ResultState<BaseResponseData<ShiftPattern>?>?) {
        when (result) {
            is ResultState.Success -> setNextShiftPatterns(result.data?.data.orEmpty())
            is ResultState.Error -> handleError(result)
            else -> {}
        }
    }

    private fun handleSubmission(result: ResultState<Any?>) {
        when (result) {
            is ResultState.Success -> successSubmitDialog()
            is ResultState.Error -> {
                // Status 400 gets the contact-us dialog; every other error goes to the shared
                // handleError.
                if (result.errorCode == 400) showErrorSubmitDialog() else handleError(result)
            }
            else -> {}
        }
    }

    /**
     * No existing shifts selects the second request type, which avoids the update type that needs
     * an old shift; otherwise the first type is selected and oldShifts is rebuilt.
     */
    private fun setData(data: List<BranchNextShift>) {
        if(data.isEmpty()){
            binding.spRequestType.selectedItem = 1
            isFromUpdate = true
        }else{
            binding.spRequestType.selectedItem = 0
            isFromUpdate = false
            var index = 0
            oldShifts.clear()
            data.indices.forEach {
                oldShifts.add(data[it].toSelection(true))

                // Preselects the shift matching the branch's current attendance; with several
                // matches the last wins, with none the first entry is used.
                if (this.branch?.current_attendance_id == data[it].attendanceId) index = it
            }

            binding.spOldShift.notifyAdapter()
            binding.spOldShift.selectedItem = index

            if (data.isEmpty()) binding.spRequestType.selectedItem = 1
        }
    }

    private fun setNextShiftPatterns(data: List<ShiftPattern>) {
        // Sorted before being cached, so the dropdown order and the shiftPattersTemp lookup list
        // match.
        val patterns = data.sortedWith(RequestScheduleActivitySetNextShiftPatternsInlinedSortedByClosure<ShiftPattern>())
        shiftPattersTemp.clear()
        shiftPattersTemp.addAll(patterns)
        newShifts.clear()
        patterns.indices.forEach {
            newShifts.add(patterns[it].toSelection())
        }
        // Appended last with id 1, so it always closes the list; choosing it switches to manual
        // times.
        newShifts.add(
            Selection(
            id = 1,
            title = getString(R.string.all_others),
            value = "1"
        )
        )
        // dropdownValues is appended to here and is what onDismiss reassigns to the dropdown.
        for (value in newShifts){
            dropdownValues.add(BrirotecDropdownModel(value.id, value.title, value.title))
        }

        binding.dropNewShift.values = dropdownValues
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.etDate -> pickCurrentDate()
            // The picker edits startDate in place before this callback runs. A new start clears
            // the end time and replaces endDate with a fresh now Calendar, so the end must be
            // picked again.
            binding.etStartDate -> datetimeDialog.setValueOfTime(startDate) {

                binding.etStartDate.setText(
                    convertDateToString(
                        startDate.time,
                        DatePattern.TIME
                    )
                )
                startRequestDate =
                    convertDateToString(startDate.time, DatePattern.POST_DATE_TIME)

                if (binding.etEndDate.getText().isNotEmpty()) {
                    if(endDate.before(startDate)) endDate.add(Calendar.DAY_OF_MONTH, -1)
                }
                binding.etEndDate.setText("")
                endDate  = Calendar.getInstance()
                binding.textShiftOvertime.setVisible(false)

                startTime = startDate.time.toFormat(DatePattern.TIME.pattern)?.toDate(DatePattern.TIME.pattern)

                initChange()
            }
            // The picker edits endDate in place. An end earlier than the start means overtime into
            // the next day; the steps below put the end on the chosen day or on the day after.
            binding.etEndDate -> datetimeDialog.setValueOfTime(endDate) {
                binding.textShiftOvertime.setVisible(endDate.before(startDate))

                endTime = endDate.time.toFormat(DatePattern.TIME.pattern)?.toDate(DatePattern.TIME.pattern)

                // Example: chosen day the 10th, start 22:00, end picked as 06:00 on the 10th. The
                // end is before the start, so it moves to the 11th, and the later checks keep it
                // there because 06:00 is before 22:00.
                if (binding.textShiftOvertime.visibility == View.VISIBLE) {
                    if(endDate.before(startDate) || startTime?.after(endTime) == true){
                        endDate.set(Calendar.DATE, currentDate.get(Calendar.DAY_OF_MONTH))
                        endDate.add(Calendar.DATE, 1)
                    }

                    // A start time before the end time means the shift stays on one day, so the
                    // note is hidden and the end goes back to the chosen day.
                    if(startTime?.before(endTime) == true) {
                        binding.textShiftOvertime.visibility = View.GONE
                        endDate.set(Calendar.DATE, currentDate.get(Calendar.DAY_OF_MONTH))
                    }

                    if (endDate.after(startDate)) {
                        if (endTime?.before(startTime) == true) {
                            endDate.set(Calendar.DAY_OF_MONTH, currentDate.get(Calendar.DAY_OF_MONTH))
                            endDate.add(Calendar.DAY_OF_MONTH, 1)
                        }
                    }
                } else {
                    // For manual times, an end already one or more full days after the start, left
                    // over from an earlier pick, is pulled back one day before the overnight check
                    // below.
                    if (shiftPatternName == getString(R.string.all_others)) {
                            val abs =
                                TimeUnit.DAYS.convert(endDate.time.time - startDate.time.time, TimeUnit.MILLISECONDS)
                                    .toInt()
                            if (abs >= 1) endDate.add(Calendar.DAY_OF_MONTH, -1)
                    }
                    if (endDate.after(startDate)) {
                        if (endTime?.before(startTime) == true) {
                            endDate.set(Calendar.DAY_OF_MONTH, currentDate.get(Calendar.DAY_OF_MONTH))
                            endDate.add(Calendar.DAY_OF_MONTH, 1)
                            binding.textShiftOvertime.visibility = View.VISIBLE
                        }
                    }
                }

                binding.etEndDate.setText(
                    convertDateToString(
                        endDate.time,
                        DatePattern.TIME
                    )
                )

                endRequestDate =
                    convertDateToString(endDate.time, DatePattern.POST_DATE_TIME)

                initChange()
            }
            binding.buttonUploadImage -> pickPhoto()
            binding.buttonSubmit -> validate()
        }
    }

    /**
     * Thin wrapper so the handlers can format with a DatePattern without naming DateHelper.
     */
    private fun convertDateToString(time: Date, postDateTime: DatePattern): String {
        return DateHelper.convertDateToString(time, postDateTime)
    }

    private fun pickCurrentDate() {
        // The picker edits currentDate in place. The callback copies the new year, month and day
        // into startDate and endDate, keeping their times, then recomputes the day offset for
        // overnight shifts.
        datetimeDialog.setValueOfDate(currentDate) {
            setupCurrentDate(
                convertDateToString(currentDate.time, DatePattern.DATE)
            )

            selectedRequestDate = convertDateToString(currentDate.time, DatePattern.SIMPLE_DATE)

            startDate.set(Calendar.DAY_OF_MONTH, currentDate.get(Calendar.DAY_OF_MONTH))
            startDate.set(Calendar.MONTH, currentDate.get(Calendar.MONTH))
            startDate.set(Calendar.YEAR, currentDate.get(Calendar.YEAR))

            endDate.set(Calendar.DAY_OF_MONTH, currentDate.get(Calendar.DAY_OF_MONTH))
            endDate.set(Calendar.MONTH, currentDate.get(Calendar.MONTH))
            endDate.set(Calendar.YEAR, currentDate.get(Calendar.YEAR))

            val dateFormat = SimpleDateFormat(DatePattern.SIMPLE_DATE.pattern)
            // Cross-date or manual shifts: end on the chosen day, or on the next day when the
            // start time is not before the end time. Example: 22:00 to 06:00 on the 10th ends at
            // 06:00 on the 11th and shows the overtime note.
            if (shiftPatternName.contains("Cross Date") || shiftPatternName == getString(R.string.all_others)) {
                endDate.set(Calendar.DAY_OF_MONTH, currentDate.get(Calendar.DAY_OF_MONTH))
                endDate.add(Calendar.DAY_OF_MONTH,1)
                if (endDate.after(startDate)) {
                    endDate.set(Calendar.DAY_OF_MONTH, currentDate.get(Calendar.DAY_OF_MONTH))
                    if (startTime?.before(endTime) == true) {
                        binding.textShiftOvertime.visibility = View.GONE

                        // Midnight-start shifts are moved like in the shift choice: start one day
                        // later, end two.
                        if (startTime?.toFormat(DatePattern.TIME.pattern) == "00:00") {
                            startDate.add(Calendar.DAY_OF_MONTH, 1)
                            endDate.add(Calendar.DAY_OF_MONTH, 2)
                        }
                    } else {
                        binding.textShiftOvertime.visibility = View.VISIBLE
                        endDate.add(Calendar.DAY_OF_MONTH,1)
                    }
                }
            } else {
                if (binding.textShiftOvertime.visibility == View.VISIBLE) {
                    if(startTime?.after(endTime) == true){
                        endDate.set(Calendar.DATE, currentDate.get(Calendar.DAY_OF_MONTH))
                        endDate.add(Calendar.DATE, 1)
                    }
                } else {
                    // Compares dates only. An end more than one day after the start is pulled back
                    // one day, and a same-day shift has its end put on the chosen day.
                    val startDateFormatDate =
                        dateFormat.parse(
                            convertDateToString(startDate.time, DatePattern.SIMPLE_DATE)
                        )
                    val endDateFormatDate =
                        dateFormat.parse(convertDateToString(endDate.time, DatePattern.SIMPLE_DATE))

                    val abs =
                        TimeUnit.DAYS.convert(endDateFormatDate.time - startDateFormatDate.time, TimeUnit.MILLISECONDS)
                            .toInt()

                    if (abs > 1) endDate.add(Calendar.DAY_OF_MONTH, -1)
                    if (endDate.after(startDate)) {
                        if (endTime?.after(startTime) == true) endDate.set(Calendar.DAY_OF_MONTH, currentDate.get(Calendar.DAY_OF_MONTH))
                    }
                }
            }

            startRequestDate =
                convertDateToString(startDate.time, DatePattern.POST_DATE_TIME)

            endRequestDate =
                convertDateToString(endDate.time, DatePattern.POST_DATE_TIME)

            initChange()

            // After the form is recomputed, the existing shifts for the new day are requested; the
            // answer reaches setData through the shifts observer.
            val rangeTimes = viewModel.getRangeTimes(currentDate)

            viewModel.getShifts(
                start = rangeTimes[0],
                end = rangeTimes[1]
            )
        }
    }

    private fun pickPhoto() {
        // Each check returns false to stop here; both storage and camera permission are needed
        // before the dialog opens.
        if (!Permission.checkPermissionStorage(this, 0)) return
        if (!Permission.checkPermission(this, Manifest.permission.CAMERA, 0)) return

        chooseFilePhotoDialog.show(
            widget = "",
            key = "",
            mimeTypes = listOf(
                "image/jpeg",
                "image/png",
                "image/heic",
            )
        )
    }

    /**
     * Turns a content URI into a file path; if no path is found the photo is skipped and only a
     * toast is shown.
     */
    private fun setImageFilePath(uri: Uri) {
        val realPath: String? = FileUtil.getRealPath(this, uri)
        if (realPath != null) {
            files.add(realPath)
        } else {
            Toast.makeText(this, getString(R.string.label_file_not_found), Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun getPickedFiles(collectionList: MutableList<String>): Array<File> {
        // Keeps the order of the path list.
        return Array(collectionList.size) { i -> File(collectionList[i]) }
    }

    /**
     * Internal, not private; it is also called for each photo, from the last index down, when the
     * request type changes. The index must be within files.
     */
    internal fun removePhotoFromList(selectedIndex: Int) {
        if (files.isEmpty()) return

        files.removeAt(selectedIndex)
        binding.buttonUploadImage.setVisible(files.size < MAX_SELECTED_FILE)
        photoAdapter.setItem(files)
        initChange()
    }

    internal fun handleSelectedImages(selectedImages: List<Uri?>) {
        // A batch is accepted whole or not at all. Example: 3 photos plus 3 picked is 6, more than
        // 5, so none are added. Null URIs count toward the limit but are skipped.
        if (selectedImages.size+files.size > MAX_SELECTED_FILE) {
            Toast.makeText(
                this,
                getString(R.string.text_maximum_picked_photo),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        selectedImages.forEach {
            if (it != null) setImageFilePath(it)
        }
        updateSelectedImages()
    }

    internal fun handleSelectedImage(selectedImage: Uri?) {
        // Rejects the pick when 5 photos are already there.
        if (files.size+1 > MAX_SELECTED_FILE) {
            Toast.makeText(
                this,
                getString(R.string.text_maximum_picked_photo),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (selectedImage != null) setImageFilePath(selectedImage)
        updateSelectedImages()
    }

    private fun updateSelectedImages() {
        // The adapter is only refreshed when photos remain; the upload button reappears once fewer
        // than MAX_SELECTED_FILE are picked.
        if (files.isNotEmpty()) photoAdapter.setItem(files)

        binding.buttonUploadImage.setVisible(files.size < MAX_SELECTED_FILE)
        initChange()
    }

    private fun validate() {
        // Shift requests check the range twice: once as Calendar times and once as the strings
        // that will be submitted.
        if(isWithShift){
            if(!viewModel.isFilledDateCorrect(startDate.time, endDate.time)) {
                Toast.makeText(
                    this,
                    getString(R.string.label_overtime_validation_shift),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            if (!viewModel.isFilledDateCorrect(
                    selectedRequestDate,
                    startRequestDate,
                    endRequestDate
                )
            ) {
                Toast.makeText(
                    this,
                    getString(R.string.label_overtime_validation_shift),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }

        if (!viewModel.isReadyToSubmit(reason, files)) {
            Toast.makeText(this, getString(R.string.label_fill_the_form), Toast.LENGTH_SHORT).show()
            return
        }

        // Rebuilt on every submit, so only photos not yet on the server are uploaded; the rest are
        // merged back in onFinish.
        newTempFiles.clear()
        for (file in files) if (!FileUtil.isFileExistsFromServer(file)) newTempFiles.add(file)

        loadingDialog.showDialogWithProgress(false)
        // Results come back through onProgressUpdate, onFinish or onError on this activity.
        viewModel.uploadPhoto(getPickedFiles(newTempFiles), this)
    }

    private fun submitRequest(urlList: MutableList<String>) {
        // Only existing-shift requests send an old shift id; the add-schedule type and non-shift
        // branches send null. initChange keeps submit disabled for the update type while oldShifts
        // is empty, so the index is valid.
        val shiftId = if (isWithShift &&
            requestTypes[binding.spRequestType.selectedItem].title != getString(R.string.title_request_add_schedule_type))
                oldShifts[binding.spOldShift.selectedItem].id else null

        // Agent data is sent only for a swap; any other work type, or none, sends null even if the
        // fields hold text.
        val agentId  =  binding.dropWorkType.selectedValue?.run {
            return@run if(value == WorkingType.SWAP_SCHEDULE.toString()) binding.etAgentID.getText() else null
        }

        val agentName =  binding.dropWorkType.selectedValue?.run {
            return@run if(value == WorkingType.SWAP_SCHEDULE.toString()) binding.etAgentName.getText() else null
        }

        // The work type value is sent in lower case; the result arrives through
        // updateRequestAttendance and handleSubmission.
        viewModel.submitRequest(
            isWithShift,
            shiftId,
            shiftPatternId,
            reason,
            urlList,
            selectedRequestDate,
            startRequestDate,
            endRequestDate,
            binding.dropWorkType.selectedValue?.value?.lowercase(),
            agentId,
            agentName
        )
    }

    private fun successSubmitDialog() {
        dialog.showDialog(
            imageDrawable = R.drawable.ic_illustration_upload_file,
            title = getString(R.string.submission_new_schedule_title_success),
            desc = getString(R.string.submission_new_schedule_message_success),
            buttonCloseText = getString(R.string.text_im_understand)
        ) {
            // Tells the caller a request was submitted before the screen closes.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun showErrorSubmitDialog() {
        dialog.showDialog(
            imageDrawable = R.drawable.ic_illustration_upload_file_failed,
            title = getString(R.string.submission_title_fail),
            desc = getString(R.string.submission_request_message_fail),
            buttonCloseText = getString(R.string.text_contact_us)
        ) {
            IntentUtil(this).contactUs()
        }
    }

    /**
     * Any upload failure ends here; the dialog is skipped when the activity is already closing.
     */
    override fun onError(throwable: Throwable, key: Pair<String, String>?) {
        loadingDialog.hideDialogWithProgress()
        if (!isFinishing) showErrorDialog()
    }

    private fun showErrorDialog() {
        dialog.showDialog(
            imageDrawable = R.drawable.ic_illustration_upload_file_failed,
            title = getString(R.string.submission_title_fail),
            desc = getString(R.string.submission_leave_message_fail),
            buttonCloseText = getString(R.string.text_resend)
        ) {
            loadingDialog.showDialogWithProgress(false)
            // Resends newTempFiles as kept from the failed attempt, without re-running validate.
            viewModel.uploadPhoto(getPickedFiles(newTempFiles), this)
        }
    }

    /**
     * Null responses are dropped. URLs from this upload come first, then the files already on the
     * server, in their order in files.
     */
    override fun onFinish(responses: Array<UploadImageResponseV1?>, key: Pair<String, String>?) {
        loadingDialog.hideDialogWithProgress()

        val urlList = mutableListOf<String>()
        responses.forEach { it?.run { urlList.add(url) } }
        for (file in files) if (FileUtil.isFileExistsFromServer(file)) urlList.add(file)

        // The pending list is cleared here on success and refilled afresh by validate. After an
        // error it is kept so that the resend button can upload the same files.
        newTempFiles.clear()
        submitRequest(urlList)
    }

    override fun onProgressUpdate(currentPercent: Int, totalPercent: Int, fileNumber: Int) {
        // Only the overall percent is shown; the per-file values are not used.
        loadingDialog.updateDialogWithProgress(totalPercent, getString(R.string.label_uploading_images), "")
    }

    /**
     * Called after every input change. Submit is enabled only when all fields are valid, the swap
     * agent data is valid, and for shift branches either the type is not update-schedule or there
     * is at least one old shift to replace.
     */
    private fun initChange() {
        binding.buttonSubmit.isEnabled = viewModel.isAllFieldValid(
            isWithShift = isWithShift,
            reason = reason,
            files = files,
            selectedDate = selectedRequestDate,
            startDate = startRequestDate,
            endDate = endRequestDate,
            start = startDate.time,
            end = endDate.time,
        ) && viewModel.isSwappedAgentValid(
            context = this,
            requestTypes = requestTypes[binding.spRequestType.selectedItem].title,
            workingType = binding.dropWorkType.selectedValue?.value,
            swappedAgentId = binding.etAgentID.getText(),
            swappedAgentName = binding.etAgentName.getText()
        ) && if(isWithShift) requestTypes[binding.spRequestType.selectedItem].title != getString(R.string.title_request_update_schedule_type) || oldShifts.isNotEmpty() else true
    }

    companion object {
        /**
         * Writes the branch under the same "branch" key that onCreate reads; a null branch makes
         * the activity close.
         */
        fun generateIntent(context: Context, currentBranch: CurrentBranch?) =
            Intent(context, RequestScheduleActivity::class.java).apply {
                putExtra("branch", currentBranch)
            }

        /**
         * Caps the number of photos and sets the photo grid's column count.
         */
        private const val MAX_SELECTED_FILE = 5
    }
}
