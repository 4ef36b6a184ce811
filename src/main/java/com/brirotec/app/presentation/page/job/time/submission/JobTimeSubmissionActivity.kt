/*
 * Lets an agent submit a check-in or check-out for a project or branch, by QR code or by 4-digit
 * code, with a tab switching between two reused fragments. onCreate reads the intent extras and
 * passes them to the view model. The view model's data LiveData then delivers a
 * StateTimeSubmission, which sets the title and shows the first fragment. Submission results come
 * back through postData and saveData and lead to a success dialog, a retryable timeout dialog or a
 * parsed error dialog. Analytics and tracking helpers read the lateinit timeSubmissionState, so
 * they only work after setDetailProject has stored it.
 */
package com.brirotec.app.presentation.page.job.time.submission

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.core.common.util.DateUtil
import com.brirotec.app.core.constants.ConnectionType
import com.brirotec.app.core.extension.data_type.isCheckIn
import com.brirotec.app.core.extension.data_type.isJSONValid
import com.brirotec.app.core.extension.data_type.setJobTimeState
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.AgentTimeSubmissionErrors
import com.brirotec.app.data.remote.model.CurrentBranch
import com.brirotec.app.data.remote.model.PostAttendanceBody
import com.brirotec.app.data.remote.model.PostAttendanceResponse
import com.brirotec.app.data.remote.model.Project
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.StateTimeSubmission
import com.brirotec.app.data.remote.model.TimeSubmissionBody
import com.brirotec.app.data.remote.model.TimeSubmissionResponse
import com.brirotec.app.databinding.ActivityJobTimeSubmissionBinding
import com.brirotec.app.presentation.dialog.ErrorStateDialog
import com.brirotec.app.presentation.dialog.FullScreenDialog
import com.brirotec.app.presentation.dialog.SubmissionDialog
import com.brirotec.app.presentation.dialog.TimeSelfieSuccessMessageDialog
import com.brirotec.app.presentation.page.request.location.RequestLocationActivity
import okhttp3.ResponseBody
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Implements three listeners: the dialog listeners are attached in onAttachFragment, and the click
 * listener handles only the change-location text in the banner.
 */
