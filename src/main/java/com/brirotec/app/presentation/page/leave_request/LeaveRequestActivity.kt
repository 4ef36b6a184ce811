/*
 * Runs the screen for filing a new leave request or revising a rejected one, from the choice of
 * leave policy through to the server's reply. On start, setupViewAndContent wires listeners and
 * LiveData observers and requests the leave balances. In revision mode, the submission detail is
 * fetched only after the balances arrive, and its reply fills the form. A submit tap runs through
 * validation, a balance check and a confirmation dialog. It then either uploads newly picked
 * photos and submits from the upload callback, or submits at once, and the server result drives
 * success, error or dialog handling. The shared state is the picked dates, which are mirrored into
 * viewModel.startDate and viewModel.endDate, the photo lists files and newTempFiles,
 * selectedLeavePolicy, and notes, which checkValidate sets before any submit.
 */
package com.brirotec.app.presentation.page.leave_request

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.provideDatePatternWithTimeZoneISO
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.extension.data_type.isJSONValid
import com.brirotec.app.core.extension.data_type.toFormat
import com.brirotec.app.core.extension.view.setRequired
import com.brirotec.app.core.extension.view.setSpannableBold
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.core.extension.view.showToast
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.data.mapper.getById
import com.brirotec.app.data.mapper.toDropdown
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.AgentLeavesBranch
import com.brirotec.app.data.remote.model.LeavePolicyResponse
import com.brirotec.app.data.remote.model.LeavePolicyValidate
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.SubmissionData
import com.brirotec.app.data.remote.model.SubmissionRevisionData
import com.brirotec.app.data.remote.model.UploadImageResponseV1
import com.brirotec.app.data.remote.model.VerificationLeaveRequest
import com.brirotec.app.data.remote.model.submittedDate
import com.brirotec.app.data.tracking.LeaveRequestTracking
import com.brirotec.app.databinding.ActivityLeaveRequestBinding
import com.brirotec.app.presentation.adapter.GenericAdapter
import com.brirotec.app.presentation.adapter.LeaveRequestPhotoAdapter
import com.brirotec.app.presentation.dialog.SubmissionDialog
import com.brirotec.app.presentation.page.dashboard.DashboardActivity
import com.brirotec.app.presentation.page.history.submission.leave.detail.toLeaveTime
import com.brirotec.app.presentation.widget.BrirotecCalendar
import com.brirotec.app.presentation.widget.BrirotecDropdownModel
import com.brirotec.app.presentation.widget.BrirotecRadioModel
import java.util.Calendar
import java.util.Date
import okhttp3.ResponseBody
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements the click and upload callbacks itself, so the photo and submit buttons and the
 * multipart uploader all report back to this activity.
 */
class LeaveRequestActivity : BaseActivity(), View.OnClickListener, MultipartUploadFile.FileUploaderCallback {

    /**
     * Inflated lazily on first access, which happens in onCreate through setContentView;
     * setToolbar also reads it.
     */
    private val binding by lazy {
        ActivityLeaveRequestBinding.inflate(layoutInflater)
    }

    override fun setToolbar(): Toolbar = binding.baseToolbar.toolbar

    /**
     * The view model is resolved through Koin and holds the date LiveData, the balance and detail
     * results and the network calls.
     */
    private val viewModel: LeaveRequestViewModel by viewModel()

    /**
     * One dialog instance serves confirmation, validation errors, success and upload failure, so
     * the onDismiss that showConfirmationDialog assigns stays on this shared object.
     */
    private val dialog = SubmissionDialog(this@LeaveRequestActivity)
    /**
     * Holds the paths from files that FileUtil.isFileExistsFromServer does not recognise.
     * checkValidate fills it, the upload calls send it, and only onFinish clears it. Being a set,
     * it keeps a path only once when submit is tapped again.
     */
    private val newTempFiles = mutableSetOf<String>()

    /**
     * All policies from the latest non-empty balance response; dropdown selections and revision
     * prefill resolve against this list.
     */
    private var leavePolicies = arrayListOf<LeavePolicyResponse>()
    /**
     * The subset of leavePolicies whose balanceGeneration is "limited"; it feeds the quota pager
     * and the indicator, and controls whether the unavailable text shows.
     */
    private var limitedPolicies = arrayListOf<LeavePolicyResponse>()

    /**
     * Every attached photo, both server links from a revision prefill and local picks; it is
     * passed to the photo adapter and to the readiness check.
     */
    var files: MutableList<String> = mutableListOf()

    /**
     * The start date as picked, with its time of day; the view model receives a copy set to
     * 00:00:00.
     */
    private val startDateSelected: Calendar = Calendar.getInstance()
    /**
     * The end date as picked, except that generateSufficientLeaveDate may replace it with an
     * earlier date that fits the remaining balance.
     */
    internal val endDateSelected: Calendar = Calendar.getInstance()
    /**
     * Keeps the end date the user picked before generateSufficientLeaveDate shortens
     * endDateSelected.
     */
    internal var tempEndDateOverlimit: Calendar = Calendar.getInstance()

    /**
     * Collects analytics fields across page load, date picks and submit; each tracking event reads
     * whatever has been stored so far.
     */
    private var leaveTracking = LeaveRequestTracking()

