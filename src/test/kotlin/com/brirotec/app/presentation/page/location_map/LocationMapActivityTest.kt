/*
 * Runs the map location picker alone under a minimal Koin graph and a simulated GPS fix, then
 * checks what it shows and what it returns. setUp replaces the app's Koin with one holding only
 * SharedPreferences and BaseViewModel and grants location permissions, and tearDown stops it again
 * so later tests do not see this graph. The test places a GPS location, builds the activity with a
 * key, idles the main looper so the location is handled, and reads the result after submit.
 */
package com.brirotec.app.presentation.page.location_map

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.Location
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The map picker opens at the location set on the device, names it (the device's Geocoder has no address here, so by its coordinates) and hands it back. */
@RunWith(RobolectricTestRunner::class)
class LocationMapActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        stopKoin() // the app's Application started the app's Koin; this test brings its own
        // Only these two definitions exist, so the picker must start with nothing else from Koin.
        startKoin {
            androidContext(app)
            modules(module {
                single { SharedPreferences(androidContext()) }
                viewModel { BaseViewModel() }
            })
        }
        // Both permissions are granted before the activity is built, so it can read the location
        // straight away.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun submitsTheDeviceLocationWithItsAddress() {
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // This fix at -6.2, 106.8 is the position the picker is expected to show and return.
        shadowOf(manager).simulateLocation(android.location.Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -6.2; longitude = 106.8; time = System.currentTimeMillis()
        })

        val controller = Robolectric.buildActivity(
            LocationMapActivity::class.java,
            LocationMapActivity.generateIntent(app, key = "question_7")
        )
        controller.get().setTheme(R.style.AppTheme) // the theme the app's manifest gives its activities
        // setup runs create through resume, so the theme has to be set on the instance before it.
        controller.setup()
        // Idling runs the queued location work before the field is read.
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        // The coordinates are joined as latitude, comma, longitude with no space.
        assertEquals("-6.2,106.8", activity.findViewById<android.widget.TextView>(R.id.inputLocation).text.toString())

        activity.findViewById<android.view.View>(R.id.buttonSubmitAddress).performClick()

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val picked = result.resultIntent.getParcelableExtra<Location>("locationData")
        // The returned Location is compared by equality and must carry that name, both coordinates
        // and the key given in the intent.
        assertEquals(Location("-6.2,106.8", -6.2, 106.8, "question_7"), picked)
    }
}