@Suppress("UNCHECKED_CAST")
class JobTimeSubmissionActivity :
    BaseActivity(),
    FullScreenDialog.DialogListener,
    TimeSelfieSuccessMessageDialog.DialogListener,
    View.OnClickListener {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later view
     * lookup goes through this same instance.
     */
    private val binding by lazy { ActivityJobTimeSubmissionBinding.inflate(layoutInflater) }
    /**
     * Localized check-in or check-out label from setJobTimeState. It stays empty until
     * setDetailProject runs and is used as the format argument in dialog titles and descriptions.
     */
    private var status: String = ""

    /**
     * Both fragments are created once and reused, so the casts in onKeyUp and onDialogResponse
     * reach the same instances the tabs display; tab 1 shows this one.
     */
    private val codeFragment : Fragment = JobTimeCodeSubmissionFragment()
    /**
     * Shown for tab 0 and also as the first fragment when the state arrives.
     */
    private val qrCodeFragment : Fragment = JobTimeQrCodeSubmissionFragment()
    /**
     * Position of the last fragment shown; the next replace compares against it to choose the
     * slide direction.
     */
    private var lastTab = 0
    private val viewModel: JobTimeSubmissionViewModel by viewModel()
    /**
     * Built only when the outside-radius error is first shown.
     */
    private val submissionDialog by lazy { SubmissionDialog(this) }
    /**
     * Assigned only in setDetailProject; reading it earlier throws, so every analytics and success
     * path depends on the view model having emitted data first.
     */
    private lateinit var timeSubmissionState: StateTimeSubmission
    /**
     * Branch taken straight from the intent, used by the banner and the change-location screen;
     * the branch inside timeSubmissionState is the one the view model returns.
     */
    private var branch: CurrentBranch? = null

    override fun setToolbar(): Toolbar {
        return binding.toolbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        getIntentAndSetValue()
        setup()
        // setBanner runs after getIntentAndSetValue because it reads the branch field filled
        // there.
        checkMockLocation()
        setBanner()
    }

    private fun getIntentAndSetValue() {
        val project = intent.getParcelableExtra<Project?>("project")
        branch = intent.getParcelableExtra("branch")

        // At least one of project or branch is required; with neither, the activity closes before
        // anything reaches the view model.
        if (project == null && branch == null) {
            finish()
            return
        }
        // 0 is the default when no shift is passed and is turned into null below, so the view
        // model sees either a real id or null.
        val shiftId = intent.getIntExtra("shiftId", 0)
        val state = intent.getStringExtra("state") ?: ""

        val agentShiftId = shiftId.takeIf { it != 0 }

        // A missing state extra becomes an empty string, which also ends the activity.
        if (state.isEmpty()) {
            finish()
        }

        setStateTimeSubmission(state, project, agentShiftId, branch)
    }

    private fun setup() {
        viewModel.loader.observe(this) {
            handleLoader(it)
        }
        viewModel.data.observe(this) {
            setDetailProject(it)
        }
        // Null emissions are dropped so only real results reach dataResponse.
        viewModel.postData.observe(this) { resultState ->
            resultState ?: return@observe

            dataResponse(resultState)
        }
        // Results of saving a submission offline, handled separately from online posting.
        viewModel.saveData.observe(this) {
            saveDataResponse(it)
        }

        // Position 0 maps to the QR fragment and any other position to the code fragment; the
        // position is passed on to pick the animation.
        binding.tabJobTime.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val newFragment : Fragment = if (tab.position == 0) qrCodeFragment else codeFragment
                replaceFragmentWithAnimation(newFragment, tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

    }

    /**
     * The banner appears only when the branch location has changed and geofencing is disabled;
     * with a null branch both checks fail, so it stays hidden.
     */
    private fun setBanner(){
        binding.textChangeLocation.setOnClickListener(this@JobTimeSubmissionActivity)
        binding.textInfoDesc.text = branch?.branch_location
        val isShowBanner = branch?.locationChanged == true && branch?.enable_geofence == false
        binding.cardViewInfo.setVisible(isShowBanner)
    }

    override fun onClick(v: View?) {
        if (v == binding.textChangeLocation) {
            navigateToChangeLocation()
        }
    }

    private fun setStateTimeSubmission(
        state: String,
        project: Project?,
        shiftId: Int?,
        branch: CurrentBranch?
    ) {
        viewModel.setTimeSubmission(state, project, shiftId, branch)
    }

    /**
     * Backspace is always consumed, but it is forwarded only when the code tab (position 1) is
     * selected, so the code input can delete digits while the QR tab ignores the key.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (binding.tabJobTime.selectedTabPosition == 1)
                (codeFragment as JobTimeCodeSubmissionFragment).onKeyUp(keyCode)
            true
        } else
            super.onKeyUp(keyCode, event)
    }

    /**
     * Only successes matter here. Submissions from either tab are logged first, then a non-null
     * payload shows the offline-success dialog, whose close ends the activity with RESULT_OK.
     */
    private fun saveDataResponse(resultState: ResultState<*>) {
        if (resultState is ResultState.Success) {
            // 2 = QR code submission, 3 = 4 digit code submission
            if (resultState.requestCode == 2 || resultState.requestCode == 3) {
                val code = getSubmissionCode(resultState.extra)
                postSubmissionAnalytics(code, resultState.requestCode, resultState.responseCode?.toInt() ?: 0)
            }

            if (resultState.data != null) {
                getErrorStateDialog()?.showSuccessOfflineSubmission {
                    onDialogFinish()
                }
            }
        }
    }

    /**
     * On success the payload type picks the dialog: TimeSubmissionResponse gives the full-screen
     * confirmation and PostAttendanceResponse gives the selfie summary. On error, 408 offers a
     * retry, 400 from either submission tab is parsed for a specific reason, and anything else
     * goes to the generic handler.
     */
    private fun dataResponse(resultState: ResultState<*>) {
        if (resultState is ResultState.Success) {

            if (resultState.requestCode == 2 || resultState.requestCode == 3) {
                val code = getSubmissionCode(resultState.extra)
                postSubmissionAnalytics(code, resultState.requestCode, resultState.responseCode?.toInt() ?: 0)
            }

            when (resultState.data) {
                is TimeSubmissionResponse -> successfulSubmitSubmission()
                is PostAttendanceResponse -> successfulSubmitBranchSubmission(resultState.data as PostAttendanceResponse)
            }
        } else if (resultState is ResultState.Error) {
            val isFromSubmission =
                resultState.requestCode == 2 || resultState.requestCode == 3

            if (isFromSubmission) {
                val code = getSubmissionCode(resultState.extra)
                postSubmissionAnalytics(code, resultState.requestCode, resultState.errorCode?.toInt() ?: 0)
            }

            // A null error code gives null here and falls through to the generic handler; for
            // example, errorCode 400 with requestCode 3 goes to postTimeSubmissionBadRequest.
            when (resultState.errorCode?.toInt()) {
                408 -> timeoutDialog(resultState.requestCode)
                400 -> {
                    if (isFromSubmission)
                        postTimeSubmissionBadRequest(resultState)
                    else
                        handleError(resultState)
                }
                else -> handleError(resultState)
            }
        }
    }

    /**
     * Reads the code from whichever request body came back as extra; any other type, or a null
     * code, yields "-".
     */
    private fun getSubmissionCode(extra: Any?): String{
        var result = "-"
        when (extra) {
            is PostAttendanceBody -> {
                result = extra.code ?: result
            }
            is TimeSubmissionBody -> {
                result = extra.code ?: result
            }

        }
        return result
    }

    /**
     * The error body is read once with string(), since an OkHttp ResponseBody can be consumed only
     * once. A missing "detail" key or a detail with no matching AgentTimeSubmissionErrors constant
     * throws, is caught and falls back to handleError. The failure is tracked only after a
     * specific dialog has been shown.
     */
    private fun postTimeSubmissionBadRequest(resultState: ResultState.Error) {
        val data = resultState.data
        if (data != null && data is ResponseBody) {
            val responseString = data.string()
            if (responseString.isJSONValid()) {
                try {
                    val result = JSONObject(responseString).getString("detail")
                    if (result == "TOO_FAR_FROM_BRANCH_LOCATION") {
                        showErrorOutsideRadius()
                    } else {
                        val agentTimeSubmissionError =
                            AgentTimeSubmissionErrors.valueOf(result.uppercase(Locale.getDefault()))
                        val title = getString(agentTimeSubmissionError.titleRes, status)
                        val desc = getString(agentTimeSubmissionError.descRes, status)
                        errorSubmissionDialog(title, desc, agentTimeSubmissionError.imageRes)
                    }
                    eventTimeSubmissionFailed(result)
                } catch (e: Exception) {
                    handleError(resultState)
                }

            } else {
                handleError(resultState)
            }
        } else {
            handleError(resultState)
        }
    }

    /**
     * Closing this dialog ends the activity without setting a result.
     */
    private fun showErrorOutsideRadius() {
        submissionDialog.showErrorOutsideRadius {
            finish()
        }
    }

    private fun errorSubmissionDialog(title: String, desc: String, imageRes: Int) {
        getErrorStateDialog()?.showDialog(
            image = ContextCompat.getDrawable(this, imageRes),
            title = title,
            desc = desc,
            buttonText = getString(R.string.text_im_understand)
        )
    }

    /**
     * The request code is passed to the dialog so its retry button comes back to onDialogResponse
     * with the same code and reposts from the right fragment.
     */
    private fun timeoutDialog(requestCode: Int) {
        val status = timeSubmissionState.state.setJobTimeState()
        getErrorStateDialog()?.showDialog(
            requestCode = requestCode,
            image = ContextCompat.getDrawable(this, R.drawable.ic_offline),
            title = getString(R.string.time_submission_timeout_dialog_title, status),
            desc = getString(R.string.text_please_retry),
            buttonText = getString(R.string.time_submission_timeout_dialog_retry, status),
            buttonCloseText = getString(R.string.text_close)
        )
    }

    /**
     * 2 reposts from the QR fragment and 3 from the code fragment; any other code gets only the
     * base handling.
     */
    override fun onDialogResponse(requestCode: Int) {
        super.onDialogResponse(requestCode)

        when (requestCode) {
            2 -> {
                (qrCodeFragment as JobTimeQrCodeSubmissionFragment).postTimeSubmission()
            }
            3 -> {
                (codeFragment as JobTimeCodeSubmissionFragment).postTimeSubmission()
            }
        }
    }

    /**
     * The state is stored before anything else because status, the fragment swap's analytics and
     * the page-load event all read it.
     */
    private fun setDetailProject(data: StateTimeSubmission) {
        timeSubmissionState = data
        binding.scrollView.setVisible(true)
        status = data.state.setJobTimeState()
        binding.toolbar.title = status

        replaceFragmentWithAnimation(qrCodeFragment, binding.tabJobTime.selectedTabPosition)
        eventTimeSubmissionLoad()
    }

    /**
     * Reconnects the listener each time one of these dialogs attaches, so its callbacks reach this
     * activity.
     */
    override fun onAttachFragment(fragment: Fragment) {
        when {
            fragment is FullScreenDialog -> fragment.setDialogListener(this)
            fragment is TimeSelfieSuccessMessageDialog -> fragment.setDialogListener(this)
            else -> {}
        }
    }

    /**
     * RESULT_OK tells the caller that a submission completed.
     */
    override fun onDialogFinish() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * The loader is hidden before the dialog so the two never overlap; the dialog's finish
     * callback leads to onDialogFinish.
     */
    private fun successfulSubmitSubmission() {
        hideLoadingDialog()
        FullScreenDialog.newInstance(
            image = R.drawable.ic_time_submission_send,
            title = getString(R.string.job_time_submission_successful_title, status),
            description = getString(R.string.job_time_submission_successful_desc, status),
            buttonTitle = getString(R.string.text_im_understand),
        ).show(supportFragmentManager, "TimeSubmission")
    }

    /**
     * Date and time come from the device clock when the dialog is built, not from the response;
     * the coordinates are the first two entries of the position that matches the direction.
     */
    private fun successfulSubmitBranchSubmission(branch: PostAttendanceResponse) {
        val now = Date()
        val date = DateHelper.convertDateToString(now, DatePattern.DATE)
        val time = DateHelper.convertDateToString(now, DatePattern.TIME_12H)
        hideLoadingDialog()

        val isCheckIn = timeSubmissionState.state.isCheckIn()

        val position = if (isCheckIn) branch.checkin_position else branch.checkout_position

        // A missing project gives an empty title, which is the usual case for branch attendance.
        val projectTitle = timeSubmissionState.project?.title.orEmpty()
        val dateOrTime = "$date at $time"
        val coordinateLoc = "${position?.get(0)}, ${position?.get(1)}"

        val locationName = timeSubmissionState.branch?.name

        TimeSelfieSuccessMessageDialog.newInstance(
            isCheckIn,
            projectTitle,
            dateOrTime,
            coordinateLoc,
            locationName
        ).show(supportFragmentManager,"SelfieSubmissionDialog")

        eventTimeSubmissionSuccessful(branch)
    }

    /**
     * Going from tab 1 to tab 0 (lastTab 1 > item 0) uses slide_in_right/slide_out_left, and equal
     * or higher positions use the other pair. Each call also logs a page-display event, including
     * the first one from setDetailProject.
     */
    private fun replaceFragmentWithAnimation(newFragment: Fragment, item: Int) {
        eventAnalytics(if (newFragment == codeFragment) "4 digit code" else "QR")

        val transaction = supportFragmentManager.beginTransaction()

        if (lastTab > item) {
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
        } else {
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
        }

        transaction.replace(R.id.frameContainer, newFragment)
        // Updated before commit so the next swap compares against this position.
        lastTab = item
        transaction.commit()
    }

    /**
     * submission_id falls back to 0 when there is no project, as with branch attendance.
     */
    private fun eventAnalytics(type : String){
        val bundle = Bundle().apply {
            putInt("submission_id", timeSubmissionState.project?.submission_id ?: 0)
            putString("type", type)
        }
        val event = if (timeSubmissionState.state.isCheckIn()) {
            "checkin_page_display"
        } else {
            "checkout_page_display"
        }

        firebaseEvent(event, bundle)
    }

    /**
     * requestCode 3 is reported as the code type; every other code, including 2, is reported as
     * QR.
     */
    private fun postSubmissionAnalytics(code: String, requestCode: Int, statusCode: Int) {
        val type = if (requestCode == 3) "4 digit code" else "QR"

        val bundle = Bundle().apply {
            putInt("status", statusCode)
            putString("code", code)
            putInt("submission_id", timeSubmissionState.project?.submission_id ?: 0)
            putString("type", type)
        }

        val event = if (timeSubmissionState.state.isCheckIn()) {
            "checked_in"
        } else {
            "checked_out"
        }

        firebaseEvent(event, bundle)
    }

    override fun onNetworkConnectionChanged(isAvailable: Boolean, type: ConnectionType) {
        super.onNetworkConnectionChanged(isAvailable, type)
        // Connection callbacks may arrive off the main thread, so view changes are posted to it;
        // the offline strip shows exactly when the network is unavailable.
        runOnUiThread {
            setOfflineMode(isAvailable)
            binding.offlineStatus.root.setVisible(!isAvailable)
        }
    }

    private fun eventTimeSubmissionLoad () {
        val eventName = if (timeSubmissionState.state.isCheckIn()) "Check In Page Loaded" else "Check Out Page Loaded"
        trackingManager.record(eventName, generateProperty())
    }

    /**
     * Adds the minutes between the actual time and the scheduled one: for a check-in against the
     * period start, for a check-out against the period end. Each diff is added only when both the
     * response timestamp and the shift period exist. Check-outs also record the attendance id.
     */
    private fun eventTimeSubmissionSuccessful (postAttendanceResponse: PostAttendanceResponse) {
        val eventName : String
        val property = generateProperty()
        if (timeSubmissionState.state.isCheckIn()) {
            postAttendanceResponse.checkin_at?.let {
                val period = timeSubmissionState.branch?.current_shift?.period
                if (period != null) {
                    val checkin = DateHelper.convertResponseTimeToDate(it)
                    val scheduleCheckIn = period[0]?.let { start ->
                        DateHelper.convertResponseTimeToDate(start, ResponsePattern.SIMPLE_SECOND_TIME_ZONE)
                    }
                    val diff = DateUtil().getDifferentMinute(checkin, scheduleCheckIn)
                    property["Diff Checkin (Min)"] = diff
                }
            }
            eventName = "Check In Successful"
        } else {
            property["Check Out Id"] = postAttendanceResponse.id.toString()
            postAttendanceResponse.checkout_at?.let {
                val period = timeSubmissionState.branch?.current_shift?.period
                if (period != null) {
                    val checkout = DateHelper.convertResponseTimeToDate(it)
                    val scheduleCheckOut = period[1]?.let { end ->
                        DateHelper.convertResponseTimeToDate(end, ResponsePattern.SIMPLE_SECOND_TIME_ZONE)
                    }
                    val diff = DateUtil().getDifferentMinute(checkout, scheduleCheckOut)
                    property["Diff Checkout (Min)"] = diff
                }
            }
            eventName = "Check Out Successful"
        }
        trackingManager.record(eventName, property)
    }

    private fun eventTimeSubmissionFailed (errorMessage: String) {
        val eventName = if (timeSubmissionState.state.isCheckIn()) "Check In Failed" else "Check Out Failed"
        val property = generateProperty()
        property["Error Message"] = errorMessage
        trackingManager.record(eventName, property)
    }

    /**
     * Builds the shared tracking properties. Account fields are added only when an account exists,
     * and branch fields only when the state has a branch; the schedule is rendered as "start -
     * end" in the short tracking format.
     */
    private fun generateProperty () : HashMap<String, Any?> {
        val property = hashMapOf<String, Any?>()
        viewModel.getAccount()?.let { account ->
            property["Agent ID"] = account.id
            property["Agent Name"] = account.name
            property["Phone Number"] = account.phone_number
        }
        property["Attendance Type"] = "qr_or_4_digit_code"
        timeSubmissionState.branch?.let { branch ->
            property["Branch ID"] = branch.id
            property["Geofence"] = branch.enable_geofence
            branch.current_shift?.period?.let { period ->
                val convertStart = DateHelper.convertResponseTimeToString(period[0], DatePattern.TRACKING_DATE_SHORT)
                val convertEnd = DateHelper.convertResponseTimeToString(period[1], DatePattern.TRACKING_DATE_SHORT)
                property["Shift Schedule"] = "$convertStart - $convertEnd"
            }
        }

        return property
    }
    private fun navigateToChangeLocation() {
        // Passes the branch from the intent, not the one returned by the view model.
        startActivity(RequestLocationActivity.generateIntent(this, branch))
    }

    companion object {

        /**
         * The extra keys must match those read in getIntentAndSetValue. The shiftId default 0 is
         * read back as no shift, and a null state, or a null project and branch together, makes
         * the new activity close at once.
         */
        fun generateIntent(
            context: Context,
            state: String?,
            project: Project? = null,
            shiftId: Int = 0,
            branch: CurrentBranch? = null
        ): Intent {
            return Intent(
                context,
                JobTimeSubmissionActivity::class.java
            ).apply {
                putExtra("project", project)
                putExtra("shiftId", shiftId)
                putExtra("state", state)
                putExtra("branch", branch)
            }
        }
    }
}
