/*
 * Shows a map for a partner attendance check-in or check-out, tracks the device location, and
 * enables the action only while the device is inside a radius around the partner location.
 * onCreate reads the extras and requests the map. onMapReady configures the map, and
 * setLocationMap checks permission and GPS, arms a 10-second fallback timer and starts fused
 * location updates. Each update redraws the map through setMarkerMap and runs
 * validateCheckInRadius, which sets isInRadius and refreshes the info card and button through
 * setInfo. The last device position, plus any replacement partner location picked in
 * RequestLocationPartnerActivity, is returned as the activity result.
 */
package com.brirotec.app.presentation.page.partner.attendance.geofence

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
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
import com.brirotec.app.core.constants.ConnectionType
import com.brirotec.app.core.extension.data_type.getResFromAttr
import com.brirotec.app.core.extension.data_type.toDp
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.Location
import com.brirotec.app.databinding.ActivityAttendanceGeofenceBinding
import com.brirotec.app.presentation.dialog.SettingDialog
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceRequestType
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceRequestType.Companion.isCheckIn
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceRequestType.Companion.toButtonText
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceRequestType.Companion.toRequestType
import com.brirotec.app.presentation.page.partner.data.PartnerNewLocation
import com.brirotec.app.presentation.page.partner.requestlocation.RequestLocationPartnerActivity
import kotlin.math.roundToInt