    var galleryLauncher =
        this@LeaveRequestActivity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Only an OK result is handled; after handlePickedData processes the returned intent,
            // the adapter is refreshed, unless files is still empty.
            if (it?.resultCode == Activity.RESULT_OK) {
                handlePickedData(
                    it?.data
                )
                if (files.isNotEmpty()) photoAdapter.setItem(files)
            }
        }

    /**
     * Built lazily; handleLeaveBalance sets its items to limitedPolicies, and it is redrawn
     * whenever selectedIndicatorIndex changes.
     */
    private val adapterIndicator: GenericAdapter<LeavePolicyResponse> by lazy {
        LeaveRequestActivityAdapterIndicatorClosure2x1(this, LeaveRequestActivityAdapterIndicatorClosure2x2)
    }

    /**
     * A second dialog, created only when first used, and used solely for the client time mismatch
     * error.
     */
    private val submissionDialog by lazy { SubmissionDialog(this) }

    /**
     * Assigned in setupViewAndContent; the gallery result and setData use it afterwards.
     */
    lateinit var photoAdapter: LeaveRequestPhotoAdapter

    /**
     * The quota pager's current page, written by onPageSelected before the indicator adapter is
     * redrawn.
     */
    internal var selectedIndicatorIndex = 0

    /**
     * Mirrors LoaderState.OnLoading from the view model; while it is true, checkValidate returns
     * immediately so a second tap cannot start another submit.
     */
    private var isLoading = false
    /**
     * Assigned in checkValidate; submitData reads it, and every route to submitData starts from
     * checkValidate.
     */
    private lateinit var notes: String

    /**
     * Read from the "existingItem" extra. When isNeedRevision is true, the screen relabels the
     * submit button, shows the rejection notes, prefills from the fetched detail and sends an
     * update rather than a new request.
     */
    private var revisionData: SubmissionRevisionData? = null
    /**
     * Null until a dropdown item is chosen; checkValidate does nothing past the confirmation step
     * while it is null.
     */
    private var selectedLeavePolicy: LeavePolicyResponse? = null

    private var type: String? = null

    /**
     * Each radio title equals its value, so comparing a selection against either the TITLE or the
     * VALUE constant matches the same option.
     */
    companion object {
        private const val TITLE_RADIO_YES_FULL_DAY = "Ya, sehari penuh"
        private const val TITLE_RADIO_NO_HALF_DAY = "Tidak, Setengah Hari"
        private const val VALUE_RADIO_YES_FULL_DAY = "Ya, sehari penuh"
        private const val VALUE_RADIO_NO_HALF_DAY = "Tidak, Setengah Hari"
        /**
         * Sent as leaveTimeType in the request body, chosen by provideLeaveTimeType.
         */
        private const val LEAVE_TIME_TYPE_FULL_DAY = "full_day"
        private const val LEAVE_TIME_TYPE_HALF_DAY = "half_day"

        /**
         * Passing no revisionData starts a new request; setupViewAndContent reads the extra back
         * with getParcelableExtra under the same key.
         */
        fun generateIntent(
            context: Context,
            revisionData: SubmissionRevisionData? = null
        ): Intent {
            return Intent(context, LeaveRequestActivity::class.java).apply {
                putExtra("existingItem", revisionData)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before setupViewAndContent, which reads and wires the bound
        // views.
        setContentView(binding.root)
        setupViewAndContent()
    }

    override fun onClick(v: View?) {
        // Only these two buttons register this listener; a click from any other view falls through
        // and does nothing.
        when (v) {
            binding.buttonUploadPhoto -> pickPhoto()
            binding.buttonSubmit -> checkValidate()
        }
    }

    /**
     * Validation order: the policy must be chosen, then the view model's readiness check must
     * pass, then local photos are queued for upload, and finally the balance check decides which
     * dialog follows.
     */
    private fun checkValidate() {
        // failsafe
        if (isLoading) return

        // Without a chosen policy nothing is computed or tracked; a toast is the only feedback.
        if (!binding.dropPolicyName.isFill()) {
            showToast(getString(R.string.label_fill_the_form))
            return
        }

        // If the layout has no edit text, the safe call yields null, and toString() turns it into
        // the text "null".
        notes = binding.inputLayoutNotes.editText?.text.toString()

        // Whole-day count, inclusive of both ends: 3 to 5 March is 2 days apart, plus 1 gives 3.
        // The "% 365" wraps spans of 365 days or more, so 366 days apart gives 1 + 1 = 2. The start
        // field is inflated first, so its time of day is never later than the end's.
        var totalDay = ((endDateSelected.time.time - startDateSelected.time.time) / (1000 * 60 * 60 * 24) % 365) + 1
        // A half-day request halves the count, for example 3 days becomes 1.5F, while totalDay
        // stays whole for the dialog label.
        var finalTotalDay = if (isHalfDay()) totalDay / 2F else totalDay.toFloat()

        // The codes MDL and SL mark auto sick leave; the dropdown listener uses the same two codes
        // to make the notes title required.
        val isAutoSickLeave = selectedLeavePolicy?.leavePolicyCode == "MDL"
                || selectedLeavePolicy?.leavePolicyCode == "SL"

        // The value is negated, so halfDayValidation is true when the form is not ready. The check
        // takes the notes, photos, sick-leave flag, half-day flag, whether both time pickers are
        // filled, and the view model's dates.
        val halfDayValidation = !viewModel.isReadyToSubmit(
            notes, files,
            isAutoSickLeave,
            isHalfDay(),
            binding.selectTimeEndLeave.isFill(),
            binding.selectTimeStartLeave.isFill(),
            viewModel.startDate.value,
            viewModel.endDate.value
        )

        if (halfDayValidation) {
            // When isCorrectReason accepts the notes, the failure lies in another field, so the
            // general fill-the-form message is shown; otherwise the notes-invalid message is
            // shown.
            val message = if (viewModel.isCorrectReason(notes)) {
                getString(R.string.label_fill_the_form)
            } else {
                getString(R.string.label_notes_invalid)
            }
            Toast.makeText(this@LeaveRequestActivity, message, Toast.LENGTH_SHORT).show()
            // Refreshes branch, timestamp and policy name in the tracking data before the failed
            // event is recorded.
            initLeaveEventSubmit()
            leaveTracking.failedReason = "Empty form is exist"
            eventLeaveSubmitFailed(leaveTracking)
            return
        }

        // Only local files are queued for upload; paths already on the server are added back in
        // onFinish without being uploaded again.
        for (file in files) {
            if (!FileUtil.isFileExistsFromServer(file))
                newTempFiles.add(file)
        }

        // getLeavePolicyValidate compares the policy with finalTotalDay and picks the branch that
        // showConfirmationDialog takes.
        selectedLeavePolicy?.let {
            showConfirmationDialog(
                totalDay.toInt(),
                finalTotalDay,
                viewModel.getLeavePolicyValidate(it, finalTotalDay)
            )
        }
    }

    private fun showConfirmationDialog(
        totalDay: Int,
        finalTotalDay: Float,
        validate: LeavePolicyValidate
    ) {
        // Three results go on to the confirmation step. EMPTY_OVERLIMIT_OFF and
        // INSUFFICIENT_BALANCE_OVERLIMIT_OFF end in a blocking dialog whose button closes the
        // screen.
        when (validate) {
            LeavePolicyValidate.EMPTY_OVERLIMIT_ON,
            LeavePolicyValidate.SUFFICIENT_BALANCE,
            LeavePolicyValidate.INSUFFICIENT_BALANCE_OVERLIMIT_ON -> {
                submitLeaveRequest(totalDay, finalTotalDay, validate)
            }
            LeavePolicyValidate.EMPTY_OVERLIMIT_OFF -> {
                val title = getString(R.string.dialog_title_error_overlimit_off)
                val errorMessage = getString(R.string.dialog_message_error_overlimit_off)
                showErrorDialog(
                    title,
                    errorMessage,
                    null,
                    buttonClose = getString(R.string.text_back_to_homepage),
                    icon = R.drawable.ic_alert_triangle_orange
                ) {
                    this.finish()
                }
            }
            LeavePolicyValidate.INSUFFICIENT_BALANCE_OVERLIMIT_OFF -> {
                insufficientBalance()
            }
        }
    }

    private fun submitLeaveRequest(
        totalDay: Int,
        finalTotalDay: Float,
        validate: LeavePolicyValidate,
    ) {
        // The range label is formatted before generateSufficientLeaveDate runs, so it shows the
        // end date the user picked, while the alert shows the shortened one.
        val startDate =
            DateHelper.convertDateToString(startDateSelected.time, DatePattern.NAME_DAY_WITH_DATE_MONTH)
        val endDate =
            DateHelper.convertDateToString(endDateSelected.time, DatePattern.NAME_DAY_WITH_DATE_MONTH)

        // EMPTY_OVERLIMIT_ON adds a fixed warning, and INSUFFICIENT_BALANCE_OVERLIMIT_ON builds a
        // message that also moves the end date; SUFFICIENT_BALANCE has no alert.
        val alertMessage = when (validate) {
            LeavePolicyValidate.EMPTY_OVERLIMIT_ON -> {
                SpannableString(getString(R.string.dialog_alert_leave_overlimit_on))
            }
            LeavePolicyValidate.INSUFFICIENT_BALANCE_OVERLIMIT_ON -> {
                generateSufficientLeaveDate(finalTotalDay)
            }
            else -> null
        }

        showConfirmationDialog(
            getString(R.string.all_range_time, startDate, endDate),
            getString(R.string.all_total_days, totalDay),
            alertMessage,
            validate,
        ) {
            // Runs when the user confirms. With local photos pending, a progress dialog opens and
            // the upload continues in onFinish or onError with this activity as callback;
            // otherwise the existing list is submitted at once.
            if (newTempFiles.isNotEmpty()) {
                loadingDialog.showDialogWithProgress(false)
                viewModel.uploadPhoto(getSelectedFiles(newTempFiles.toMutableList()), this)
            } else {
                submitData(files)
            }
        }
    }

    /**
     * A null date is ignored. The raw date is kept for display and the day count, while the view
     * model gets the same day at 00:00:00.
     */
    private fun selectStartDate(date: Date?) {
        date?.let {
            startDateSelected.time = it
            leaveTracking.startDate = it.toFormat(DatePattern.TRACKING_DATE.pattern)
            viewModel.setStartDate(addHourMinuteToDate(it, 0, 0, 0))
        }
    }

    /**
     * The view model gets the picked day at 23:59:59, so the submitted period covers the whole
     * last day.
     */
    private fun selectEndDate(date: Date?) {
        date?.let {
            endDateSelected.time = it
            leaveTracking.endDate = it.toFormat(DatePattern.TRACKING_DATE.pattern)
            viewModel.setEndDate(addHourMinuteToDate(it, 23, 59, 59))
        }
    }

    /**
     * Has side effects: it saves the picked end date in tempEndDateOverlimit, then replaces
     * endDateSelected and the view model's end date with the date getLeaveDateOnRemaining computes
     * from the remaining balance, so the later submit sends the shortened period.
     */
    private fun generateSufficientLeaveDate(
        finalTotalDay: Float,
    ): SpannableString {
        val startDate =
            DateHelper.convertDateToString(startDateSelected.time, DatePattern.NAME_DAY_WITH_DATE_MONTH)
        tempEndDateOverlimit.time = endDateSelected.time
        endDateSelected.time = viewModel.getLeaveDateOnRemaining(
            finalTotalDay,
            selectedLeavePolicy?.remainingBalance,
            endDateSelected.time,
            isHalfDay()
        )
        // The computed date goes to the view model as returned, without the 23:59:59 adjustment
        // that selectEndDate applies.
        viewModel.setEndDate(endDateSelected.time)
        val endDate =
            DateHelper.convertDateToString(endDateSelected.time, DatePattern.NAME_DAY_WITH_DATE_MONTH)

        val spannable = SpannableString(
            getString(
                R.string.dialog_message_insufficient_leave_balance,
                selectedLeavePolicy?.remainingBalance,
                "$startDate - $endDate"
            )
        )
        // A second resource, formatted with the same balance and range, is passed to
        // setSpannableBold to be bolded inside the message.
        spannable.setSpannableBold(
            getString(
                R.string.dialog_message_spanned_insufficient_leave_balance,
                selectedLeavePolicy?.remainingBalance ?: null,
                "$startDate - $endDate"
            )
        )

        return spannable
    }

    /**
     * Upload failed: the progress dialog closes and the retry dialog opens. newTempFiles is still
     * filled at this point, because only onFinish clears it.
     */
    override fun onError(throwable: Throwable, key: Pair<String, String>?) {
        loadingDialog.hideDialogWithProgress()
        showErrorDialog()
    }

    /**
     * Builds the final document list: uploaded URLs come first, with null responses and null urls
     * dropped, followed by the entries of files that are already on the server; local paths are
     * not sent.
     */
    override fun onFinish(responses: Array<UploadImageResponseV1?>, key: Pair<String, String>?) {
        loadingDialog.hideDialogWithProgress()

        val imageUrl = ArrayList<String>()
        responses.mapNotNull {
            it?.url
        }.let { imageUrl.addAll(it) }

        files.forEach {
            if (FileUtil.isFileExistsFromServer(it)) imageUrl.add(it)
        }
        // Cleared before submitting so that a later submit or retry does not upload the same files
        // again.
        newTempFiles.clear()
        submitData(imageUrl)
    }

    /**
     * Only the overall percentage is shown; the per-file percentage and the file number are
     * ignored.
     */
    override fun onProgressUpdate(
        currentPercent: Int,
        totalPercent: Int,
        fileNumber: Int,
    ) {
        loadingDialog.updateDialogWithProgress(
            totalPercent,
            getString(R.string.label_uploading_images),
            ""
        )
    }

    /**
     * Builds the confirmation text with the range and the day count in bold. The confirm button
     * runs execute, and the dismiss handler receives the validation result and this activity.
     */
    private fun showConfirmationDialog(
        dateTime: String = "",
        totalDays: String = "",
        alertMessage: SpannableString? = null,
        validate: LeavePolicyValidate,
        execute: () -> Unit,
    ) {
        var message =
            SpannableString(getString(R.string.text_permit_leave, dateTime, totalDays))
        message.setSpannableBold(dateTime)
        message.setSpannableBold(totalDays)

        dialog.showConfirmVerification(
            R.drawable.ic_alert_triangle_orange,
            getString(R.string.dialog_permit_submission_title),
            message,
            alertMessage,
            null,
            LeaveRequestActivityShowConfirmationDialogClosure3x1(execute)
        )

        dialog.onDismiss = LeaveRequestActivityShowConfirmationDialogClosure3x2(validate, this)
    }

    /**
     * The default button label leads back to the homepage; callers pass the close action as
     * execute, which runs through the closure wrapper.
     */
    private fun showErrorDialog(
        title: String = "",
        message: String = "",
        alertMessage: SpannableString? = null,
        buttonClose: String = getString(R.string.text_back_to_homepage),
        icon: Int = R.drawable.ic_alert_triangle_orange,
        execute: () -> Unit
    ) {
        dialog.showInvalidValidation(
            icon,
            title,
            message,
            alertMessage,
            buttonClose,
            LeaveRequestActivityShowErrorDialogClosure(execute)
        )
    }

    /**
     * Order matters: the revision extra is read before the revision branch, the adapters exist
     * before any data arrives, the observers are in place before getLeavesBalance, and the
     * revision detail is requested only from handleLeaveBalance, so policies exist when setData
     * picks the dropdown item.
     */
    private fun setupViewAndContent() {
        binding.baseToolbar.toolbar.title = getString(R.string.home_request_leave_sick_leave)
        revisionData = intent.getParcelableExtra("existingItem")

        photoAdapter = LeaveRequestPhotoAdapter { index ->
            removePhotoFromList(index)
        }

        binding.rvPhotoList.layoutManager = LinearLayoutManager(
            this@LeaveRequestActivity, LinearLayoutManager.HORIZONTAL, false
        )
        binding.rvPhotoList.adapter = photoAdapter
        binding.rvIndicatorProgress.adapter = adapterIndicator

        binding.buttonUploadPhoto.setOnClickListener(this)
        binding.buttonSubmit.setOnClickListener(this)

        // On each selection, the notes title becomes required for MDL or SL, the policy is
        // resolved by id, and the half-day radio shows only when the policy allows half days.
        binding.dropPolicyName.onItemSelected {
            binding.textTitleNote.setRequired(
                isRequired = it.value == "MDL" ||
                        it.value == "SL"
            )

            selectedLeavePolicy = leavePolicies.getById(it.id)

            binding.radioHalfDay.isVisible = selectedLeavePolicy?.allowHalfDayLeave ?: false
        }

        binding.calendarStart.onChooseDate = {
            selectStartDate(it)
        }

        binding.calendarEnd.onChooseDate = {
            selectEndDate(it)
        }

        // Revision mode: the button is relabelled, the rejection notes appear in a banner when
        // present, and a loading dialog waits for the submission detail.
        if (revisionData?.isNeedRevision == true) {

            binding.apply {
                buttonSubmit.text =
                    getString(R.string.dialog_history_submission_detail_fix_submission)
            }

            revisionData?.rejectionNotes?.let {
                binding.viewAnnouncementBanner.setVisible(true)
                binding.viewAnnouncementBanner.description = it
            }

            // This dialog is hidden in handleRevisionDataResponse when a success arrives with
            // non-null data.
            showLoadingDialog()
            viewModel.historySubmissionDetail.observe(this@LeaveRequestActivity) {
                handleRevisionDataResponse(it)
            }
        } else {
            // New request mode: no detail is fetched, and the view model's tab state is set to
            // true.
            type = "leave"
            viewModel.setTabState(true)
        }

        // Keeps isLoading in sync so that checkValidate can refuse taps while a call runs.
        viewModel.loaderState.observe(this@LeaveRequestActivity) {
            loader(it)
        }

        // Create and update results share handleResponse, so both get the same dialogs and
        // tracking.
        viewModel.postAgentRequestBranch.observe(this@LeaveRequestActivity) {
            handleResponse(it)
        }

        viewModel.updateAgentRequest.observe(this@LeaveRequestActivity) {
            handleResponse(it)
        }

        viewModel.leavesBalance.observe(this@LeaveRequestActivity) {
            handleLeaveBalance(it)
        }

        // The page-load event is recorded only when an account is available.
        viewModel.getAccount()?.let {
            initEventLoad(it)
        }

        // Starts the balance fetch; everything that depends on policies continues in
        // handleLeaveBalance.
        viewModel.getLeavesBalance()
        setupRadioHalfDayLeave()
        setupLeaveTime()
        binding.textTitleReason.setRequired()
    }

    private fun loader(loader: LoaderState) {
        when (loader) {
            is LoaderState.OnLoading -> {
                // Only OnLoading changes the flag; other loader states leave it as it was.
                isLoading = loader.isLoading
            }
            else -> {}
        }
    }

    /**
     * Copies the date into a new Calendar in the default time zone and sets only hours, minutes
     * and seconds, so milliseconds remain; for example 14:20:10.500 with 23, 59, 59 becomes
     * 23:59:59.500 on the same day.
     */
    private fun addHourMinuteToDate(date: Date, hour: Int, minute: Int, second: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, second)

        return calendar.time
    }

    /**
     * Shows the loading dialog and syncs the end calendar widget with endDateSelected, which may
     * have been shortened. Each view model date becomes an ISO string without milliseconds; a date
     * that is null or fails to convert adds no entry, so periods can hold fewer than two items.
     */
    private fun submitData(files: List<String>) {
        showLoadingDialog()
        binding.calendarEnd.setCalendar(endDateSelected.time)
        val periods = ArrayList<String>()
        val startDate = viewModel.startDate.value
        val endDate = viewModel.endDate.value

        startDate?.let {
            DateHelper.convertDateToString(it, provideDatePatternWithTimeZoneISO(isIncludeMillisecond = false))
                ?.let { date -> periods.add(date) }
        }

        endDate?.let {
            DateHelper.convertDateToString(it, provideDatePatternWithTimeZoneISO(isIncludeMillisecond = false))
                ?.let { date -> periods.add(date) }
        }

        val supportingDocs = ArrayList<String>()
        supportingDocs.addAll(files)

        // The update path needs a requestId; when requestId is null, no request is sent. Start and
        // end times are filled only for half-day requests.
        if (revisionData?.isNeedRevision == true) {
            revisionData?.requestId?.let { id ->
                viewModel.updateAgentRequestSubmission(
                    id,
                    DateHelper.getTimezone(),
                    AgentLeavesBranch(
                        periods, notes, supportingDocs, selectedLeavePolicy?.leavePolicyId,
                        leaveTimeType = provideLeaveTimeType(),
                        startTime = formatLeaveTime(isHalfDay(), binding.selectTimeStartLeave.calendar?.time),
                        endTime = formatLeaveTime(isHalfDay(), binding.selectTimeEndLeave.calendar?.time),
                        actionTimestamp = viewModel.getActionTimeStamp()
                    )
                )
            }
        } else {
            // A new request uses the same body as an update, without the request id.
            viewModel.postAgentRequestBranch(
                timeZone = DateHelper.getTimezone(),
                body = AgentLeavesBranch(
                    periods, notes, supportingDocs, selectedLeavePolicy?.leavePolicyId,
                    leaveTimeType = provideLeaveTimeType(),
                    startTime = formatLeaveTime(isHalfDay(), binding.selectTimeStartLeave.calendar?.time),
                    endTime = formatLeaveTime(isHalfDay(), binding.selectTimeEndLeave.calendar?.time),
                    actionTimestamp = viewModel.getActionTimeStamp()
                )
            )
        }

    }

    /**
     * Expects period to hold at least two entries. Both calendars, the selected dates and the view
     * model dates take the server values as they are, without the midnight or 23:59:59 adjustment.
     */
    private fun setData(data: SubmissionData) {
        val startDate = DateHelper.convertResponseTimeToDate(data.period[0])
        val endDate = DateHelper.convertResponseTimeToDate(data.period[1])

        binding.calendarStart.setCalendar(startDate)
        binding.calendarEnd.setCalendar(endDate)

        startDateSelected.time = startDate
        endDateSelected.time = endDate

        viewModel.setStartDate(startDate)
        viewModel.setEndDate(endDate)

        // The counter is increased before each comparison, so a match at list index 0 selects
        // dropdown index 1; the loop does not stop, so if several policies match, the last one
        // wins.
        var positionPolicy = 0
        for (item in leavePolicies) {
            positionPolicy++
            if (item.leavePolicyId == data.leavePolicyId?.toInt()) {
                binding.dropPolicyName.setSelectedIndex(positionPolicy)
            }
        }

        binding.inputLayoutNotes.editText?.setText(data.notes)

        // Server links are appended to files and shown, and they later count as already uploaded
        // in checkValidate and onFinish.
        if (data.supportingDocLink.isNotEmpty()) {
            files.addAll(data.supportingDocLink)
            photoAdapter.setItem(files)
        }

        setupLeaveTypePrefill(data.startTime, data.endTime)

    }

    /**
     * Half-day is assumed only when toLeaveTime parses both times; if either is missing or does
     * not parse, the full-day option is selected.
     */
    private fun setupLeaveTypePrefill(startTime: String?, endTime: String?) {
        val start = startTime.toLeaveTime(); val end = endTime.toLeaveTime()
        if (start != null && end != null) {
            setupHistoryHalfDay(start, end)
        } else {
            setupHistoryFullDay()
        }
    }

    private fun setupHistoryHalfDay(startTime: Date, endTime: Date) {
        // Set value Radio "Tidak, Setengah Hari"
        binding.radioHalfDay.selectValue(BrirotecRadioModel(
            TITLE_RADIO_NO_HALF_DAY,
            VALUE_RADIO_NO_HALF_DAY
        ))
        // Set value kalender time picker
        binding.selectTimeStartLeave.setCalendar(startTime)
        binding.selectTimeEndLeave.setCalendar(endTime)
    }

    private fun setupHistoryFullDay() {
        // Set value Radio "Ya, sehari penuh"
        binding.radioHalfDay.selectValue(
            BrirotecRadioModel(
                TITLE_RADIO_YES_FULL_DAY,
                VALUE_RADIO_YES_FULL_DAY
            )
        )
    }

    /**
     * A success with null data does nothing, and errors go to handleError.
     */
    private fun handleRevisionDataResponse(result: ResultState<SubmissionData?>) {
        when (result) {
            is ResultState.Success -> {
                result.data?.let {
                    hideLoadingDialog()
                    setData(it)
                }
            }
            is ResultState.Error -> handleError(result)
            else -> {}
        }
    }

    private fun handleResponse(result: ResultState<SubmissionData?>) {
        // The loading dialog closes and the tracking fields are refreshed before any branch, so
        // success and failure events carry current data.
        hideLoadingDialog()
        initLeaveEventSubmit()
        when (result) {
            is ResultState.Success -> {
                result.data?.let {
                    leaveTracking.requestId = it.id.toString()
                    eventLeaveSubmitSuccess(leaveTracking)
                    showSuccessDialog()
                }
            }
            is ResultState.Error -> {
                // Only status 400 is examined in detail, and only when the error data is an OkHttp
                // ResponseBody; string() reads that body.
                if (result.errorCode == 400) {

                    if (result.data is ResponseBody) {
                        val json = (result.data as ResponseBody).string()
                        // If the text is not valid JSON or Gson throws, response is null and
                        // control falls through to getErrorDetail.
                        val response: VerificationLeaveRequest? =
                            if (json.isJSONValid()) {
                                try {
                                    Gson().fromJson(
                                        json,
                                        VerificationLeaveRequest::class.java
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                            } else {
                                null
                            }

                        response?.let {
                            // Each known detail code opens its own dialog and returns, which skips
                            // getErrorDetail and failure tracking.
                            if (it.detail == "NOT_BELONGS" || it.detail == "CHECK_IN_REQUIRED") {
                                badRequestDialog()
                                return
                            } else if (it.detail == "OVER_MONTHLY_REQ_LIMIT") {
                                overlimitDialog()
                                return
                            } else if (it.detail == "ATTENDANCE_APPROVED") {
                                errorStateDialog?.showApprovedAttendanceError {
                                    finish()
                                }
                                return
                            } else if (it.detail == "MISMATCH_CLIENT_TIME") {
                                showErrorTimeMismatch()
                                return
                            } else if (it.detail == "LEAVE_DATE_NOT_IN_WORKING_DAYS") {
                                // Show Problem Dialog
                                showErrorLeaveDateNotInWorkingDays()
                                return
                            } else if (it.detail == "INSUFFICIENT_BALANCE") {
                                insufficientBalanceOrDueToPendingLeave()
                                return
                            } else if (it.payload != null) {
                                showErrorDialog(
                                    title = getString(R.string.dialog_title_error_submit_leave_request),
                                    message = getString(R.string.dialog_desc_error_submit_leave_request, it.payload.submittedDate()),
                                    buttonClose = getString(R.string.action_change_submit_date),
                                    execute = LeaveRequestActivityHandleResponseClosure2x2
                                )
                                return
                            } else {
                                // This branch has no return, so getErrorDetail below also runs
                                // after this dialog is shown.
                                showErrorDialog(
                                    title = getString(R.string.dialog_title_error_submit_leave_request),
                                    message = it.detail.toString(),
                                    buttonClose = getString(R.string.back_title),
                                    execute = LeaveRequestActivityHandleResponseClosure2x3
                                )
                            }
                        }
                    }
                    // Reached when the error data is not a ResponseBody, when parsing gives null,
                    // or after the final dialog above; the detail string is routed through
                    // badRequestCallback and recorded as the failure reason.
                    getErrorDetail(result) {
                        badRequestCallback(it, result)
                        leaveTracking.failedReason = it
                        eventLeaveSubmitFailed(leaveTracking)
                    }
                } else {
                    handleError(result)
                }
            }
            else -> {}
        }
    }

    /**
     * A success with a non-empty list replaces both policy lists and rebuilds the indicator, the
     * dropdown and the pager; an empty list keeps the previous lists, but the visibility below is
     * still updated.
     */
    private fun handleLeaveBalance(state: ResultState<List<LeavePolicyResponse>?>) {
        when (state) {
            is ResultState.Success -> {
                state.data?.let {
                    if (it.isNotEmpty()) {
                        leavePolicies.clear()
                        leavePolicies.addAll(it)
                        limitedPolicies.clear()
                        limitedPolicies.addAll(
                            leavePolicies.filter { data ->
                                data.balanceGeneration == "limited"
                            }
                        )
                        adapterIndicator.setItems(limitedPolicies)
                        binding.dropPolicyName.values =
                            leavePolicies.map { it.toDropdown() } as ArrayList<BrirotecDropdownModel>
                        setupCardLeavePolicy()
                        // The revision detail is requested only here, after the policies are
                        // loaded, so setData can find the policy in the dropdown; the id is
                        // converted with toInt.
                        if (revisionData?.isNeedRevision == true && revisionData?.requestId != null) {
                            val id = revisionData?.requestId ?: 0
                            viewModel.getSubmissionDetail(id.toInt())
                        }
                    }

                    // Shows the quota cards when at least one limited policy exists, and the
                    // unavailable text otherwise.
                    binding.linearCardLeavePolicy.isVisible = limitedPolicies.isNotEmpty()
                    binding.tvLeaveUnavailable.isVisible = limitedPolicies.isEmpty()
                }
            }
            is ResultState.Error -> {
                handleError(state)
            }
            else -> {}
        }
    }

    /**
     * Each call creates a new pager adapter over limitedPolicies and registers a page callback
     * that stores the selected page and redraws the indicator.
     */
    private fun setupCardLeavePolicy() {
        binding.vpLeaveQuota.adapter = CardLeavePolicyPager(
            limitedPolicies,
            this
        )

        binding.vpLeaveQuota.offscreenPageLimit = 1
        binding.vpLeaveQuota.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectedIndicatorIndex = position
                adapterIndicator.notifyDataChanged()
            }

            override fun onPageScrollStateChanged(state: Int) { }
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) { }
        })

        adapterIndicator.notifyDataChanged()
    }

    /**
     * Handles the detail string from getErrorDetail with the same codes as the parsed response
     * path; any other string goes to handleError.
     */
    private fun badRequestCallback(
        it: String,
        result: ResultState.Error
    ) {
        when (it) {
            "NOT_BELONGS", "CHECK_IN_REQUIRED" -> {
                badRequestDialog()
                return
            }
            "OVER_MONTHLY_REQ_LIMIT" -> {
                overlimitDialog()
                return
            }
            else -> handleError(result)
        }
    }

    /**
     * Closing this dialog finishes the activity; nothing is shown when errorStateDialog is null.
     */
    private fun badRequestDialog() {
        errorStateDialog?.showLeaveRequestDenied {
            this@LeaveRequestActivity.finish()
        }
    }

    private fun overlimitDialog() {
        errorStateDialog?.showOverLimitLeaveRequest {
            finish()
        }
    }

    /**
     * Used for INSUFFICIENT_BALANCE_OVERLIMIT_OFF, which the client detects before anything is
     * sent; its button leaves the screen.
     */
    private fun insufficientBalance() {
        val title = getString(R.string.dialog_title_error_overlimit_off)
        val errorMessage = getString(R.string.dialog_insufficient_balance_leave)
        showErrorDialog(
            title,
            errorMessage,
            null,
            buttonClose = getString(R.string.text_back_to_homepage),
            icon = R.drawable.ic_alert_triangle_orange
        ) {
            this.finish()
        }
    }

    /**
     * Used for the server's INSUFFICIENT_BALANCE reply, which means something other than the
     * client check does.
     */
    private fun insufficientBalanceOrDueToPendingLeave() {
        showErrorDialog(
            title = getString(R.string.dialog_title_error_submit_leave_request),
            message = getString(R.string.dialog_insufficient_balance_or_due_to_pending_leave),
            buttonClose = getString(R.string.back_title),
            execute = LeaveRequestActivityInsufficientBalanceOrDueToPendingLeaveClosure
        )
    }

    /**
     * The button opens the dashboard on the history navigation item with argument 1, then finishes
     * this screen.
     */
    private fun showSuccessDialog() {
        dialog.showDialog(
            imageDrawable = R.drawable.ic_illustration_upload_file,
            title = getString(R.string.submission_title_success),
            desc = getString(R.string.submission_leave_message_success),
            buttonCloseText = getString(R.string.text_im_understand),
            callback = {
                this@LeaveRequestActivity.startActivity(
                    DashboardActivity.generateIntent(
                        this@LeaveRequestActivity,
                        R.id.navigation_history,
                        1
                    )
                )
                this@LeaveRequestActivity.finish()

            }
        )
    }

    /**
     * The resend button uploads newTempFiles again with this activity as callback, so the outcome
     * returns to onFinish or onError.
     */
    private fun showErrorDialog() {
        dialog.showDialog(
            imageDrawable = R.drawable.ic_illustration_upload_file_failed,
            title = getString(R.string.submission_title_fail),
            desc = getString(R.string.submission_leave_message_fail),
            buttonCloseText = getString(R.string.text_resend),
            callback = {
                viewModel.uploadPhoto(getSelectedFiles(newTempFiles.toMutableList()), this)
            }
        )
    }

    /**
     * Stamps the branch, the current time in the pattern "dd:MM:yyyy HH:mm:ss" and the policy
     * name; with no policy selected, toString() stores "null".
     */
    private fun initLeaveEventSubmit() {
        leaveTracking.branchId = viewModel.getCurrentBranchId()
        leaveTracking.createdAt =
            DateHelper.convertDateToString(Date(), "dd:MM:yyyy HH:mm:ss")
        leaveTracking.typeRequest = selectedLeavePolicy?.leavePolicyName.toString()
    }

    /**
     * Agent fields are set once at page load and reused by every later event, since leaveTracking
     * is never replaced.
     */
    private fun initEventLoad(account: Account) {
        leaveTracking.agentId = account.id
        leaveTracking.agentName = account.name
        leaveTracking.phoneNumber = account.phone_number
        leaveTracking.branchId = viewModel.getCurrentBranchId()
        leaveTracking.date =
            DateHelper.convertDateToString(Date(), "dd:MM:yyyy HH:mm:ss")

        eventLeaveLoad(leaveTracking)
    }

    /**
     * Null dates are sent as empty strings; the other values go into the map as they are.
     */
    private fun eventLeaveLoad(leaveRequestTracking: LeaveRequestTracking) {
        val params = HashMap<String, Any?>().apply {
            put("Agent ID", leaveRequestTracking.agentId)
            put("Agent Name", leaveRequestTracking.agentName)
            put("Phone Number", leaveRequestTracking.phoneNumber)
            put("Branch ID", leaveRequestTracking.branchId)
            put("Date", leaveRequestTracking.date ?: "")
        }
        trackingManager.record("Izin Page Loaded", params)
    }

    /**
     * Only this event converts the agent id to text; the load and failure events send it
     * unconverted.
     */
    private fun eventLeaveSubmitSuccess(leaveRequestTracking: LeaveRequestTracking) {
        val params = HashMap<String, Any?>().apply {
            put("Agent ID", leaveRequestTracking.agentId.toString())
            put("Agent Name", leaveRequestTracking.agentName)
            put("Phone Number", leaveRequestTracking.phoneNumber)
            put("Branch ID", leaveRequestTracking.branchId)
            put("Created At", leaveRequestTracking.createdAt ?: "")
            put("Start Date", leaveRequestTracking.startDate ?: "")
            put("End Date", leaveRequestTracking.endDate ?: "")
            put("Type", leaveRequestTracking.typeRequest ?: "")
            put("Izin Request Id", leaveRequestTracking.requestId ?: "")
        }
        trackingManager.record("Izin Request Success", params)
    }

    private fun eventLeaveSubmitFailed(leaveRequestTracking: LeaveRequestTracking) {
        val params = HashMap<String, Any?>().apply {
            put("Agent ID", leaveRequestTracking.agentId)
            put("Agent Name", leaveRequestTracking.agentName)
            put("Phone Number", leaveRequestTracking.phoneNumber)
            put("Branch ID", leaveRequestTracking.branchId)
            put("Created At", leaveRequestTracking.createdAt ?: "")
            put("Start Date", leaveRequestTracking.startDate ?: "")
            put("End Date", leaveRequestTracking.endDate ?: "")
            put("Type", leaveRequestTracking.typeRequest ?: "")
            put("Failed Reason", leaveRequestTracking.failedReason ?: "")
        }
        trackingManager.record("Izin Request Failed", params)
    }

    /**
     * The time pickers become visible only when the half-day option is selected; choosing full day
     * hides them again.
     */
    private fun setupRadioHalfDayLeave() {
        binding.radioHalfDay.values =
            arrayListOf(
                BrirotecRadioModel(TITLE_RADIO_YES_FULL_DAY, VALUE_RADIO_YES_FULL_DAY),
                BrirotecRadioModel(TITLE_RADIO_NO_HALF_DAY, VALUE_RADIO_NO_HALF_DAY)
            )
        binding.radioHalfDay.onChange { value ->
            binding.layoutLeaveTime.isVisible = (value?.value == TITLE_RADIO_NO_HALF_DAY)
        }
    }

    /**
     * Both pickers ask for hours and minutes only.
     */
    private fun setupLeaveTime() {
        binding.selectTimeStartLeave.setCalendarType(BrirotecCalendar.BrirotecCalendarType.TimeWithoutSeconds)
        binding.selectTimeEndLeave.setCalendarType(BrirotecCalendar.BrirotecCalendarType.TimeWithoutSeconds)
    }

    /**
     * Needs both the policy's permission and the half-day radio choice, so a half-day choice kept
     * after switching to a policy that disallows it counts as full day.
     */
    private fun isHalfDay(): Boolean {
        return selectedLeavePolicy?.allowHalfDayLeave == true &&
                binding.radioHalfDay.selectedValue?.value == VALUE_RADIO_NO_HALF_DAY
    }

    private fun provideLeaveTimeType(): String {
        return if (isHalfDay()) LEAVE_TIME_TYPE_HALF_DAY else LEAVE_TIME_TYPE_FULL_DAY
    }

    /**
     * Returns null for full-day requests or when no time was picked; otherwise the time is
     * formatted as ISO without milliseconds.
     */
    private fun formatLeaveTime(isHalfDay: Boolean, time: Date?): String? {
        return if (isHalfDay && time != null) {
            DateHelper.convertDateToString(
                time,
                provideDatePatternWithTimeZoneISO(isIncludeMillisecond = false)
            )
        } else null
    }

    /**
     * Uses the separate lazily created dialog instead of the shared one.
     */
    private fun showErrorTimeMismatch() {
        submissionDialog.showErrorTimeMissMatch()
    }

    /**
     * The same error dialog as above, but with the red warning icon and a back button.
     */
    private fun showErrorLeaveDateNotInWorkingDays() {
        showErrorDialog(
            title = getString(R.string.dialog_title_error_submit_leave_request),
            message = getString(R.string.dialog_desc_error_cannot_submit_leave_request_on_that_date),
            buttonClose = getString(R.string.back_title),
            icon = R.drawable.ic_triangle_waring_red,
            execute = LeaveRequestActivityShowErrorLeaveDateNotInWorkingDaysClosure
        )
    }

}
