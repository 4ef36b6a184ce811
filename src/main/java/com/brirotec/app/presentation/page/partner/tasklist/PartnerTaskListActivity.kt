/*
 * Shows the task reports to be filled in during a visit to one partner, and routes the user's
 * actions from that screen to other screens. onCreate copies the launch extras into the view
 * model. The view model holds the state that PartnerTaskListScreen renders and emits
 * PartnerTaskListEffect values, which handleEffect turns into navigation, dialogs or error
 * handling. Report forms and the check-out attendance screen are started through two result
 * launchers. A successful form reloads the report list, while a successful check-out shows a
 * success dialog and then closes this screen with RESULT_OK. Failures reach the ErrorHandler
 * callbacks, whose dialogs answer back through onDialogResponse.
 */
package com.brirotec.app.presentation.page.partner.tasklist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.getValue
import androidx.work.WorkManager
import com.google.android.gms.maps.model.LatLng
import com.brirotec.app.R
import com.brirotec.app.core.base.TrackingManager
import com.brirotec.app.core.common.util.IntentUtil
import com.brirotec.app.core.extension.data_type.ErrorHandler
import com.brirotec.app.core.extension.data_type.getResFromAttr
import com.brirotec.app.core.extension.data_type.getToDashIfEmpty
import com.brirotec.app.core.extension.data_type.handleErrorCode
import com.brirotec.app.core.extension.data_type.handleThrowable
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.domain.model.DigitalFormType
import com.brirotec.app.domain.model.TaskReport
import com.brirotec.app.presentation.dialog.ErrorStateDialog
import com.brirotec.app.presentation.dialog.FullScreenDialog
import com.brirotec.app.presentation.dialog.GeneralSplitButtonDialog
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceActivity
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceRequestType
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceRequestType.Companion.orUndefined
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceRequestType.Companion.toRequestType
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel
import com.brirotec.app.presentation.page.partner.data.PartnerNewLocation
import com.brirotec.app.presentation.page.partner.dialog.PartnerPhoneDialog
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission.SalesReportFormActivity
import com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission.StockReportFormActivity
import com.brirotec.app.presentation.page.task_report.submission.TaskReportSubmissionActivity
import com.brirotec.shared.navigator.AuthNavigator
import com.brirotec.shared.navigator.provideLoginIntent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Implements ErrorHandler so the error extensions called in handleError can report back through
 * this activity's dialog and tracking overrides.
 */
class PartnerTaskListActivity : AppCompatActivity(), ErrorHandler {

    private val authNavigator: AuthNavigator by inject()
    private val viewModel: PartnerTaskListViewModel by viewModel()

    private val trackingManager: TrackingManager by inject()

    /**
     * Built on first use. Its callback hands the request code of the answered dialog to
     * onDialogResponse.
     */
    private val errorStateDialog by lazy { ErrorStateDialog(this, ::onDialogResponse) }

    private val sharedPreferences by lazy { SharedPreferences(this) }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Side effects are observed before any view model method below is called, so effects
        // raised by those calls reach handleEffect.
        viewModel.observe(this, sideEffect = ::handleEffect)

        setContent {

            // Recomposes whenever the view model state changes. Clicks go straight to view model
            // methods or to this activity's own openers.
            val data by viewModel.collectAsState()

            PartnerTaskListScreen(
                taskReports = data.taskReports,
                onBackPressed = ::onBackPressed,
                onClickCheckOut = viewModel::checkOut,
                onClickTask = viewModel::openTaskReportForm,
                onClickLocation = ::openLocation,
                onClickPhone = ::openPhoneDialog,
                isLoadingGeneral = data.isLoadingGeneral,
                isLoadingTaskReport = data.isLoadingTaskReport,
                visitedDuration = data.visitDuration,
                partner = data.partnerItemUiModel,
                onLoadTaskReport = viewModel::fetchTaskReport,
                totalTaskReport = data.totalTaskReport,
                partnerAttendanceRequestType = data.intentData.partnerAttendanceRequestType.orUndefined()
            )
        }
        // Missing extras fall back to the defaults given here: false, 0.0 and -1. A missing
        // request type is parsed from an empty string.
        viewModel.setIntentData(
            IntentData(
                selfieUrl = intent?.getStringExtra(EXTRA_SELFIE_URL),
                location = intent?.getParcelableExtra(EXTRA_LOCATION),
                isGeofencingOn = intent?.getBooleanExtra(EXTRA_IS_GEOFENCING_ON, false),
                isWithSelfie = intent?.getBooleanExtra(EXTRA_IS_WITH_SELFIE, false),
                defaultRadius = intent?.getDoubleExtra(EXTRA_DEFAULT_RADIUS, 0.0),
                partnerAttendanceId = intent?.getIntExtra(EXTRA_PARTNER_ATTENDANCE_ID, -1),
                partnerNewLocation = intent?.getParcelableExtra(EXTRA_PARTNER_NEW_LOCATION),
                partnerAttendanceRequestType = (
                    intent?.getStringExtra(EXTRA_PARTNER_ATTENDANCE_REQUEST_TYPE) ?: ""
                ).toRequestType()
            )
        )

