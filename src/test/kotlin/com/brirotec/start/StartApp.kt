package com.brirotec.start

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.standin.backend.StandInBackend
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start command (README, "Start"): the app starts from its launcher on the Robolectric device with the
 * backend stand-in up, and each screen it reaches is printed (shown view ids and texts, and a dialog on top).
 * Runs only when asked: mvn -o -q -B -f build/app/pom.xml test -Dtest=StartApp -Dstart=true
 *   -Dstart.token=<any>    starts signed in (a saved session with a token the stand-in hands out), else with none
 *   -Dstart.screens=<n>    how many screens to follow (default 4)
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        // assumeTrue skips the test instead of failing it when the property is missing.
        assumeTrue("the start command: -Dstart=true", System.getProperty("start") == "true")
        StandInBackend.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // the app reads its token as a JWT (RefreshTokenInterceptor): the session holds one the stand-in issued
        System.getProperty("start.token")?.let {
            context.getSharedPreferences("SESSION", Context.MODE_PRIVATE).edit()
                .putBoolean("prefSession", true).putString("prefAuthToken", StandInBackend.sessionToken()).commit()
        }
        // WorkManager, which a device's start-up provider sets up (the dashboard needs it)
        runCatching { androidx.work.WorkManager.initialize(context, androidx.work.Configuration.Builder().build()) }
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var screens = Integer.getInteger("start.screens", 4)
        // Post-decrement: with the default 4 the check sees 4, 3, 2 and 1, so at most four screens
        // are shown.
        while (intent != null && screens-- > 0) {
            lateinit var activity: Activity
            ActivityScenario.launch<Activity>(intent).onActivity { activity = it }
            // Called before printing, so the printed views are the ones left after up to 5 s of
            // looper time.
            intent = nextScreen(activity)
            println("START screen ${activity.javaClass.simpleName}")
            screenOf(activity.window.decorView).forEach { println("START   $it") }
            dialogScreen().takeIf { it.isNotEmpty() }?.let { d -> println("START   dialog:"); d.forEach { println("START     $it") } }
            if (intent == null) intent = tapThrough(activity)
        }
        println("START backend saw: " + StandInBackend.allRequests().joinToString { "${it.method} ${it.path}" })
    }

    /** The activity this one starts by itself (the splash routes), or null when it waits for the user. */
    private fun nextScreen(activity: Activity): Intent? = runCatching {
        idleUntil(5_000) { shadowOf(activity).peekNextStartedActivity() != null }
        // the app's own next screen, not a system page such as the dashboard's permission request
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }
    }.getOrNull()

    /** The onboarding page waits for its "Login" button: tap it as the user would. */
    private fun tapThrough(activity: Activity): Intent? {
        val id = activity.resources.getIdentifier("buttonLogin", "id", activity.packageName)
        // A missing or hidden button gives null, which ends the walk.
        val button = activity.findViewById<android.view.View>(id)?.takeIf { it.isShown } ?: return null
        println("START   (tap ${activity.resources.getResourceEntryName(id)})")
        button.performClick()
        return nextScreen(activity)
    }
}
