/*
 * Coordinates a partner check-in or check-out flow: it sets no layout and only moves between
 * screens while the view model decides the next step. onCreate reads the launch extras into a
 * PartnerAttendanceIntent, hands them and any new partner location to the view model, and calls
 * navigate(). The view model answers with side effects that handleEffect turns into screen
 * launches (geofence map, camera, selfie confirmation, task list), dialog toggles or further view
 * model calls. Results from those screens flow back through the four result launchers to the view
 * model. Errors reach the ErrorHandler callbacks, which show dialogs whose response either
 * finishes the flow or logs out.
 */
package com.brirotec.app.presentation.page.partner.attendance

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.work.WorkManager
import com.google.android.gms.maps.model.LatLng
import com.brirotec.app.core.base.TrackingManager
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.common.util.camera.CameraActivity
import com.brirotec.app.core.extension.data_type.ErrorHandler
import com.brirotec.app.core.extension.data_type.getToDashIfEmpty
import com.brirotec.app.core.extension.data_type.handleErrorCode
import com.brirotec.app.core.extension.data_type.handleThrowable
import com.brirotec.app.core.extension.data_type.createThumbnail
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.presentation.dialog.ErrorStateDialog
import com.brirotec.app.presentation.dialog.LoadingDialog
import com.brirotec.app.presentation.page.partner.attendance.geofence.PartnerAttendanceGeofenceActivity
import com.brirotec.app.presentation.page.partner.attendance.selfie.PartnerAttendanceSelfieConfirmationActivity
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceRequestType.Companion.orUndefined
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceRequestType.Companion.toRequestType
import com.brirotec.app.presentation.page.partner.data.PartnerNewLocation
import com.brirotec.app.presentation.page.partner.tasklist.PartnerTaskListActivity
import com.brirotec.shared.navigator.AuthNavigator
import com.brirotec.shared.navigator.provideLoginIntent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Implements ErrorHandler so that handleErrorCode and handleThrowable in handleError can call back
 * into the dialog methods below.
 */
class PartnerAttendanceActivity : AppCompatActivity(), ErrorHandler {

    /**
     * The first two keys are public because child screens write their results under them and this
     * activity reads them back. The rest are private launch keys shared only by provideIntent and
     * onCreate.
     */
    companion object {
        const val EXTRA_SELECTED_LOCATION = "selectedLocation"
        const val EXTRA_SELECTED_SELFIE_PATH = "saveImagePath"

        private const val EXTRA_IS_GEOFENCING_ON = "isGeofencingOn"
        private const val EXTRA_IS_WITH_SELFIE = "isWithSelfie"
        private const val EXTRA_DEFAULT_RADIUS = "defaultRadius"
        private const val EXTRA_PARTNER = "partner"
        private const val EXTRA_REQUEST_TYPE = "requestType"
        private const val EXTRA_PARTNER_NEW_LOCATION = "partnerNewLocation"
        private const val EXTRA_PARTNER_ATTENDANCE_ID = "partnerAttendanceId"

        /**
         * Nullable flags and the radius are stored as boxed values; a null argument reads back in
         * onCreate as the getter's default, false or 0.0. The request type is stored as its string
         * form and parsed back with toRequestType.
         */
        fun provideIntent(
            context: Context,
            isGeofencingOn: Boolean?,
            isWithSelfie: Boolean?,
            defaultRadius: Double?,
            partner: PartnerItemUiModel?,
            requestType: PartnerAttendanceRequestType,
            partnerAttendanceId: Int?,
            partnerNewLocation: PartnerNewLocation? = null
        ): Intent {
            return Intent(context, PartnerAttendanceActivity::class.java)
                .putExtra(EXTRA_IS_GEOFENCING_ON, isGeofencingOn)
                .putExtra(EXTRA_IS_WITH_SELFIE, isWithSelfie)
                .putExtra(EXTRA_DEFAULT_RADIUS, defaultRadius)
                .putExtra(EXTRA_PARTNER, partner)
                .putExtra(EXTRA_REQUEST_TYPE, requestType.toString())
                .putExtra(EXTRA_PARTNER_ATTENDANCE_ID, partnerAttendanceId)
                .putExtra(EXTRA_PARTNER_NEW_LOCATION, partnerNewLocation)
        }
    }