class PartnerAttendanceGeofenceActivity : BaseActivity(),
    View.OnClickListener,
    OnMapReadyCallback,
    GoogleMap.OnCameraIdleListener {

    companion object {
        private const val EXTRA_RADIUS = "defaultRadius"
        private const val EXTRA_REQUEST_TYPE = "requestType"
        private const val EXTRA_PARTNER_LOCATION = "partnerLocation"
        private const val EXTRA_PARTNER_ADDRESS = "partnerAddress"
        private const val EXTRA_PARTNER_ID = "partnerId"
        private const val EXTRA_PARTNER_RADIUS = "partnerRadius"

        /**
         * Builds the launch intent. The request type travels as its string form and is parsed back
         * with toRequestType, and a null partnerLocation is still put, so the activity must cope
         * with reading it back as null.
         */
        fun generateIntent(
            context: Context,
            defaultRadius: Double?,
            requestType: PartnerAttendanceRequestType,
            partnerLocation: LatLng?,
            partnerAddress: String?,
            partnerId: Int?,
            partnerRadius: Double?
        ) = Intent(context, PartnerAttendanceGeofenceActivity::class.java)
            .putExtra(EXTRA_RADIUS, defaultRadius)
            .putExtra(EXTRA_REQUEST_TYPE, requestType.toString())
            .putExtra(EXTRA_PARTNER_LOCATION, partnerLocation)
            .putExtra(EXTRA_PARTNER_ADDRESS, partnerAddress)
            .putExtra(EXTRA_PARTNER_ID, partnerId)
            .putExtra(EXTRA_PARTNER_RADIUS, partnerRadius)
    }

    private val viewBinding: ActivityAttendanceGeofenceBinding by lazy {
        ActivityAttendanceGeofenceBinding.inflate(layoutInflater)
    }

    /**
     * An absent extra reads as 0.0, which handleLastLocation and isInRadius treat the same as
     * having no radius.
     */
    private val defaultRadius by lazy {
        intent?.getDoubleExtra(EXTRA_RADIUS, 0.0)
    }
    private val requestType by lazy {
        intent?.getStringExtra(EXTRA_REQUEST_TYPE)
            ?.toRequestType()
    }
    /**
     * Reads -1 when the extra is absent. The value is forwarded unchanged to
     * RequestLocationPartnerActivity.
     */
    private val partnerId by lazy {
        intent?.getIntExtra(EXTRA_PARTNER_ID, -1)
    }
    private val partnerRadius by lazy {
        // 0.0 means "not set": wherever a radius is chosen, a zero partner radius falls back to
        // defaultRadius.
        intent?.getDoubleExtra(EXTRA_PARTNER_RADIUS, 0.0)
    }
    /**
     * Seeded from the extras in onCreate and replaced by changeLocation. A null value drives the
     * "no location" state of the info card.
     */
    private var partnerLocation: LatLng? = null
    /**
     * Null until the first location update arrives. checkIn returns it as the selected location.
     */
    private var lastLocation: LatLng? = null
    private var partnerAddress: String? = null
    /**
     * Stays null unless the user picks a new partner location, so checkIn returns null for it in
     * the normal case.
     */
    private var newPartnerLocation: PartnerNewLocation? = null
    /**
     * The client and its callback are lateinit and are only assigned together in
     * setupTrackLocation, which must run before startLocationUpdates touches them.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient // to get last location
    private lateinit var locationCallback: LocationCallback // listen continues location changes
    private lateinit var locationRequest: LocationRequest
    /**
     * Becomes true on the first startLocationUpdates, so onResume only restarts updates once they
     * have been set up. This keeps the lateinit fields from being read before the map is ready.
     */
    private var requestingLocationUpdates = false
    private val settingDialog = SettingDialog(this)
    /**
     * Runs the 10-second "location not found" fallback on the main thread. onCameraIdle cancels
     * it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Written only by validateCheckInRadius. When the partner location is null it keeps its
     * previous value.
     */
    private var isInRadius = false
    private lateinit var googleMap: GoogleMap
    private var isFakeLocation = false
    private var isLocationChanged = false
    /**
     * Always true, so every zoom, scroll, rotate and tilt control and the my-location layer are
     * switched on.
     */
    private val isFullControl = true

    override fun setToolbar(): Toolbar = viewBinding.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // The extras are read here rather than in lazy initializers because changeLocation later
        // reassigns both fields.
        partnerLocation = intent?.getParcelableExtra(EXTRA_PARTNER_LOCATION)
        partnerAddress = intent?.getStringExtra(EXTRA_PARTNER_ADDRESS)

        // Setup order: the map is requested first, the labels are set before it loads, and the
        // click listeners are attached last.
        initialMapSDK()
        setView()
        setup()
    }

    private fun setup() {
        viewBinding.buttonCheckIn.setOnClickListener(this)
        viewBinding.textChangeLocation.setOnClickListener(this)
    }

    private fun setView() {
        if (partnerLocation == null) {
            projectLocationNotFound()
        }

        // A null request type is labelled as check-out. Only a known check-in type gets the
        // check-in text.
        val requestAttendance = if (requestType != null && requestType!!.isCheckIn()) {
            getString(R.string.text_checkin)
        } else {
            getString(R.string.text_checkout)
        }
        viewBinding.toolbar.title =
            getString(R.string.text_start_with_value, requestAttendance)
        viewBinding.buttonCheckIn.text = requestType?.toButtonText()
    }

    override fun onClick(v: View) {
        when (v) {
            viewBinding.buttonCheckIn -> {
                checkIn()
            }
            viewBinding.textChangeLocation -> {
                changeLocation()
            }
        }
    }

    /**
     * Only reachable once setButtonAction has enabled the button, which needs the device inside
     * the radius and no mock location.
     */
    private fun checkIn() {
        setResult(
            RESULT_OK,
            Intent()
                .putExtra("newPartnerLocation", newPartnerLocation)
                .putExtra("selectedLocation", lastLocation)
        )
        finish()
    }

    /**
     * Opens the partner location picker through the result-callback form of startActivity. On
     * RESULT_OK the new location replaces partnerLocation and the map is rebuilt.
     */
    private fun changeLocation() {
        startActivity(
            RequestLocationPartnerActivity.generateIntent(
                this,
                partnerAddress,
                partnerId
            )
        ) {
            if (it.resultCode == RESULT_OK) {
                val result = it.data?.getParcelableExtra<Location>("newLocation")
                // A missing "newLocation" extra sets partnerLocation to null, and later updates
                // then show the "no location" card.
                partnerLocation = result?.let { location -> LatLng(location.lat, location.long) }
                partnerAddress = result?.addressName
                isLocationChanged = true
                // partnerUpdateRequestId becomes -1 when the picker does not supply it.
                newPartnerLocation = PartnerNewLocation(
                    latLng = partnerLocation,
                    addressName = result?.addressName,
                    partnerUpdateRequestId = it.data?.getIntExtra("partnerUpdateRequestId", -1)
                )
                // Re-running onMapReady redraws the circle and restarts tracking around the new
                // location. googleMap is lateinit, so this path relies on the map having loaded
                // earlier.
                onMapReady(googleMap)
            }
        }
    }

    /**
     * If the frameMap fragment is missing or is not a SupportMapFragment, the cast throws and the
     * error is only recorded, so onMapReady never runs.
     */
    private fun initialMapSDK() {
        try {
            // Initialize the map with this activity
            (supportFragmentManager.findFragmentById(R.id.frameMap) as SupportMapFragment).getMapAsync(this)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onMapReady(mGoogleMap: GoogleMap) {
        try {
            googleMap = mGoogleMap
            googleMap.uiSettings.isZoomControlsEnabled = isFullControl
            googleMap.uiSettings.isZoomGesturesEnabled = isFullControl
            googleMap.uiSettings.isScrollGesturesEnabled = isFullControl
            googleMap.uiSettings.isRotateGesturesEnabled = isFullControl
            googleMap.uiSettings.isTiltGesturesEnabled = isFullControl
            googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
            googleMap.setOnCameraIdleListener(this)
            // The bottom padding keeps the map controls and the camera centre clear of 56 dp at
            // the bottom of the screen.
            googleMap.setPadding(0, 0, 0, 56.toDp)
            setLocationMap()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Called whenever the camera stops moving, including after the animateCamera in
     * moveToCurrentLocation. It hides the loading dialog and clears every pending handler task, so
     * the 10-second fallback dialog only appears if the camera never settles in time.
     */
    override fun onCameraIdle() {
        try {
            // The isDestroyed check skips dialog work once the activity is finishing.
            if (!isDestroyed) hideLoadingDialog()
            handler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Does nothing without location permission. onRequestPermissionsResult calls it again once a
     * grant arrives.
     */
    private fun setLocationMap() {
        if (!isLocationAllowed()) return
        checkStatusGPS()
        try {
            googleMap.apply {
                isMyLocationEnabled = isFullControl
                // Returning false keeps the map's default my-location button behaviour, which
                // centres the camera on the user.
                setOnMyLocationButtonClickListener { false }
            }

            // in case it takes more than 10 seconds to find the current location
            showLoadingDialog()
            handler.postDelayed(
                {
                    // The delayed task can outlive the activity, so it returns early if the
                    // activity has already been destroyed.
                    if (isDestroyed) return@postDelayed
                    changeLocationSettingDialog()
                },
                10000L
            )

            // Tracking must be set up before startLocationUpdates, because that method uses the
            // client, callback and request created here.
            setupTrackLocation()
            startLocationUpdates()
            val onLastLocation = PartnerAttendanceGeofenceActivitySetLocationMapClosure3(this)
            fusedLocationClient.lastLocation
                .addOnSuccessListener(this) { onLastLocation.invoke(it) }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Draws the first frame from a last known location. A null location, for example when no fix
     * is cached yet, is ignored and the map waits for live updates.
     */
    internal fun handleLastLocation(currentLocation: android.location.Location?) {
        if (currentLocation != null) {
            setMarkerMap(
                currentLocation = currentLocation,
                projectLocation = partnerLocation,
                projectRadius = partnerRadius.takeIf { radiusNum ->
                    radiusNum != 0.0
                } ?: defaultRadius
            )
            // The camera centres on the partner location when one is known, so the geofence is in
            // view, and on the device otherwise.
            if (partnerLocation != null) {
                moveToCurrentLocation(partnerLocation!!)
            } else {
                moveToCurrentLocation(
                    LatLng(
                        currentLocation.latitude,
                        currentLocation.longitude
                    )
                )
            }
        }
    }

    private fun moveToCurrentLocation(location: LatLng) {
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 18f))
    }

    /**
     * clear() removes every marker and circle before redrawing, so each location update replaces
     * the whole overlay instead of piling markers up.
     */
    fun setMarkerMap(
        currentLocation: android.location.Location,
        projectLocation: LatLng?,
        projectRadius: Double?,
    ) {
        val currentLatLng = LatLng(currentLocation.latitude, currentLocation.longitude)
        with(googleMap) {
            clear()
            // Add a marker on the map
            if (projectLocation != null) {
                val locationPinOptions =
                    createMarker(projectLocation, R.drawable.ic_pin_red, true)
                // The partner spot gets two markers, a title image and the red pin, each drawn
                // from the same position.
                addMarker(provideTitleOption(projectLocation, locationPinOptions))
                addMarker(locationPinOptions)
                addCircle(
                    provideCircle(
                        projectLocation,
                        projectRadius
                    )
                )
            }
            // The device marker is added last, so it draws over the partner markers.
            addMarker(createMarker(currentLatLng, R.drawable.pin_my_location))
        }
    }

    /**
     * createMarker leaves the default anchor (0.5, 1.0), so this anchor becomes (0.5, 1.2). The
     * anchor point moves below the image's bottom edge, which lifts the title image above the red
     * pin by a fifth of its height.
     */
    private fun provideTitleOption(
        projectLocation: LatLng,
        pinOptions: MarkerOptions
    ): MarkerOptions {
        return createMarker(
            location = projectLocation,
            pinDraw = R.drawable.pin_job_location
        ).apply {
            anchor(
                pinOptions.anchorU,
                pinOptions.anchorV + 0.2f
            )
        }
    }

    private fun provideCircle(
        projectLocation: LatLng,
        projectRadius: Double?
    ): CircleOptions {
        // A null radius becomes a 0 m circle.
        return CircleOptions()
            .radius(projectRadius.orDefault())
            .center(projectLocation)
            .strokeColor(ContextCompat.getColor(this, R.color.geranium))
            .fillColor(ContextCompat.getColor(this, R.color.mandys_pink_20))
    }

    /**
     * Distance comes from distanceBetween in metres, written into result[0] and rounded to whole
     * metres. For example, 99.6 m rounds to 100, and with a 100 m radius 100 < 100 gives false.
     */
    private fun validateCheckInRadius(
        locationResult: LocationResult,
        defaultRadius: Double?,
        companyRadius: Double?
    ) {
        val result = floatArrayOf(0f)
        partnerLocation?.let {
            android.location.Location.distanceBetween(
                locationResult.lastLocation!!.latitude,
                locationResult.lastLocation!!.longitude,
                it.latitude,
                it.longitude,
                result
            )
            isInRadius = result.firstOrNull().orDefault().roundToInt()
                .isInRadius(defaultRadius, companyRadius)
        }
        // Runs even when partnerLocation is null, so the card still switches to its "no location"
        // state.
        setInfo(isInRadius, partnerLocation, isLocationChanged)
    }

    /**
     * Refreshes the button and the whole info card from a single in-radius flag and location, so
     * every part of the UI matches after each update.
     */
    private fun setInfo(isInRadius: Boolean, location: LatLng?, isLocationChanged: Boolean) {
        setButtonAction()
        viewBinding.cardViewInfo.setCardBackgroundColor(
            provideCardViewInfoBackgroundColor(location, isInRadius)
        )
        viewBinding.imageInfo.setImageResource(provideImageInfoResource(location, isInRadius))
        viewBinding.textInfoTitle.text = provideTextInfoTitle(location, isInRadius)
        viewBinding.textInfoDesc.text = if (location == null) {
            getString(R.string.dialog_check_in_no_location_desc)
        } else partnerAddress
        // The change-location link is hidden only when the device is inside the radius and the
        // partner location has not been replaced. Otherwise it offers a change or a completion.
        viewBinding.textChangeLocation.visibility = if (!isLocationChanged && isInRadius) View.GONE
        else View.VISIBLE
        viewBinding.textChangeLocation.text = provideTextChangeLocation(location, isInRadius)
        viewBinding.textChangeLocation.setTextColor(
            provideTextChangeLocationColor(
                location,
                isInRadius
            )
        )
    }

    /**
     * These providers share three states: no location, outside the radius, inside the radius. Only
     * the title and link text tell "no location" apart from "outside"; the colours and icon are
     * the same for both.
     */
    private fun provideCardViewInfoBackgroundColor(
        location: LatLng?,
        isInRadius: Boolean
    ): Int = ContextCompat.getColor(
        this, if (location == null || !isInRadius) R.color.orange5
        else R.color.green5
    )

    private fun provideImageInfoResource(
        location: LatLng?,
        isInRadius: Boolean
    ): Int = if (location == null || !isInRadius) R.drawable.ic_warning_orange
    else R.drawable.ic_approved

    private fun provideTextInfoTitle(
        location: LatLng?,
        isInRadius: Boolean
    ): String? = when {
        location == null -> getString(R.string.dialog_check_in_no_location)
        !isInRadius -> getString(R.string.dialog_check_in_invalid)
        else -> getString(R.string.dialog_check_in_valid)
    }

    private fun provideTextChangeLocation(
        location: LatLng?,
        isInRadius: Boolean
    ): String? = when {
        location == null -> getString(R.string.geofence_apply_complete_location)
        !isInRadius -> getString(R.string.geofence_apply_change_partner_location)
        else -> getString(R.string.geofence_apply_change_location)
    }

    private fun provideTextChangeLocationColor(
        location: LatLng?,
        isInRadius: Boolean
    ): Int = ContextCompat.getColor(
        this, if (location == null || !isInRadius) R.color.orange
        else R.color.green
    )

    private fun setButtonAction() {
        // A mock location disables the button even inside the radius. mockLocationStatus calls
        // this again so the change applies at once.
        val isButtonEnabled = isInRadius && !isFakeLocation
        val buttonColor =
            if (isButtonEnabled) {
                if (requestType != null && requestType!!.isCheckIn()) {
                    // The theme attribute resolves to the colour resource for the request type.
                    // Check-out is used unless the type is a known check-in.
                    getResFromAttr(R.attr.colorCheckinButton)
                } else getResFromAttr(R.attr.colorCheckoutButton)
            } else {
                R.color.light_grey
            }
        viewBinding.buttonCheckIn.apply {
            isEnabled = isButtonEnabled
            setBackgroundColor(ContextCompat.getColor(this@PartnerAttendanceGeofenceActivity, buttonColor))
        }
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
        // Each fix updates lastLocation, redraws the overlay with the same radius choice as
        // handleLastLocation, then re-validates the radius. Fixes without a last location are
        // skipped.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                val newLocation = locationResult.lastLocation ?: return
                lastLocation = LatLng(newLocation.latitude, newLocation.longitude)
                setMarkerMap(
                    currentLocation = newLocation,
                    projectLocation = partnerLocation,
                    projectRadius = partnerRadius.takeIf { radiusNum ->
                        radiusNum != 0.0
                    } ?: defaultRadius
                )
                validateCheckInRadius(locationResult, defaultRadius, partnerRadius)
            }
        }

        createLocationRequest()
    }

    private fun createLocationRequest() {
        // Asks for high-accuracy fixes about every 10 s, but accepts them as often as every 1 s
        // when other clients request faster.
        locationRequest = LocationRequest.create().apply {
            interval = 10000
            fastestInterval = 1000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    private fun startLocationUpdates() {
        // Re-checks permission and GPS, so a resume after permission was revoked does not register
        // updates.
        if (!isLocationAllowed()) return
        checkStatusGPS()

        // Set before the request so that later onResume calls restart tracking.
        requestingLocationUpdates = true
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )
    }

    private fun stopLocationUpdates() {
        // onPause can run before the map is ready. The check avoids reading the lateinit client
        // and callback, which are always assigned together.
        if (::fusedLocationClient.isInitialized) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
    }

    private fun createMarker(
        location: LatLng,
        pinDraw: Int,
        svg: Boolean = false
    ): MarkerOptions {
        return MarkerOptions().position(location)
            .icon(
                when {
                    // Vector drawables go through getBitmapDescriptor; resources that are not SVG
                    // are loaded as bitmaps directly.
                    svg -> getBitmapDescriptor(pinDraw)
                    else -> BitmapDescriptorFactory.fromResource(pinDraw)
                }
            )
    }

    /**
     * Shown by the 10-second fallback. It hides the loading dialog first so the two dialogs do not
     * stack.
     */
    private fun changeLocationSettingDialog() {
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

    /**
     * Shown from checkStatusGPS whenever the GPS provider is off. Its action opens the system
     * location settings.
     */
    private fun errorGPSDialog() {
        // Turn on GPS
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
        ) { isLocationAllowed() }
    }

    private fun navigationToGPSSettings() {
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    private fun checkStatusGPS() {
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked, so a device with only network location on still gets
        // the dialog.
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            errorGPSDialog()
        }
    }

    /**
     * Both permissions are required. The && stops after a failed fine check, so coarse is then not
     * checked.
     */
    private fun isLocationAllowed() =
        isFineLocationAllowed() && isCoarseLocationAllowed()

    private fun isFineLocationAllowed() = Permission.checkPermission(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION,
        1
    )

    private fun isCoarseLocationAllowed() = Permission.checkPermission(
        this,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        1
    )

    override fun onResume() {
        super.onResume()
        checkMockLocation()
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
        // Handles only results that include fine location. A grant of any one permission, coarse
        // alone included, counts as success and restarts the map setup. All other results go to
        // the base class.
        if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) && grantResults.isNotEmpty()) {
            if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                setLocationMap()
            } else {
                gpsPermissionDenyDialog()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onNetworkConnectionChanged(isAvailable: Boolean, type: ConnectionType) {
        super.onNetworkConnectionChanged(isAvailable, type)
        // Posts to the UI thread, so the offline banner is changed there whatever thread the
        // callback arrives on.
        runOnUiThread {
            setOfflineMode(isAvailable)
            viewBinding.offlineStatus.root.setVisible(!isAvailable)
        }
    }

    /**
     * Stores the mock flag and re-evaluates the button right away, without waiting for the next
     * location fix.
     */
    override fun mockLocationStatus(isMockLocation: Boolean) {
        super.mockLocationStatus(isMockLocation)
        isFakeLocation = isMockLocation
        setButtonAction()
    }

    private fun Double?.orDefault() = this ?: 0.0

    /**
     * The array given to distanceBetween has one element, so firstOrNull is non-null here and the
     * default is not used in that call.
     */
    private fun Float?.orDefault(runtimeDefault: Float = 0f): Float {
        return this ?: runtimeDefault
    }

    private fun Int.isInRadius(
        defaultRadius: Double?,
        companyRadius: Double?
    ): Boolean {
        // The distance must be below the partner radius when it is set and non-zero, otherwise
        // below the default radius, as drawn on the map; a null or zero result becomes 0.0 and no
        // distance under 0 exists, so it never passes.
        // Example: distance 120 m, default 100, partner 150 gives true.
        return this < (companyRadius.takeIf { it != 0.0 } ?: defaultRadius).orDefault()
    }
}
