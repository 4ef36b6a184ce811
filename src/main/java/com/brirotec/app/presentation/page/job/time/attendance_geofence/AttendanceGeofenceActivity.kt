/*
 * Shows a map with a branch's location, a circle for its allowed radius and the user's live
 * position, and lets the user start check-in or checkout only while inside that circle. onCreate
 * reads the branch from the intent, fills the toolbar, button and info texts, asks the view model
 * for the account and requests the map asynchronously. onMapReady configures the map and calls
 * setLocationMap, which checks permission and GPS, shows a loading dialog with a 10-second
 * fallback and starts fused location updates. Each update redraws the markers, recomputes
 * isInRadius and refreshes the info card and button. The button opens either the QR/code flow or
 * the camera-then-selfie flow, and a successful submission returns RESULT_OK to the caller.
 */
package com.brirotec.app.presentation.page.job.time.attendance_geofence

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.Permission
import com.brirotec.app.core.common.getBitmapDescriptor
import com.brirotec.app.core.common.util.camera.CameraActivity
import com.brirotec.app.core.constants.ConnectionType
import com.brirotec.app.core.extension.data_type.getResFromAttr
import com.brirotec.app.core.extension.data_type.isCheckIn
import com.brirotec.app.core.extension.data_type.isQROr4Code
import com.brirotec.app.core.extension.data_type.isWithShift
import com.brirotec.app.core.extension.data_type.setJobTimeState
import com.brirotec.app.core.extension.data_type.toDp
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.mapper.toVerification
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.CurrentBranch
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.databinding.ActivityAttendanceGeofenceBinding
import com.brirotec.app.presentation.dialog.SettingDialog
import com.brirotec.app.presentation.page.job.time.self_submission.JobTimeSelfieSubmissionActivity
import com.brirotec.app.presentation.page.job.time.submission.JobTimeSubmissionActivity
import com.brirotec.app.presentation.page.request.location.RequestLocationActivity
import java.io.File
import kotlin.math.roundToInt
import org.koin.androidx.viewmodel.ext.android.viewModel

