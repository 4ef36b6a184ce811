package com.brirotec.app.presentation.page.request

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.shownDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.nio.file.Files
import java.util.Base64

/** The request screens' tests: the stand-in serving a fresh folder, a signed-in worker, photos picked from the gallery. */
object RequestsTestHost {
    /**
     * A getter rather than a stored value, so it always returns the application of the test that
     * is currently running.
     */
    val app: Application get() = ApplicationProvider.getApplicationContext()
    lateinit var data: File

    fun start() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true") // BrirotecDropdown/CustomSpinner
        data = Files.createTempDirectory("standin").toFile()
        StandInBackend.dataDir = data
        StandInBackend.start()
        StandInBackend.reset()
        // the app's RefreshTokenInterceptor reads the bearer token as a JWT (its exp), as the backend hands out
        val jwt = listOf("""{"alg":"none"}""", """{"exp":4102444800}""")
            .joinToString(".", postfix = ".sig") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }
        // The token is three dot-joined parts: two base64url parts without padding and a fixed
        // trailing signature part.
        SharedPreferences(app).setAuthToken(jwt)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
    }

    /** Gives the stand-in its shared data folder back (other tests read stubs/backend/data). */
    fun stop() {
        // When standin.data is not set, dataDir stays on this test's temp folder.
        System.getProperty("standin.data")?.let { StandInBackend.dataDir = File(it) }
    }

    /** The stand-in answers GET [path] ("_any/GET/..." relative) with [json]. */
    fun serve(path: String, json: String) = File(data, "_any/GET/$path.json").apply { parentFile.mkdirs() }.writeText(json)

    /** Taps [button], chooses the gallery in the sheet and picks one photo there. */
    fun pickPhoto(activity: Activity, button: View) {
        button.performClick()
        // Lets the bottom sheet opened by the click be shown before shownDialog looks for it.
        ShadowLooper.idleMainLooper()
        shownDialog()!!.findViewById<View>(R.id.frameGallery).performClick()
        receivePhoto(activity)
    }

    /** The gallery that [activity] started hands back one photo. */
    fun receivePhoto(activity: Activity) {
        // nanoTime keeps photos picked in one test from overwriting each other; the 64 bytes run 0
        // to 63, enough for a non-empty file.
        val photo = File(data, "receipt-${System.nanoTime()}.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val started = shadowOf(activity).nextStartedActivityForResult
        // Answers the very intent the activity started, so the result reaches the request that
        // asked for it.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Idles so the activity's result handling, such as enabling Submit, runs before the caller
        // asserts.
        ShadowLooper.idleMainLooper()
    }
}
