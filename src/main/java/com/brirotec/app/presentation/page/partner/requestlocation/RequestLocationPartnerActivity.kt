/*
 * Hosts a Compose form where the user asks to change a partner's location, with the view model
 * holding all form state. The address and partner id from the launching intent seed the view
 * model. Typed address and reason, plus a point picked on the map screen, are pushed into the view
 * model, and the screen redraws from its collected state. After a submit, view model side effects
 * either show a success dialog that returns the new location to the caller or go through the
 * ErrorHandler callbacks. Those callbacks open an error dialog whose request code can log the user
 * out or close the screen.
 */
package com.brirotec.app.presentation.page.partner.requestlocation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.getValue
import androidx.work.WorkManager
import com.brirotec.app.R
import com.brirotec.app.core.base.TrackingManager
import com.brirotec.app.core.extension.data_type.ErrorHandler
import com.brirotec.app.core.extension.data_type.handleErrorCode
import com.brirotec.app.core.extension.data_type.handleThrowable
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.Location
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.presentation.dialog.ErrorStateDialog
import com.brirotec.app.presentation.dialog.GeneralDialog
import com.brirotec.app.presentation.page.location_map.LocationMapActivity
import com.brirotec.shared.navigator.AuthNavigator
import com.brirotec.shared.navigator.provideLoginIntent
import java.util.HashMap
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.viewmodel.observe

class RequestLocationPartnerActivity : AppCompatActivity(), ErrorHandler {

    private val viewModel by viewModel<RequestLocationPartnerViewModel>()

    private val authNavigator: AuthNavigator by inject()

