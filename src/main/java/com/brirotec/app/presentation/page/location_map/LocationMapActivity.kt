/*
 * Map location picker. The map fragment is attached in onCreate and set up once it is ready.
 * Whenever the camera settles on a new centre, setSelectedLocation records the point at once with
 * its coordinates as the name, then looks up an address on a background thread and applies it only
 * if no newer selection has started. submit checks the selection against the Indonesia rule and
 * the optional confirmation before returning it. The addressRequest counter is the state that
 * stops late Geocoder answers from overwriting newer points.
 */
package com.brirotec.app.presentation.page.location_map

import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.util.CurrentLocationUtil
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.Location
import com.brirotec.app.databinding.ActivityLocationMapBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale

/**
 * Picks a point on the map and hands it back as a [Location] under "locationData" with RESULT_OK.
 * It starts at the given location, or at the device's current location; the address text comes
 * from the device's Geocoder. With isFixLocation the point is only shown, not changed.
 */
class LocationMapActivity : BaseActivity(), OnMapReadyCallback, GoogleMap.OnCameraIdleListener,
    View.OnClickListener {

    companion object {
        /**
         * Public because callers read the picked Location back under this key.
         */
        const val EXTRA_LOCATION_DATA = "locationData"
        private const val EXTRA_KEY = "key"
        private const val EXTRA_LOCATION = "location"
        private const val EXTRA_FIX_LOCATION = "isFixLocation"
        private const val EXTRA_LONG_CLICK = "onMapLongClickAvailable"
        private const val EXTRA_ONLY_INDONESIA = "onlyInIndonesia"
        private const val EXTRA_CONFIRMATION = "isEnableConfirmation"
        /**
         * Compared with Address.getCountryCode, which gives ISO two-letter codes.
         */
        private const val COUNTRY_CODE_INDONESIA = "ID"
        /**
         * The street-level zoom used for every camera move.
         */
        private const val MAP_ZOOM = 18f

        /**
         * key travels back inside the picked Location (the form component it belongs to).
         */
        fun generateIntent(
            context: Context,
            key: String? = null,
            location: Location? = null,
            isFixLocation: Boolean = false,
            onMapLongClickAvailable: Boolean = false,
            onlyInIndonesia: Boolean = false,
            isEnableConfirmation: Boolean = false
        ): Intent = Intent(context, LocationMapActivity::class.java).apply {
            putExtra(EXTRA_KEY, key)
            // Travels as a Parcelable and is read back with getParcelableExtra.
            putExtra(EXTRA_LOCATION, location)
            putExtra(EXTRA_FIX_LOCATION, isFixLocation)
            putExtra(EXTRA_LONG_CLICK, onMapLongClickAvailable)
            putExtra(EXTRA_ONLY_INDONESIA, onlyInIndonesia)
            putExtra(EXTRA_CONFIRMATION, isEnableConfirmation)
        }
    }

    private val binding by lazy { ActivityLocationMapBinding.inflate(layoutInflater) }
    private val locationUtil by lazy { CurrentLocationUtil(this) }

    private var key: String? = null
    private var isFixLocation = false
    private var onlyInIndonesia = false
    private var isEnableConfirmation = false
    private var googleMap: GoogleMap? = null

    /**
     * Null until a given location, a current-location fix or a camera idle sets it; submit refuses
     * while it is null.
     */
    private var selectedLocation: Location? = null
    /**
     * Null when no address was found or a name was given, and a null code lets the Indonesia check
     * pass.
     */
    private var selectedCountryCode: String? = null
    /**
     * Incremented on every selection; a background lookup applies its result only if this still
     * equals the value it started with.
     */
    private var addressRequest = 0

    override fun setToolbar(): Toolbar = binding.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        key = intent.getStringExtra(EXTRA_KEY)
        isFixLocation = intent.getBooleanExtra(EXTRA_FIX_LOCATION, false)
        onlyInIndonesia = intent.getBooleanExtra(EXTRA_ONLY_INDONESIA, false)
        isEnableConfirmation = intent.getBooleanExtra(EXTRA_CONFIRMATION, false)

        // In fixed mode both buttons are hidden, so nothing can be submitted or refreshed.
        binding.buttonSubmitAddress.setVisible(!isFixLocation)
        binding.buttonRefresh.setVisible(!isFixLocation)
        binding.buttonSubmitAddress.setOnClickListener(this)
        binding.buttonRefresh.setOnClickListener(this)

        // getMapAsync answers asynchronously, so a given location set below is already in
        // selectedLocation when onMapReady moves the camera to it.
        initMap()

        val given = intent.getParcelableExtra<Location>(EXTRA_LOCATION)
        if (given != null) {
            setSelectedLocation(given.lat, given.long, given.addressName)
        } else {
            requestCurrentLocation()
        }
    }

    private fun initMap() {
        try {
            // An existing map fragment is reused after recreation, and commitNow attaches a new
            // one before getMapAsync is called.
            val mapFragment = supportFragmentManager.findFragmentById(R.id.frameMap) as? SupportMapFragment
                ?: SupportMapFragment.newInstance().also {
                    supportFragmentManager.beginTransaction().replace(R.id.frameMap, it).commitNow()
                }
            mapFragment.getMapAsync(this)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // In fixed mode the map cannot be scrolled away from the point, but zooming stays allowed.
        map.uiSettings.isScrollGesturesEnabled = !isFixLocation
        map.uiSettings.isZoomGesturesEnabled = true
        // Only an editable map listens for idle, so a fixed point's name is never replaced.
        if (!isFixLocation) map.setOnCameraIdleListener(this)
        if (!isFixLocation && intent.getBooleanExtra(EXTRA_LONG_CLICK, false)) {
            map.setOnMapLongClickListener { moveCamera(it.latitude, it.longitude) }
        }
        selectedLocation?.let { moveCamera(it.lat, it.long) }
    }

    /**
     * The pin stays in the middle of the map, so the point under it is the chosen one.
     */
    override fun onCameraIdle() {
        val target = googleMap?.cameraPosition?.target ?: return
        val current = selectedLocation
        // When the camera settles exactly on the selected point, the idle returns early, so the
        // address name already set is kept and no new lookup starts.
        if (current != null && current.lat == target.latitude && current.long == target.longitude) return
        setSelectedLocation(target.latitude, target.longitude, null)
    }

    private fun moveCamera(lat: Double, long: Double) {
        // Does nothing while the map is not ready yet; onMapReady then moves to the selection.
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, long), MAP_ZOOM))
    }

    private fun requestCurrentLocation() {
        showLoadingDialog()
        // The loading dialog is hidden on every callback, whatever the outcome.
        locationUtil.getCurrentLocation { location, error ->
            hideLoadingDialog()
            when {
                // A mock fix is not used; in that case a toast shows only if an error text also
                // came.
                location != null && !isMockLocation(location) -> {
                    setSelectedLocation(location.latitude, location.longitude, null)
                    moveCamera(location.latitude, location.longitude)
                }
                error != null -> Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Without a given address name, the device's Geocoder names the point; when it has none, the
     * coordinates stand for the name.
     */
    private fun setSelectedLocation(lat: Double, long: Double, addressName: String?) {
        // Example: a pick at A takes request 1 and a pick at B takes 2; when A's lookup answers
        // last, 1 differs from 2, so it is discarded.
        val request = ++addressRequest
        // The point is applied at once with its coordinates as the name, and the null address
        // clears the country code.
        applySelectedLocation(lat, long, addressName, null)
        // A given name is kept with no lookup, and the country code stays null.
        if (!addressName.isNullOrEmpty()) return
        // Geocoder lookups can block, so this one runs off the main thread and posts back with
        // runOnUiThread.
        Thread {
            val address = findAddress(lat, long)
            runOnUiThread {
                // Nothing is applied once the activity is finishing, or when a newer selection has
                // started.
                if (request == addressRequest && !isFinishing) applySelectedLocation(lat, long, addressName, address)
            }
        }.start()
    }

    private fun applySelectedLocation(lat: Double, long: Double, addressName: String?, address: Address?) {
        selectedCountryCode = address?.countryCode
        val name = addressName?.takeIf { it.isNotEmpty() }
            ?: address?.getAddressLine(0)
            ?: "$lat,$long"
        // The key from the intent goes back inside the Location so the caller can match it.
        selectedLocation = Location(addressName = name, lat = lat, long = long, key = key)
        binding.inputLocation.text = name
    }

    @Suppress("DEPRECATION")
    private fun findAddress(lat: Double, long: Double): Address? = try {
        // With no Geocoder backend the result is null; only one address is requested.
        if (Geocoder.isPresent()) Geocoder(this, Locale.getDefault()).getFromLocation(lat, long, 1)?.firstOrNull()
        else null
    } catch (e: Exception) {
        // Any lookup failure is treated as having no address.
        null
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.buttonSubmitAddress -> submit()
            R.id.buttonRefresh -> requestCurrentLocation()
        }
    }

    private fun submit() {
        val location = selectedLocation
        when {
            location == null -> Toast.makeText(this, getString(R.string.location_map_not_chosen), Toast.LENGTH_SHORT).show()
            // Example: with onlyInIndonesia, a code "MY" is refused, while a null code from a
            // failed lookup passes.
            onlyInIndonesia && selectedCountryCode != null && selectedCountryCode != COUNTRY_CODE_INDONESIA ->
                Toast.makeText(this, getString(R.string.location_map_only_indonesia), Toast.LENGTH_SHORT).show()
            // If errorStateDialog is null, the tap does nothing; otherwise the location returns
            // only from the dialog's callback.
            isEnableConfirmation -> errorStateDialog?.showDialog(
                image = ContextCompat.getDrawable(this, R.drawable.ic_pin_red),
                title = getString(R.string.location_map_confirmation_title),
                desc = location.addressName,
                buttonText = getString(R.string.location_map_confirmation_yes),
                buttonCloseText = getString(R.string.text_close),
                callback = { returnLocation(location) }
            )
            else -> returnLocation(location)
        }
    }

    private fun returnLocation(location: Location) {
        // The result Intent carries the Location under EXTRA_LOCATION_DATA, and the activity then
        // finishes.
        setResult(RESULT_OK, Intent().putExtra(EXTRA_LOCATION_DATA, location))
        finish()
    }
}
