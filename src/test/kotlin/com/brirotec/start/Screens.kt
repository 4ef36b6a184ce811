/*
 * Helpers for the Robolectric tests. idleUntil pumps the main looper until a condition holds.
 * screenOf and dialogScreen turn what is shown into "id: text" lines. standIn, remoteConfig and
 * atDevice set up the data, the session, the config file and the GPS fix that the app meets. All
 * of them act on process-wide singletons, so their effects outlast the call.
 */
package com.brirotec.start

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Runs the main looper (its clock too) until [done] holds; the app's network calls answer on other threads. */
fun idleUntil(timeoutMs: Long = 15_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // Each pass moves the main looper and its fake clock 50 ms on, then sleeps 10 ms of real
        // time so other threads can answer; the timeout is measured in wall-clock time, not looper
        // time.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }
}

/** The dialog on top, if one shows. */
fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

/** What a view tree shows: one line per shown view with an id or a text ("id: text"). */
fun screenOf(root: View): List<String> {
    val lines = mutableListOf<String>()
    fun walk(v: View) {
        if (!v.isShown) return
        // An id that is not found in resources makes getResourceEntryName throw; runCatching turns
        // that into null, so such a view is listed only when it has text.
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        // An empty EditText with id phoneInput and hint Phone gives the line "phoneInput: hint:
        // Phone".
        val text = (v as? TextView)?.let { tv -> tv.text?.toString()?.takeIf { it.isNotBlank() }
            ?: (tv as? EditText)?.hint?.toString()?.let { "hint: $it" } }
        if (id != null || text != null) lines += listOfNotNull(id, text).joinToString(": ")
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return lines
}

/** What the dialog on top shows (empty when none shows). */
fun dialogScreen(): List<String> = shownDialog()?.window?.decorView?.let { screenOf(it) } ?: emptyList()

/** Starts the stand-in serving each "host/METHOD/path" -> JSON from a fresh folder; the session holds its token. */
fun standIn(vararg data: Pair<String, String>) {
    val dir = java.nio.file.Files.createTempDirectory("standin").toFile()
    // The key "_any/POST/v1/login" becomes <dir>/_any/POST/v1/login.json, with its parent folders
    // made first.
    data.forEach { (path, json) -> java.io.File(dir, "$path.json").apply { parentFile.mkdirs() }.writeText(json) }
    val backend = com.brirotec.standin.backend.StandInBackend.apply { dataDir = dir; start(); reset() }
    com.brirotec.app.core.shared.preference.SharedPreferences(
        androidx.test.core.app.ApplicationProvider.getApplicationContext()).setAuthToken(backend.sessionToken())
}

/** The body of the one write that reached [path], once it comes. */
fun sent(path: String): String {
    idleUntil { com.brirotec.standin.backend.StandInBackend.requests(path).isNotEmpty() }
    // single throws when more than one write has reached the path by the time the first one is
    // seen.
    return com.brirotec.standin.backend.StandInBackend.requests(path).single().bodyText
}

/** Remote Config's console (the stand-in's file) holds [json] from now on; gives back the file, for a test to rewrite. */
fun remoteConfig(json: String): java.io.File = java.io.File.createTempFile("remote", ".json").apply { writeText(json) }
    .also { com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().standInUseConsoleFile(it) }

/** The app may use the location, and the device's GPS has a fix at [latitude], [longitude]. */
fun atDevice(latitude: Double, longitude: Double) {
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis()
    })
}