    /**
     * Registered as a field initializer because activity result launchers have to be registered
     * before the activity reaches STARTED; registering later, such as from a click, throws.
     */
    private val locationResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleLocationResult)

    /**
     * Only an OK result that carries a Location under "locationData" updates the view model.
     * Cancelled results or missing extras are dropped silently and the current state stays as it
     * was.
     */
    private fun handleLocationResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                intent.getParcelableExtra<Location>("locationData")?.let {
                    viewModel.updateLocation(it)
                }
            }
        }
    }

    /**
     * Built lazily, so no dialog exists until the first error; whichever request code the dialog
     * hands back is routed to onDialogResponse.
     */
    private val errorStateDialog by lazy {
        ErrorStateDialog(this) { requestCode ->
            onDialogResponse(requestCode)
        }
    }

    private val trackingManager: TrackingManager by inject()

    private val sharedPreferences by lazy { SharedPreferences(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Side-effect collection is tied to this activity's lifecycle, so one-off effects such as
        // dialogs are only handled while the activity is in a suitable state.
        viewModel.observe(lifecycleOwner = this, sideEffect = ::handleEffect)
        setContent {
            val state by viewModel.collectAsState()
            RequestLocationPartnerScreen(
                onNavigationButtonClicked = { onBackPressedDispatcher.onBackPressed() },
                currentLocation = state.previousLocation.toDashIfEmpty,
                onMapClick = ::openMapAction,
                onAddressChange = ::addressChangeValue,
                onReasonChange = ::reasonChangeValue,
                onButtonApplyClick = { requestLocationAction() },
                isEnableButtonApply = state.isEnableButtonApply,
                isLoadingButtonApply = state.isLoadingButtonSubmit,
                newLocationAddress = state.newAddress,
                newLocationDetail = state.newLocation?.toString(),
                newLocationReason = state.newReason
            )
        }
        // The address may be null. The partner id falls back to -1 when the extra is absent, so
        // the view model must treat -1 as "no partner".
        intent?.getStringExtra(EXTRA_ADDRESS).also { viewModel.setIntentData(it, intent?.getIntExtra(EXTRA_PARTNER_ID, -1)) }
    }

    private fun requestLocationAction() {
        viewModel.submit()
    }


    private fun addressChangeValue(address: String) {
        viewModel.updateAddress(address)
    }

    private fun reasonChangeValue(reason: String) {
        viewModel.updateReason(reason)
    }


    private fun openMapAction() {
        LocationMapActivity.generateIntent(
            context = this,
            key = "partnerLocation",
            isEnableConfirmation = true
        ).run { locationResult.launch(this) }
    }


    /**
     * ShowError is wrapped in a ResultState.Error so that it runs through the same shared error
     * handling as other result errors.
     */
    private fun handleEffect(effect: RequestLocationPartnerEffect) {
        when(effect) {
            is RequestLocationPartnerEffect.ShowError -> handleError(ResultState.Error(exception = effect.throwable))
            is RequestLocationPartnerEffect.ShowSuccessDialog -> {
                showSuccessDialog(newLocation = effect.newLocation, id = effect.id)
            }
        }
    }

    override fun sessionTimeOut(requestCode: Int) {
        errorStateDialog.showSessionTimeout(requestCode = requestCode)
    }

    override fun connectionTimeout(requestCode: Int) {
        errorStateDialog.showConnectionTimeout(requestCode = requestCode)
    }

    override fun getDataError(requestCode: Int, errorMessage: String?) {
        errorStateDialog.showGetDataError(requestCode = requestCode, status = errorMessage)
    }

    override fun connectionError(requestCode: Int, errorMessage: String?) {
        errorStateDialog.showConnectionError(requestCode = requestCode, status = errorMessage)
    }

    override fun featureHasGone(
    ) {
        errorStateDialog.showFeatureHasGone()
    }

    override fun eventAPIError(
        errorMessage: String?,
        errorCode: Int?
    ) {
        // Builds the tracking payload: an empty message is recorded as a dash, and "Error Code" is
        // added only when non-null. For example, a null message with code 500 gives {"Error":
        // dash, "Error Code": 500}.
        HashMap<String, Any>().apply {
            put("Error", errorMessage.toDashIfEmpty)
            errorCode?.let { put("Error Code", it) }
        }.run {
            trackingManager.record(
                name = "API Error",
                properties = this
            )
        }
    }

    // Request codes handed back by the error state dialog
    private fun onDialogResponse(requestCode: Int) {
        // A request code of -1 logs the user out and 1148436016 closes this screen; any other code
        // just dismisses the dialog with no further action.
        when(requestCode) {
            -1 -> logout()
            1148436016 -> finish()
        }
    }

    /**
     * Cancels background work before wiping the session fields, so no queued job runs with the
     * cleared credentials. Login opens only if the navigator supplies an intent, but this screen
     * finishes either way.
     */
    private fun logout() {
        disableWorkManager()
        sharedPreferences.setSession(false)
        sharedPreferences.setAuthToken("")
        sharedPreferences.setSessionExpired(0)
        sharedPreferences.setRefreshToken("")
        authNavigator.provideLoginIntent(this)?.run {
            startActivity(this)
        }
        finish()
    }

    private fun disableWorkManager() {
        val workManager: WorkManager = WorkManager.getInstance(this)
        // Cancels every WorkManager job for the app, not only jobs started from this screen.
        workManager.cancelAllWork()
    }

    private fun handleError(error: ResultState.Error) {
        // Both extension handlers receive the same error, the first for its error code and the
        // second for its throwable.
        error.handleErrorCode(this)
        error.handleThrowable(this)
    }

    private fun showSuccessDialog(
        newLocation: Location?,
        id: Int?
    ) {
        // The activity stays open until the button is pressed. The button returns RESULT_OK with
        // the new location and request id under the public extra keys, then finishes.
        GeneralDialog(this).showDialog(
            iconRes = R.drawable.ic_illustration_upload_file,
            title = getString(R.string.title_dialog_success_request_location),
            description = getString(R.string.description_dialog_success_request_location),
            buttonText = getString(R.string.text_im_understand),
            onButtonClick = {
                setResult(
                    Activity.RESULT_OK,
                    Intent()
                        .putExtra(EXTRA_NEW_LOCATION, newLocation)
                        .putExtra(EXTRA_PARTNER_UPDATE_REQUEST_ID, id)
                )
                finish()
            }
        )
    }

    companion object {

        const val EXTRA_PARTNER_UPDATE_REQUEST_ID = "partnerUpdateRequestId"

        const val EXTRA_NEW_LOCATION = "newLocation"

        private const val EXTRA_ADDRESS = "address"

        private const val EXTRA_PARTNER_ID = "partnerId"

        /**
         * Either argument may be null. A null partner id is read back in onCreate as -1.
         */
        fun generateIntent(
            context: Context,
            address: String?,
            partnerId: Int?
        ) = Intent(context, RequestLocationPartnerActivity::class.java)
            .putExtra(EXTRA_ADDRESS, address)
            .putExtra(EXTRA_PARTNER_ID, partnerId)
    }

}