    /**
     * All four launchers are registered as property initializers, which run at construction,
     * before the activity starts, as the Activity Result API requires. Each one routes its result
     * to a matching handle method.
     */
    private val locationResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        handleLocationResult(it)
    }

    private val selfieResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        handleSelfieResult(it)
    }

    private val taskListResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        handleTaskListResult(it)
    }

    private val selfieConfirmationResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        handleSelfieConfirmationResult(it)
    }

    private val authNavigator: AuthNavigator by inject()
    private val viewModel: PartnerAttendanceViewModel by viewModel()
    private val trackingManager: TrackingManager by inject()
    /**
     * The dialog's callback hands the request code of the dismissed error back to
     * onDialogResponse.
     */
    private val errorStateDialog: ErrorStateDialog by lazy { ErrorStateDialog(this) { onDialogResponse(it) } }
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }
    private val sharedPreferences: SharedPreferences by lazy { SharedPreferences(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(viewModel) {
            // Observation is set up before navigate() runs, so the effects that navigate()
            // triggers reach handleEffect.
            observe(this@PartnerAttendanceActivity, sideEffect = ::handleEffect)

            val requestType = intent?.getStringExtra(EXTRA_REQUEST_TYPE)
                ?.toRequestType()
            val partner = intent?.getParcelableExtra<PartnerItemUiModel>(EXTRA_PARTNER)
            // An extra that was not passed reads back as false, 0.0 or -1 here, not as null.
            val isWithSelfie = intent?.getBooleanExtra(EXTRA_IS_WITH_SELFIE, false)
            val isGeofencingOn = intent?.getBooleanExtra(EXTRA_IS_GEOFENCING_ON, false)
            val defaultRadius = intent?.getDoubleExtra(EXTRA_DEFAULT_RADIUS, 0.0)
            // A null partnerAttendanceId from provideIntent arrives here as -1, which the view model sends as null.
            val partnerAttendanceId = intent?.getIntExtra(EXTRA_PARTNER_ATTENDANCE_ID, -1)

            setIntentData(
                PartnerAttendanceIntent(
                    isGeofencingOn = isGeofencingOn,
                    isWithSelfie = isWithSelfie,
                    defaultRadius = defaultRadius,
                    partner = partner,
                    requestType = requestType,
                    partnerAttendanceId = partnerAttendanceId
                )
            )
            setPartnerNewLocation(
                intent?.getParcelableExtra(EXTRA_PARTNER_NEW_LOCATION)
            )
            // Starts the flow. Which screen opens first depends on the view model, based on the
            // data set just above.
            navigate()
        }
    }

    /**
     * Every branch either launches a screen, toggles the loading dialog, finishes, or hands
     * control straight back to the view model. The view model therefore drives each step through
     * effects rather than calling itself.
     */
    private fun handleEffect(effect: PartnerAttendanceEffect) {
        when (effect) {
            is PartnerAttendanceEffect.ShowError -> {
                handleError(effect.resultState)
            }
            is PartnerAttendanceEffect.SuccessCheckIn -> {
                openPartnerTaskList(
                    partner = effect.partner,
                    selected = effect.selected,
                    intent = effect.intent,
                    partnerAttendanceId = effect.partnerAttendanceId,
                    partnerNewLocation = effect.partnerNewLocation
                )
            }
            is PartnerAttendanceEffect.CreateAttendance -> {
                // Attendance creation is triggered through this effect round trip instead of
                // directly inside the view model.
                viewModel.createAttendance()
            }
            is PartnerAttendanceEffect.OpenAttendanceGeofence -> {
                openAttendanceGeofence(
                    defaultRadius = effect.defaultRadius,
                    partnerLatitude = effect.partnerLatitude,
                    partnerLongitude = effect.partnerLongitude,
                    requestType = effect.requestType,
                    address = effect.address,
                    partnerId = effect.partnerId,
                    partnerRadius = effect.partnerRadius
                )
            }
            PartnerAttendanceEffect.OpenAttendanceSelfie -> {
                openAttendanceSelfie()
            }
            is PartnerAttendanceEffect.FetchSessionId -> {
                // First half of the selfie upload: the path and thumbnail built in
                // handleSelfieConfirmationResult are passed on so that they are still available
                // once a session id exists.
                viewModel.fetchSessionId(
                    selfiePath = effect.selfiePath,
                    thumbnail = effect.thumbnail
                )
            }
            is PartnerAttendanceEffect.UploadSelfie -> {
                // Second half: the session id now comes with the same path and thumbnail.
                viewModel.uploadSelfie(
                    sessionId = effect.sessionId,
                    selfiePath = effect.selfiePath,
                    thumbnail = effect.thumbnail
                )
            }
            PartnerAttendanceEffect.HideLoading -> loadingDialog.hideDialog()
            PartnerAttendanceEffect.ShowLoading -> loadingDialog.showDialog()
            // A check-out ends here with RESULT_OK returned to the caller, and no task list is
            // opened.
            PartnerAttendanceEffect.SuccessCheckOut -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Any code other than RESULT_OK, such as a back press on the map screen, closes the whole
     * attendance flow.
     */
    private fun handleLocationResult(activityResult: ActivityResult) {
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> {
                viewModel.handleLocationResult(
                    location = activityResult.data?.getParcelableExtra(EXTRA_SELECTED_LOCATION),
                    partnerNewLocation = activityResult.data?.getParcelableExtra("newPartnerLocation")
                )
            }
            else -> finish()
        }
    }

    private fun handleSelfieResult(activityResult: ActivityResult) {
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> {
                // A missing path is passed on as an empty string, so the confirmation screen
                // always receives a non-null path.
                val selfiePath = activityResult.data?.getStringExtra(EXTRA_SELECTED_SELFIE_PATH)

                selfieConfirmationResult.launch(
                    PartnerAttendanceSelfieConfirmationActivity.provideIntent(
                        context = this,
                        selfiePath = selfiePath.orEmpty()
                    )
                )
            }
            else -> finish()
        }
    }

    /**
     * Passes the task list's result code, whatever it is, on to this activity's caller unchanged,
     * then closes the flow.
     */
    private fun handleTaskListResult(activityResult: ActivityResult) {
        setResult(activityResult.resultCode)
        finish()
    }

    private fun handleSelfieConfirmationResult(activityResult: ActivityResult) {
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> {
                val selfiePath = activityResult.data?.getStringExtra(EXTRA_SELECTED_SELFIE_PATH)
                    ?: return
                // A missing extra stops the flow here, before Uri.parse runs. If no thumbnail
                // can be made, nothing is sent to the view model
                // and the activity simply stays open.
                val selfieUri = Uri.parse(selfiePath)

                // An unknown MIME type is passed to createThumbnail as an empty string.
                val mimeType = FileUtil.mimeType(context = this, uri = selfieUri)
                val thumbnail = selfieUri.createThumbnail(
                    mimeType = mimeType.orEmpty(),
                    context = this
                )

                if (selfiePath != null && thumbnail != null) {
                    viewModel.handleSelfieResult(selfiePath, thumbnail)
                }
            }
            // A cancel on the confirmation screen means a retake, so the camera opens again. Any
            // other non-OK code ends the flow.
            RESULT_CANCELED -> {
                openAttendanceSelfie()
            }
            else -> finish()
        }
    }

    private fun openAttendanceGeofence(
        defaultRadius: Double?,
        partnerLatitude: Double?,
        partnerLongitude: Double?,
        requestType: PartnerAttendanceRequestType?,
        address: String?,
        partnerId: Int?,
        partnerRadius: Double?
    ) {
        // A LatLng is built only when both coordinates are present. With only one of them, the
        // geofence screen receives no partner location.
        val partnerLocation = if (partnerLatitude != null && partnerLongitude != null) {
            LatLng(partnerLatitude, partnerLongitude)
        } else {
            null
        }

        // The chosen location comes back through handleLocationResult.
        locationResult.launch(
            PartnerAttendanceGeofenceActivity.generateIntent(
                context = this,
                defaultRadius = defaultRadius,
                requestType = requestType.orUndefined(),
                partnerLocation = partnerLocation,
                partnerAddress = address,
                partnerId = partnerId,
                partnerRadius = partnerRadius
            )
        )
    }

    private fun openAttendanceSelfie() {
        // The captured photo's path comes back through handleSelfieResult under
        // EXTRA_SELECTED_SELFIE_PATH.
        selfieResult.launch(
            CameraActivity.generateIntent(this, null)
        )
    }

    private fun openPartnerTaskList(
        partner: PartnerItemUiModel?,
        selected: PartnerAttendanceSelected?,
        intent: PartnerAttendanceIntent?,
        partnerAttendanceId: Int?,
        partnerNewLocation: PartnerNewLocation?
    ) {
        // Everything is null-tolerant: a null selected or intent simply forwards nulls, and a null
        // request type becomes the undefined type.
        val selectedLocation = selected?.location
        val selectedSelfieUrl = selected?.selfieUrl
        val isGeofencingOn = intent?.isGeofencingOn
        val isWithSelfie = intent?.isWithSelfie
        val defaultRadius = intent?.defaultRadius
        val requestType = intent?.requestType.orUndefined()

        taskListResult.launch(
            PartnerTaskListActivity.provideIntent(
                context = this,
                partner = partner,
                selfieUrl = selectedSelfieUrl,
                location = selectedLocation,
                isGeoFencingOn = isGeofencingOn,
                isWithSelfie = isWithSelfie,
                defaultRadius = defaultRadius,
                partnerAttendanceId = partnerAttendanceId,
                partnerNewLocation = partnerNewLocation,
                partnerAttendanceRequestType = requestType
            )
        )
    }

    /**
     * Each dialog method keeps the request code, so that onDialogResponse can choose between
     * logging out and finishing once the user responds.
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
     * Records the event without showing anything. The "Error Code" entry is added only when a code
     * is present, and an empty message is recorded through getToDashIfEmpty.
     */
    override fun eventAPIError(message: String?, errorCode: Int?) {
        trackingManager.record("API Error", hashMapOf<String, Any?>().apply {
            set("Error", message.getToDashIfEmpty())
            errorCode?.run { set("Error Code", this) }
        })
    }

    override fun connectionError(requestCode: Int, status: String?) {
        errorStateDialog.showConnectionError(requestCode, status)
    }

    override fun featureHasGone() {
        errorStateDialog.showFeatureHasGone()
    }

    /**
     * Request code -1 is the only one that logs out; every other code just closes the flow.
     */
    internal fun onDialogResponse(requestCode: Int) {
        when (requestCode) {
            -1 -> logout()
            else -> finish()
        }
    }

    /**
     * Background work is cancelled first, then the session flag is cleared, both tokens are
     * blanked and the expiry is zeroed. If no login intent is provided, the activity still
     * finishes.
     */
    private fun logout() {
        disableWorkManager()
        with(sharedPreferences) {
            setSession(false)
            setAuthToken("")
            setSessionExpired(0L)
            setRefreshToken("")
        }

        authNavigator.provideLoginIntent(this)?.let { startActivity(it) }
        finish()
    }

    private fun disableWorkManager() {
        // Cancels every enqueued job for the whole app, not only work started by this screen.
        WorkManager.getInstance(this).cancelAllWork()
    }

    /**
     * Both handlers run for every error; which ErrorHandler callback fires depends on the error's
     * code and throwable.
     */
    private fun handleError(error: ResultState.Error) {
        error.handleErrorCode(this)
        error.handleThrowable(this)
    }

}
