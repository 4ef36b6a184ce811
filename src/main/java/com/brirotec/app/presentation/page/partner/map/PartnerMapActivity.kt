/*
 * Shows partners near the device on a Google map and in a horizontal card list. On create it sets
 * up the map fragment, observes the view model and reads the last known location, asking for
 * fine-location permission first when it is missing. That location moves the camera and asks the
 * view model for partners within the radius from the intent. State fills the list and progress
 * bar, a DrawMarkers effect replaces the markers, and card actions open the dialer, WhatsApp, a
 * map app, partner detail or check-in, while the error-handler methods show dialogs or record API
 * errors.
 */
package com.brirotec.app.presentation.page.partner.map

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.WorkManager
import com.brirotec.app.R
import com.brirotec.app.core.base.TrackingManager
import com.brirotec.app.core.common.Permission
import com.brirotec.app.core.common.util.IntentUtil
import com.brirotec.app.core.extension.data_type.ErrorHandler
import com.brirotec.app.core.extension.data_type.handleThrowable
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.databinding.ActivityPartnerMapBinding
import com.brirotec.app.presentation.adapter.PartnerHorizontalAdapter
import com.brirotec.app.presentation.dialog.ErrorStateDialog
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceActivity
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceRequestType
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel
import com.brirotec.app.presentation.page.partner.detail.PartnerDetailActivity
import com.brirotec.app.presentation.page.partner.dialog.PartnerPhoneDialog
import com.brirotec.shared.components.dialog.SettingDialog
import com.brirotec.shared.navigator.AuthNavigator
import com.brirotec.shared.navigator.provideLoginIntent
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

/**
 * The partner list's map: partners around the device's last known location as markers on the map and as cards
 * below it, opened from the partner list with the partner attendance settings its check-in needs.
 */
class PartnerMapActivity : AppCompatActivity(), OnMapReadyCallback, ErrorHandler {

    /**
     * Koin supplies the view model and the two injected managers; the binding is inflated once, on
     * first use at setContentView.
     */
    private val viewModel by viewModel<PartnerMapViewModel>()
    private val trackingManager: TrackingManager by inject()
    private val authNavigator: AuthNavigator by inject()
    private val binding by lazy { ActivityPartnerMapBinding.inflate(layoutInflater) }
    private val errorStateDialog by lazy { ErrorStateDialog(this, PartnerMapActivityErrorStateDialogClosure2x1(this)) }
    /**
     * The three attendance settings are read lazily with the same defaults generateIntent puts in
     * for null, so a missing extra means off, off and a radius of 0.0.
     */
    private val isGeofencingOn by lazy { intent.getBooleanExtra(EXTRA_IS_GEOFENCING_ON, false) }
    private val isWithSelfie by lazy { intent.getBooleanExtra(EXTRA_IS_WITH_SELFIE, false) }
    private val defaultRadius by lazy { intent.getDoubleExtra(EXTRA_DEFAULT_RADIUS, 0.0) }
    /**
     * Built at construction; each adapter callback is a closure holding this activity.
     */
    private val partnerAdapter = PartnerHorizontalAdapter(
        seeMore = PartnerMapActivityPartnerAdapterClosure2x1(this),
        contactAction = PartnerMapActivityPartnerAdapterClosure2x2(this),
        openLocationAction = PartnerMapActivityPartnerAdapterClosure2x3(this),
        onClickItem = PartnerMapActivityPartnerAdapterClosure2x4(this),
        onClickCheckIn = PartnerMapActivityPartnerAdapterClosure2x5(this)
    )
    /**
     * Null until onMapReady; the camera move and drawMarkers both skip the map while it is null.
     */
    private var googleMap: GoogleMap? = null
    /**
     * The latest marker list received, kept so markers that arrive before the map is ready are
     * drawn in onMapReady.
     */
    private var pendingMarkers: List<PartnerItemUiModel.GeoLocation> = emptyList()