        // The partner and its reports are loaded only when a partner extra is present, while the
        // timer is fetched in either case.
        intent?.getParcelableExtra<PartnerItemUiModel>(EXTRA_PARTNER)?.let {
            viewModel.fetchPartner(it)
            viewModel.fetchTaskReport()
        }
        viewModel.fetchTimer()
    }

    /**
     * Maps each effect to one action. ShowError wraps the throwable in ResultState.Error so it
     * goes through the same handling as a failed request.
     */
    internal fun handleEffect(state: PartnerTaskListEffect) {
        when (state) {
            PartnerTaskListEffect.PreventBack -> showDialogPreventBack()
            is PartnerTaskListEffect.ShowError -> handleError(
                ResultState.Error(
                    exception = state.throwable
                )
            )
            is PartnerTaskListEffect.CheckOut -> handleCheckOut(
                partner = state.partner,
                isWithSelfie = state.isWithSelfie,
                isGeoFencingOn = state.isGeofencingOn,
                defaultRadius = state.defaultRadius,
                partnerAttendanceId = state.partnerAttendanceId,
                partnerNewLocation = state.partnerNewLocation
            )
            is PartnerTaskListEffect.OpenTaskReportForm -> openTaskReportSubmission(
                taskReport = state.taskReport,
                partnerId = state.partnerId,
                partnerAttendanceId = state.partnerAttendanceId
            )
            // Reports success to the caller and closes without the leave confirmation.
            PartnerTaskListEffect.FinishAddNewPartner -> {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Starts the attendance screen in CheckOut mode and passes the visit settings through
     * unchanged. Its outcome arrives in handleCheckOutResult.
     */
    private fun handleCheckOut(
        partner: PartnerItemUiModel?,
        isWithSelfie: Boolean?,
        isGeoFencingOn: Boolean?,
        defaultRadius: Double?,
        partnerAttendanceId: Int?,
        partnerNewLocation: PartnerNewLocation?
    ) {
        checkOutResult.launch(
            PartnerAttendanceActivity.provideIntent(
                context = this,
                isGeofencingOn = isGeoFencingOn,
                isWithSelfie = isWithSelfie,
                defaultRadius = defaultRadius,
                partner = partner,
                requestType = PartnerAttendanceRequestType.CheckOut,
                partnerAttendanceId = partnerAttendanceId,
                partnerNewLocation = partnerNewLocation
            )
        )
    }

    /**
     * Both launchers are registered as property initializers during construction, because the
     * Activity Result API requires registration before the activity reaches STARTED.
     */
    private val taskReportResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleTaskReportResult)

    private val checkOutResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleCheckOutResult)

    /**
     * Any result other than RESULT_OK leaves this screen open with no message.
     */
    private fun handleCheckOutResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            openSuccessSendData()
        }
    }

    /**
     * This screen closes only once the dialog reports it has finished, so the caller receives
     * RESULT_OK after the success message has been shown.
     */
    private fun openSuccessSendData() {
        val dialog = FullScreenDialog.newInstance(
            image = getResFromAttr(R.attr.imgSend),
            title = getString(R.string.successful_task_submission_title),
            description = getString(R.string.successful_task_report_desc),
            buttonTitle = getString(R.string.text_im_understand)
        )
        dialog.setDialogListener(object : FullScreenDialog.DialogListener {
            override fun onDialogFinish() {
                setResult(RESULT_OK)
                finish()
            }
        })
        dialog.show(supportFragmentManager, null)
    }

    /**
     * Back presses are handed to the view model instead of finishing here. The outcomes this
     * activity handles are the PreventBack and FinishAddNewPartner effects.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        viewModel.back()
    }

    /**
     * Finishes only if the user confirms leaving, and sets no result.
     */
    private fun showDialogPreventBack() {
        GeneralSplitButtonDialog(this).leaveConfirmationPartner {
            finish()
        }
    }

    /**
     * The coordinates appear both as the map position and as the query, so a map app can show a
     * pin. For example, 1.5 and 103.8 give geo:1.5,103.8?q=1.5,103.8.
     */
    fun openLocation(latitude: Double, longitude: Double) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude")
            )
        )
    }

    /**
     * Only a null WhatsApp number hides the WhatsApp option. The phone option is passed in every
     * case.
     */
    fun openPhoneDialog(phoneNumber: String, whatsappNumber: String?) {
        PartnerPhoneDialog.newInstance(
            onClickPhone = { openPhone(phoneNumber) },
            onClickWhatsapp = {
                openWhatsapp(whatsappNumber)
            },
            isWhatsappAvailable = whatsappNumber != null
        ).show(supportFragmentManager, null)
    }

    /**
     * ACTION_DIAL fills in the dialler without placing the call. The number passes through
     * formatter before it goes into the tel: URI.
     */
    private fun openPhone(phone: String, formatter: (String) -> String = PartnerTaskListActivityOpenPhoneClosure) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${formatter(phone)}"))

        startActivity(intent)
    }

    /**
     * The possibly null number is handed to formatter, which must return a non-null string. The
     * number is then sent with an empty message text.
     */
    private fun openWhatsapp(
        whatsapp: String?,
        formatter: (String?) -> String = PartnerTaskListActivityOpenWhatsappClosure
    ) {
        val intentUtil = IntentUtil(this)
        intentUtil.sendWhatsapp(formatter(whatsapp), "")
    }

    /**
     * These dialogs receive the request code of the failing call and hand it back to
     * onDialogResponse when the user answers.
     */
    override fun sessionTimeOut(requestCode: Int) {
        errorStateDialog.showSessionTimeout(requestCode)
    }

    override fun connectionTimeout(requestCode: Int) {
        errorStateDialog.showConnectionTimeout(requestCode)
    }

    override fun getDataError(requestCode: Int, status: String?) {
        errorStateDialog.showGetDataError(requestCode, status)
    }

    /**
     * Only records a tracking event and shows nothing. The message goes through getToDashIfEmpty,
     * and the "Error Code" key is added only when a code is given, so a null code leaves the map
     * with one entry.
     */
    override fun eventAPIError(message: String?, errorCode: Int?) {
        val map = hashMapOf<String, Any>()
        map["Error"] = message.getToDashIfEmpty()
        errorCode?.let { map["Error Code"] = it }
        trackingManager.record("API Error", map)
    }

    override fun connectionError(requestCode: Int, status: String?) {
        errorStateDialog.showConnectionError(requestCode, status)
    }

    // -1 logs the user out, 1148436016 closes this screen
    fun onDialogResponse(requestCode: Int) {
        // Any other request code is ignored.
        when (requestCode) {
            -1 -> logout()
            1148436016 -> finish()
        }
    }

    /**
     * Background work is cancelled before the stored session is cleared. This screen finishes even
     * when no login intent is provided.
     */
    private fun logout() {
        disableWorkManager()
        sharedPreferences.setSession(false)
        sharedPreferences.setAuthToken("")
        sharedPreferences.setSessionExpired(0)
        sharedPreferences.setRefreshToken("")
        authNavigator.provideLoginIntent(this)?.let {
            startActivity(it)
        }
        finish()
    }

    private fun disableWorkManager() {
        val workManager = WorkManager.getInstance(this)
        workManager.cancelAllWork()
    }

    /**
     * Both extensions receive this activity as the ErrorHandler, so they report through the
     * overrides above.
     */
    private fun handleError(error: ResultState.Error) {
        error.handleErrorCode(this)
        error.handleThrowable(this)
    }

    /**
     * Each branch launches through taskReportResult, so a successful submission of any form type
     * refreshes the list.
     */
    private fun openTaskReportSubmission(taskReport: TaskReport, partnerId: Int?, partnerAttendanceId: Int?) {
        when (taskReport.digitalFormType) {
            DigitalFormType.Custom -> navigateToCustomSubmission(taskReport.id, partnerId, partnerAttendanceId)
            DigitalFormType.Stock -> navigateToStockReportSubmission(taskReport.id, partnerId, partnerAttendanceId)
            DigitalFormType.Sales -> navigateToSalesReportSubmission(taskReport.id, partnerId, partnerAttendanceId)
        }
    }

    /**
     * Opened as unscheduled, with the attendance id passed in the partnerAttendanceIn parameter.
     */
    private fun navigateToStockReportSubmission(taskReportId: Int, partnerId: Int?, partnerAttendanceId: Int?) {
        taskReportResult.launch(
            StockReportFormActivity.generateIntent(
                context = this,
                taskReportId = taskReportId,
                partnerId = partnerId,
                partnerAttendanceIn = partnerAttendanceId,
                isScheduled = false
            )
        )
    }

    /**
     * Mirrors the stock form: unscheduled, with the attendance id passed as partnerAttendanceIn.
     */
    private fun navigateToSalesReportSubmission(taskReportId: Int, partnerId: Int?, partnerAttendanceId: Int?) {
        taskReportResult.launch(
            SalesReportFormActivity.provideIntent(
                context = this,
                taskReportId = taskReportId,
                partnerId = partnerId,
                partnerAttendanceIn = partnerAttendanceId,
                isScheduled = false,
            )
        )
    }

    /**
     * The custom form is opened unscheduled, so it cannot be saved as a draft.
     */
    private fun navigateToCustomSubmission(taskReportId: Int, partnerId: Int?, partnerAttendanceId: Int?) {
        // The task report id is passed as assignmentId, and no branch is set.
        taskReportResult.launch(
            TaskReportSubmissionActivity.generateIntent(
                context = this,
                assignmentId = taskReportId,
                partnerId = partnerId,
                partnerAttendanceId = partnerAttendanceId,
                isEnableSaveAsDraft = false,
                branchId = null
            )
        )
    }

    /**
     * Reloads the reports only on RESULT_OK, so a cancelled form leaves the list as it was.
     */
    private fun handleTaskReportResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.fetchTaskReport()
        }
    }

    /**
     * Unlike the other callbacks, this dialog is given no request code.
     */
    override fun featureHasGone() {
        errorStateDialog.showFeatureHasGone()
    }

    /**
     * These keys are shared by provideIntent and onCreate, so renaming one means changing both
     * sides.
     */
    companion object {
        private const val EXTRA_PARTNER = "partner"
        private const val EXTRA_SELFIE_URL = "selfieUrl"
        private const val EXTRA_LOCATION = "location"
        private const val EXTRA_IS_GEOFENCING_ON = "isGeoFencingOn"
        private const val EXTRA_IS_WITH_SELFIE = "isWithSelfie"
        private const val EXTRA_DEFAULT_RADIUS = "defaultRadius"
        private const val EXTRA_PARTNER_ATTENDANCE_ID = "partnerAttendanceId"
        private const val EXTRA_PARTNER_NEW_LOCATION = "partnerNewLocation"
        private const val EXTRA_PARTNER_ATTENDANCE_REQUEST_TYPE = "partnerAttendanceRequestType"

        fun provideIntent(
            context: Context,
            partner: PartnerItemUiModel?,
            selfieUrl: String?,
            location: LatLng?,
            isGeoFencingOn: Boolean?,
            isWithSelfie: Boolean?,
            defaultRadius: Double?,
            partnerAttendanceId: Int?,
            partnerNewLocation: PartnerNewLocation?,
            partnerAttendanceRequestType: PartnerAttendanceRequestType
        ): Intent {
            // The request type is stored as its toString() text and parsed back with toRequestType
            // in onCreate, so those two conversions must stay in agreement.
            return Intent(context, PartnerTaskListActivity::class.java)
                .putExtra(EXTRA_PARTNER, partner)
                .putExtra(EXTRA_SELFIE_URL, selfieUrl)
                .putExtra(EXTRA_LOCATION, location)
                .putExtra(EXTRA_IS_GEOFENCING_ON, isGeoFencingOn)
                .putExtra(EXTRA_IS_WITH_SELFIE, isWithSelfie)
                .putExtra(EXTRA_DEFAULT_RADIUS, defaultRadius)
                .putExtra(EXTRA_PARTNER_ATTENDANCE_ID, partnerAttendanceId)
                .putExtra(EXTRA_PARTNER_NEW_LOCATION, partnerNewLocation)
                .putExtra(EXTRA_PARTNER_ATTENDANCE_REQUEST_TYPE, partnerAttendanceRequestType.toString())
        }
    }
}