class AttendanceGeofenceActivity : BaseActivity(), View.OnClickListener, OnMapReadyCallback,
    GoogleMap.OnCameraIdleListener {

    private val viewBinding by lazy {
        ActivityAttendanceGeofenceBinding.inflate(layoutInflater)
    }

    override fun setToolbar(): Toolbar = viewBinding.toolbar

    private val viewModel: AttendanceGeofenceViewModel by viewModel()
    /**
     * Filled from the view model or, on error, from the account cached in shared preferences; its
     * selfie status feeds the face verification passed to the camera and selfie screens.
     */
    private var account: Account? = null
    private var branch: CurrentBranch? = null
    /**
     * Stays null when the branch has no position; then no circle is drawn and isInRadius keeps its
     * previous value, false at start.
     */
    private var projectLocation: LatLng? = null
    /**
     * Set through mockLocationStatus; while true the check-in button stays disabled even inside
     * the radius.
     */
    private var isFakeLocation = false

    //state
    private var state: String? = null
    /**
     * Metres; overwritten in setView from the branch radius in kilometres, so the 60.0 here only
     * applies if setView never assigns it.
     */
    private var radius = 60.0
    /**
     * False until a location update lands inside the circle, so the button starts disabled.
     */
    private var isInRadius = false

    //live location
    private lateinit var googleMap: GoogleMap
    /**
     * A constant true that switches on every gesture, the zoom controls and the my-location layer.
     */
    private val isFullControl = true
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationCallback: LocationCallback
    /**
     * Set on the first successful start of updates and never cleared, so onResume restarts updates
     * only once they have been started at least once.
     */
    private var requestingLocationUpdates = false

    //setting dialog
    private val settingDialog = SettingDialog(this)

    /**
     * Main-looper handler that holds the 10-second "location not found" timeout posted in
     * setLocationMap; onCameraIdle clears it.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        // getIntentData must run before setView, which reads branch; the map request only queues
        // work, and onMapReady arrives later.
        getIntentData()
        initialMapSDK()
        setView()
        setup()
    }

    private fun getIntentData() {
        branch = intent.getParcelableExtra(HELPER_DATA)

        // Without a branch there is nothing to show, so the screen closes.
        if (branch == null) finish()
    }

    private fun setup() {
        // Each account result, success or error, is routed to dataResponse.
        viewModel.account.observe(this) {
            dataResponse(it)
        }

        viewBinding.buttonCheckIn.setOnClickListener(this)
        viewBinding.textChangeLocation.setOnClickListener(this)

        viewModel.getAccount(1)
    }

    private fun setView() {
        branch?.apply {
            // Shift-based branches keep their state on the current shift; other branches carry it
            // directly.
            this@AttendanceGeofenceActivity.state = if (shifting_configuration_type.isWithShift()) {
                current_shift?.state
            } else {
                state
            }

            if (this@AttendanceGeofenceActivity.state == null) finish()

            // Branch radius is given in kilometres; the map works in metres
            this@AttendanceGeofenceActivity.radius = (radius ?: 1.0) * 1000

            if (this.position.isNullOrEmpty()) {
                projectLocationNotFound()
            } else {
                // Position is stored as [longitude, latitude]
                projectLocation = LatLng(this.position[1], this.position[0])
            }

            // The toolbar title and button label both follow state, so check-in and checkout
            // screens differ only in these texts and colours.
            val startText = if (this@AttendanceGeofenceActivity.state?.isCheckIn() == true) {
                getString(R.string.text_checkin)
            } else {
                getString(R.string.text_checkout)
            }
            viewBinding.toolbar.title = getString(R.string.text_start_with_value, startText)
            viewBinding.buttonCheckIn.text = this@AttendanceGeofenceActivity.state?.setJobTimeState()
            viewBinding.textInfoDesc.text = branch_location
        }
    }

    override fun onClick(view: View?) {
        if (view == viewBinding.buttonCheckIn) {
            checkAttendanceType()
        } else if (view == viewBinding.textChangeLocation) {
            navigateToChangeLocation()
        }
    }

    /**
     * QR or code branches go to the code submission screen; every other attendance type goes
     * through the camera for a selfie.
     */
    private fun checkAttendanceType() {
        if (branch?.attendance_type?.isQROr4Code() == true) {
            navigationToQRandCodeSubmission()
        } else {
            navigationToSelfieSubmission()
        }
    }

    private fun navigationToQRandCodeSubmission() {
        // The trailing block receives the launched screen's result; only RESULT_OK ends this
        // screen.
        startActivity(
            JobTimeSubmissionActivity.generateIntent(
                this,
                state,
                branch = branch
            )
        ) {
            if (it.resultCode == RESULT_OK) {
                onSuccessSubmission()
            }
        }
    }

    private fun navigateToChangeLocation() {
        // Whatever the location request screen returns, code and data are handed straight back to
        // this screen's caller and this screen closes.
        startActivity(RequestLocationActivity.generateIntent(this, branch)) {
            setResult(it.resultCode, it.data)
            finish()
        }
    }

    private fun navigationToSelfieSubmission() {
        // The camera screen is opened first; its saved image path then feeds the selfie submission
        // screen in takeCameraResult.
        startActivity(CameraActivity.generateIntent(this, branch?.toVerification(account?.selfieProcessing?.selfieStatus))) {
            if (it.resultCode == RESULT_OK) takeCameraResult(it.data)
        }
    }

    private fun takeCameraResult(data: Intent?) {
        if (data == null) return

        // A result without an image path is ignored silently.
        val path = data.getStringExtra("saveImagePath") ?: return
        // The path is checked on disk before submission; a missing file only shows a toast and
        // leaves the user here.
        if (File(path).exists()) {
            startActivity(
                JobTimeSelfieSubmissionActivity.generateIntent(
                    this,
                    null,
                    state,
                    branch = branch,
                    photoUrl = path,
                    faceVerification = branch?.toVerification(account?.selfieProcessing?.selfieStatus)
                )
            ) {
                if (it.resultCode == RESULT_OK) onSuccessSubmission()
            }
        } else {
            Toast.makeText(this, getString(R.string.label_file_not_found), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Passes success up to whoever opened this screen, which then closes.
     */
    private fun onSuccessSubmission() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * A Success whose data is not an Account logs the user out; an Error falls back to the cached
     * account and only reaches handleError when none is cached; other states such as loading are
     * ignored.
     */
    private fun dataResponse(result: ResultState<Any?>) {
        when (result) {
            is ResultState.Success -> {
                if (result.data is Account) {
                    account = result.data
                    getSharedPreferences().setAccount(result.data)
                } else {
                    logout()
                }
            }
            is ResultState.Error -> {
                val account = getSharedPreferences().account

                if (account != null) {
                    this.account = account
                } else {
                    handleError(result)
                }
            }
            else -> Unit
        }
    }

    private fun initialMapSDK() {
        try {
            // If the fragment is missing or of another type, the exception is recorded and
            // onMapReady never runs, so no location tracking starts.
            val mapFragment = supportFragmentManager.findFragmentById(R.id.frameMap) as SupportMapFragment
            mapFragment.getMapAsync(this)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * googleMap is a lateinit set here; setLocationMap and every marker and camera call depend on
     * this having run. The bottom padding of 56 dp keeps map controls clear of the bottom of the
     * layout.
     */
    override fun onMapReady(mGoogleMap: GoogleMap) {
        try {
            googleMap = mGoogleMap
            googleMap.uiSettings.isZoomControlsEnabled = isFullControl
            googleMap.uiSettings.isZoomGesturesEnabled = isFullControl
            googleMap.uiSettings.isScrollGesturesEnabled = isFullControl
            googleMap.uiSettings.isRotateGesturesEnabled = isFullControl
            googleMap.uiSettings.isTiltGesturesEnabled = isFullControl
            googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
            googleMap.setOnCameraIdleListener(this@AttendanceGeofenceActivity)
            googleMap.setPadding(0, 0, 0, 56.toDp)

            setLocationMap()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Each time the camera stops moving, the loading dialog is hidden and every pending handler
     * callback, including the 10-second timeout, is dropped.
     */
    override fun onCameraIdle() {
        try {
            if (!isDestroyed) hideLoadingDialog()
            handler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun setLocationMap() {
        // Returns without drawing anything when permission is missing; a later grant comes back
        // through onRequestPermissionsResult, which calls this again.
        if (!isLocationAllowed()) return

        // A disabled GPS provider only shows a dialog; setup carries on regardless.
        checkStatusGPS()

        try {
            //live location
            googleMap.isMyLocationEnabled = isFullControl
            googleMap.setOnMyLocationButtonClickListener {
                // Returning false keeps the map's default behaviour of centring on the user when
                // the my-location button is pressed.
                false
            }
            showLoadingDialog()

            // If the camera never settles, offer the location settings after a timeout
            handler.postDelayed({
                if (!isDestroyed) changeLocationSettingDialog()
            }, 10000)

            // Must precede startLocationUpdates and the lastLocation call, because it initialises
            // the lateinit client, request and callback they use.
            setupTrackLocation()
            startLocationUpdates()

            // The last known fix gives an immediate first drawing before live updates arrive; the
            // camera centres on the branch when known, otherwise on the user. A null last location
            // leaves the map as it is.
            fusedLocationClient.lastLocation
                .addOnSuccessListener(this) { location: Location? ->
                    if (location != null) {
                        setMarkerMap(location)

                        projectLocation?.let {
                            moveToCurrentLocation(it)
                        } ?: moveToCurrentLocation(LatLng(location.latitude, location.longitude))
                    }
                }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun moveToCurrentLocation(latLng: LatLng) {
        // Zoom level 18 is close enough to show a circle of a few dozen metres.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f))
    }

    fun setMarkerMap(location: Location) {
        val currentLocation = LatLng(location.latitude, location.longitude)
        // The whole map is cleared and redrawn on every location update, so markers never pile up.
        googleMap.clear()

        projectLocation?.let { loc ->
            val projectPin = createMarker(loc, R.drawable.ic_pin_red, true)
            val markerOptions = createMarker(loc, R.drawable.pin_job_location)
            // Both markers use the default anchor (0.5, 1.0), so this gives (0.5, 1.2) and draws
            // the job-location icon a fifth of its height higher than the red pin at the same
            // point.
            markerOptions.anchor(
                projectPin.anchorU,
                projectPin.anchorV + 0.2f
            )

            googleMap.addMarker(markerOptions)
            googleMap.addMarker(projectPin)

            // CircleOptions.radius is in metres, matching the converted branch radius.
            val circleOptions = CircleOptions().radius(radius).center(loc)
            googleMap.addCircle(
                circleOptions
                    .strokeColor(ContextCompat.getColor(this, R.color.geranium))
                    .fillColor(ContextCompat.getColor(this, R.color.mandys_pink_20))
            )
        }

        googleMap.addMarker(createMarker(currentLocation, R.drawable.pin_my_location))
    }

    /**
     * Location.distanceBetween writes the distance in metres into results[0]. Example: with a
     * radius of 60, a distance of 59.4 rounds to 59 and counts as inside, while 59.6 rounds to 60
     * and, since the comparison is strict, counts as outside.
     */
    private fun validateCheckInRadius(locationResult: LocationResult) {
        val results = floatArrayOf(0f)
        projectLocation?.let { target ->
            Location.distanceBetween(
                locationResult.lastLocation!!.latitude,
                locationResult.lastLocation!!.longitude,
                target.latitude,
                target.longitude,
                results
            )

            isInRadius = results[0].roundToInt() < radius
        }

        // Runs even without a project location, so the card and button still reflect the current
        // isInRadius.
        setInfo(isInRadius)
    }

    /**
     * The change-location title overrides the valid/invalid title whenever the branch reports a
     * changed location, whatever the radius result.
     */
    private fun setInfo(inRadius: Boolean) {
        setButtonAction()
        if (inRadius) {
            viewBinding.cardViewInfo.setCardBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.jungle_light
                )
            )
            viewBinding.imageInfo.setImageResource(R.drawable.ic_approved)

            viewBinding.textInfoTitle.text = getString(R.string.dialog_check_in_valid)
        } else {
            viewBinding.cardViewInfo.setCardBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.floral_white
                )
            )
            viewBinding.imageInfo.setImageResource(R.drawable.ic_warning_yellow)

            viewBinding.textInfoTitle.text = getString(R.string.dialog_check_in_invalid)
        }

        if (branch?.locationChanged == true) {
            viewBinding.textInfoTitle.text = getString(R.string.geofence_location_changed_title)
        }

        val color = if (inRadius) R.color.green else R.color.orange

        viewBinding.textChangeLocation.apply {
            // The change-location link is hidden only for a check-in inside the radius; checkouts
            // and out-of-radius check-ins always show it.
            val showChangeLocation = if (state?.isCheckIn() == true && inRadius) {
                false
            } else {
                true
            }
            setVisible(showChangeLocation)
            setTextColor(ContextCompat.getColor(this@AttendanceGeofenceActivity, color))
        }
    }

    private fun setButtonAction() {
        // Both conditions are needed: inside the circle and not a mock location.
        val enable = isInRadius && !isFakeLocation
        val color: Int = if (enable) {
            // The enabled colour is resolved from a theme attribute, so check-in and checkout
            // buttons can be themed separately.
            getResFromAttr(
                if (state?.isCheckIn() == true) R.attr.colorCheckinButton else R.attr.colorCheckoutButton
            )
        } else {
            R.color.light_grey
        }

        viewBinding.buttonCheckIn.apply {
            isEnabled = enable

            setBackgroundColor(ContextCompat.getColor(this@AttendanceGeofenceActivity, color))
        }
    }

    /**
     * svg markers go through getBitmapDescriptor; the rest are loaded as plain bitmap resources
     * via BitmapDescriptorFactory.fromResource.
     */
    private fun createMarker(location: LatLng, pinDraw: Int, svg: Boolean = false): MarkerOptions {
        return MarkerOptions()
            .position(location)
            .icon(
                if (svg) {
                    getBitmapDescriptor(pinDraw)
                } else {
                    BitmapDescriptorFactory.fromResource(pinDraw)
                }
            )
    }

    private fun projectLocationNotFound() {
        Toast.makeText(
            this,
            getString(R.string.text_job_location_not_found),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun setupTrackLocation() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // Location Callback
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Results without a last location are skipped, so markers and radius are only
                // updated with a real fix.
                val mLocation = locationResult.lastLocation ?: return

                setMarkerMap(mLocation)
                validateCheckInRadius(locationResult)
            }
        }
        // Create Location Request
        createLocationRequest()
    }

    private fun createLocationRequest() {
        // Updates are requested about every 10 seconds but accepted as often as every second, at
        // high accuracy.
        locationRequest = LocationRequest.create()
        locationRequest.interval = 10000
        locationRequest.fastestInterval = 1000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    private fun startLocationUpdates() {
        // Rechecks permission and GPS because onResume can call this after settings have changed
        // in the background.
        if (!isLocationAllowed()) return

        checkStatusGPS()

        requestingLocationUpdates = true
        // Callbacks are delivered on the main looper, so the map and views can be touched directly
        // in onLocationResult.
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )
    }

    private fun stopLocationUpdates() {
        // onPause can run before the map is ready and before setupTrackLocation has created the
        // client, hence the initialisation check.
        if (::fusedLocationClient.isInitialized)
            fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    private fun changeLocationSettingDialog() {
        // Hides the loading dialog first so the settings dialog is not shown under it.
        hideLoadingDialog()
        settingDialog.showDialog(
            imageDrawable = R.drawable.ic_empty_location,
            title = getString(R.string.dialog_location_not_found_title),
            desc = getString(R.string.dialog_location_not_found_desc),
            buttonActionText = getString(R.string.text_to_location_setting),
            buttonCloseText = getString(R.string.text_no_later)
        ) {
            navigationToGPSSettings()
        }
    }

    private fun errorGPSDialog() {
        settingDialog.showDialog(
            imageDrawable = R.drawable.ic_empty_location,
            title = getString(R.string.dialog_location_not_found_title),
            desc = getString(R.string.dialog_location_error_gps_desc),
            buttonActionText = getString(R.string.text_to_location_setting),
            buttonCloseText = getString(R.string.text_no_later)
        ) {
            navigationToGPSSettings()
        }
    }

    private fun gpsPermissionDenyDialog() {
        settingDialog.showDialog(
            imageDrawable = R.drawable.ic_empty_location,
            title = getString(R.string.permission_deny_access_location_title),
            desc = getString(R.string.permission_deny_access_location_desc),
            buttonActionText = getString(R.string.text_allow_location)
        ) {
            // The dialog's action runs the permission check again through
            // Permission.checkPermission.
            isLocationAllowed()
        }
    }

    private fun navigationToGPSSettings() {
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    private fun checkStatusGPS() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked; network-based location alone still triggers the
        // dialog.
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!gpsEnabled) {
            errorGPSDialog()
        }
    }

    private fun isLocationAllowed(): Boolean {
        // The && stops at the fine-location check, so coarse location is only checked once fine
        // location is allowed.
        return Permission.checkPermission(
            this,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            1
        ) && Permission.checkPermission(
            this,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            1
        )
    }

    override fun onResume() {
        super.onResume()
        checkMockLocation()
        // Updates resume only once the map has started them at least once; before that, onMapReady
        // does the first start.
        if (requestingLocationUpdates) startLocationUpdates()
    }

    override fun onPause() {
        super.onPause()
        stopLocationUpdates()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Handled here only when fine location was requested and results are present; any granted
        // entry counts, and the superclass is not called in that case.
        if (permissions.contains(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (grantResults.isNotEmpty()) {
                val isGranted = grantResults.any { it == PackageManager.PERMISSION_GRANTED }

                if (isGranted) {
                    setLocationMap()
                } else {
                    gpsPermissionDenyDialog()
                }
                return
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onNetworkConnectionChanged(isAvailable: Boolean, type: ConnectionType) {
        super.onNetworkConnectionChanged(isAvailable, type)

        // Connectivity callbacks may arrive off the main thread, so the offline mode and banner
        // are updated on the UI thread.
        runOnUiThread {
            setOfflineMode(isAvailable)
            viewBinding.offlineStatus.root.setVisible(!isAvailable)
        }
    }

    override fun mockLocationStatus(isMockLocation: Boolean) {
        super.mockLocationStatus(isMockLocation)
        isFakeLocation = isMockLocation
        // Refreshes the button right away instead of waiting for the next location update.
        setButtonAction()
    }

    companion object {
        private const val HELPER_DATA = "branch"
        /**
         * The branch is stored under the same key that getIntentData reads; passing null makes the
         * screen close immediately.
         */
        fun generateIntent(context: Context, helperData: CurrentBranch? = null): Intent {
            return Intent(context, AttendanceGeofenceActivity::class.java).apply {
                putExtra(HELPER_DATA, helperData)
            }
        }
    }
}