    /**
     * Registered as a property so it exists before the activity starts, as the Activity Result API
     * requires; a refusal opens the settings dialog instead of fetching.
     */
    private val locationPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) fetchLastLocation() else permissionDeniedDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { PartnerMapActivitySetLocationMapClosure(this)() }
        // Horizontal layout, so the partner cards scroll sideways under the map.
        binding.recyclerPartner.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerPartner.adapter = partnerAdapter
        firebaseRemoteInit()
        // State and side effects are observed with this activity's lifecycle through closures
        // bound to it.
        viewModel.observe(this, state = PartnerMapActivityOnCreateClosure2(this), sideEffect = PartnerMapActivityOnCreateClosure3(this))
        // The map is requested first, but getMapAsync answers later; handleLastLocation and
        // drawMarkers work in either order.
        setLocationMap()
        // With the permission already held the location is read at once; otherwise the launcher's
        // result decides.
        if (Permission.checkPermissionOnly(this, Manifest.permission.ACCESS_FINE_LOCATION)) fetchLastLocation()
        else locationPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun firebaseRemoteInit() {
        // Remote Config gets its settings from a closure; the call is asynchronous and nothing
        // here waits for it.
        Firebase.remoteConfig.setConfigSettingsAsync(remoteConfigSettings(PartnerMapActivityFirebaseRemoteInitConfigSettingsClosure))
    }

    private fun setLocationMap() {
        try {
            // Reuses a map fragment already in frameMap, which the fragment manager restores after
            // recreation, and only otherwise adds a new one.
            val mapFragment = supportFragmentManager.findFragmentById(R.id.frameMap) as? SupportMapFragment
                ?: SupportMapFragment.newInstance().also {
                    // commitNow attaches the fragment synchronously, before getMapAsync is called
                    // on it.
                    supportFragmentManager.beginTransaction().replace(R.id.frameMap, it).commitNow()
                }
            mapFragment.getMapAsync(this)
        } catch (e: Exception) {
            // A failure is only recorded; googleMap then stays null and markers wait in
            // pendingMarkers.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // Draws whatever markers arrived before the map was ready; an empty list just clears the
        // map.
        drawMarkers(pendingMarkers)
    }

    private fun fetchLastLocation() {
        try {
            // lastLocation can yield null, for example with no recent fix; the activity-scoped
            // listener is removed when the activity stops.
            LocationServices.getFusedLocationProviderClient(this).lastLocation
                .addOnSuccessListener(this) { PartnerMapActivityFetchLastLocationClosure(this)(it) }
        } catch (e: SecurityException) {
            permissionDeniedDialog()
        }
    }

    /** The partners within the partner attendance radius, as many as one page of the partner list. */
    internal fun handleLastLocation(location: Location?) {
        // Without a location, neither the camera nor the partners are loaded.
        if (location == null) return
        // Zoom 14 centred on the device; nothing moves while the map is null, but the fetch below
        // still runs.
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), MAP_ZOOM))
        // The radius is truncated to a whole number, so 150.9 becomes 150, and a missing extra
        // gives 0; at most 20 partners are asked for.
        viewModel.fetchPartners(location, defaultRadius.toInt(), PAGE_LIMIT)
    }

    internal fun handleState(state: PartnerMapState) {
        binding.progressBar.setVisible(state.isLoadingGeneral)
        // The adapter gets the whole list with its size, and the progress bar follows
        // isLoadingGeneral.
        partnerAdapter.updateList(state.partners, state.partners.size)
    }

    internal fun handleEffect(effect: PartnerMapEffect) {
        when (effect) {
            is PartnerMapEffect.DrawMarkers -> drawMarkers(effect.locations)
            is PartnerMapEffect.ShowErrorGeneral -> ResultState.Error(exception = effect.throwable).handleThrowable(this)
        }
    }

    private fun drawMarkers(locations: List<PartnerItemUiModel.GeoLocation>) {
        // Saved before the null check, so onMapReady can draw the latest list.
        pendingMarkers = locations
        val map = googleMap ?: return
        // Clearing first makes each call replace the previous markers rather than add to them.
        map.clear()
        locations.forEach { geo ->
            val latitude = geo.latitude ?: return@forEach
            val longitude = geo.longitude ?: return@forEach
            map.addMarker(MarkerOptions().position(LatLng(latitude, longitude)))
        }
    }

    private fun permissionDeniedDialog() {
        SettingDialog(this).permissionDeniedDialog(
            permission = Manifest.permission.ACCESS_FINE_LOCATION,
            onCanceled = PartnerMapActivityPermissionDeniedDialogClosure2(this),
            callback = PartnerMapActivityPermissionDeniedDialogClosure(this)
        )
    }

    internal fun navigateToApplicationPermission() {
        // Opens this app's system settings page, where the location permission can be granted by
        // hand.
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
    }

    /** The map is opened from the partner list, so the list is the screen below it. */
    internal fun navigateToPartnerList() = finish()

    internal fun openLocation(longitude: Double?, latitude: Double?) {
        // A geo URI whose query is the same point, so a map app places a pin there.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude")))
    }

    internal fun openPhoneDialog(phoneNumber: String, whatsappNumber: String?) {
        // The WhatsApp choice is offered only when a WhatsApp number exists; each choice calls
        // openPhone or openWhatsapp with the captured numbers.
        PartnerPhoneDialog.newInstance(
            onClickPhone = { openPhone(phoneNumber) },
            onClickWhatsapp = { openWhatsapp(whatsappNumber) },
            isWhatsappAvailable = whatsappNumber != null
        ).show(supportFragmentManager, null)
    }

    private fun openPhone(phone: String, formatter: (String) -> String = PartnerMapActivityOpenPhoneClosure) {
        // ACTION_DIAL opens the dialer with the formatted number filled in but places no call, so
        // no call permission is needed.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${formatter(phone)}")))
    }

    private fun openWhatsapp(whatsapp: String?, formatter: (String?) -> String = PartnerMapActivityOpenWhatsappClosure) {
        // The formatter turns a possibly null number into the string handed to sendWhatsapp, with
        // an empty second argument.
        IntentUtil(this).sendWhatsapp(formatter(whatsapp), "")
    }

    internal fun openPartnerDetail(partner: PartnerItemUiModel) {
        // Passes on the three attendance settings this screen was opened with.
        startActivity(PartnerDetailActivity.provideIntent(this, partner.id, isGeofencingOn, isWithSelfie, defaultRadius))
    }

    internal fun checkInPartner(partner: PartnerItemUiModel) {
        // A check-in request for this partner with the same settings; the last argument is null.
        startActivity(
            PartnerAttendanceActivity.provideIntent(
                this, isGeofencingOn, isWithSelfie, defaultRadius, partner, PartnerAttendanceRequestType.CheckIn, null
            )
        )
    }

    /** Request code -1 answers the session-timeout dialog: the session ends and the login opens. */
    internal fun onDialogResponse(requestCode: Int) {
        if (requestCode != -1) return
        // Cancels all of the app's WorkManager work, so no queued job runs after the session ends.
        WorkManager.getInstance(this).cancelAllWork()
        // Session flag off, tokens empty and expiry 0, so later reads find no session.
        SharedPreferences(this).apply {
            setSession(false)
            setAuthToken("")
            setSessionExpired(0L)
            setRefreshToken("")
        }
        // When no login intent is given, only this screen closes.
        authNavigator.provideLoginIntent(this)?.let { startActivity(it) }
        finish()
    }

    /**
     * Each error callback forwards its request code, and status where given, to errorStateDialog
     * unchanged.
     */
    override fun sessionTimeOut(requestCode: Int) = errorStateDialog.showSessionTimeout(requestCode)

    override fun connectionTimeout(requestCode: Int) = errorStateDialog.showConnectionTimeout(requestCode)

    override fun getDataError(requestCode: Int, status: String?) = errorStateDialog.showGetDataError(requestCode, status)

    override fun connectionError(requestCode: Int, status: String?) = errorStateDialog.showConnectionError(requestCode, status)

    override fun featureHasGone() = errorStateDialog.showFeatureHasGone()

    override fun eventAPIError(message: String?, errorCode: Int?) {
        val property = HashMap<String, Any?>()
        // A null or empty message is recorded as "-", and "Error Code" is added only when present;
        // a null message with code 500 records Error "-" and Error Code 500.
        property["Error"] = if (message.isNullOrEmpty()) "-" else message
        errorCode?.let { property["Error Code"] = it }
        trackingManager.record("API Error", property)
    }

    companion object {
        private const val EXTRA_IS_GEOFENCING_ON = "isGeofencingOn"
        private const val EXTRA_IS_WITH_SELFIE = "isWithSelfie"
        private const val EXTRA_DEFAULT_RADIUS = "defaultRadius"
        private const val MAP_ZOOM = 14f
        private const val PAGE_LIMIT = 20

        /**
         * Null settings become false, false and 0.0, matching the defaults of the lazy readers.
         */
        fun generateIntent(context: Context, isGeofencingOn: Boolean?, isWithSelfie: Boolean?, defaultRadius: Double?): Intent =
            Intent(context, PartnerMapActivity::class.java)
                .putExtra(EXTRA_IS_GEOFENCING_ON, isGeofencingOn ?: false)
                .putExtra(EXTRA_IS_WITH_SELFIE, isWithSelfie ?: false)
                .putExtra(EXTRA_DEFAULT_RADIUS, defaultRadius ?: 0.0)
    }
}
