package com.brirotec.start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.brirotec.app.R
import com.brirotec.app.presentation.page.account.main.AccountFragment
import com.brirotec.app.presentation.page.dashboard.DashboardActivity
import com.brirotec.app.presentation.page.job.JobFragment
import com.brirotec.app.presentation.page.message.MessageFragment
import com.brirotec.app.presentation.page.on_boarding.OnBoardingActivity
import com.brirotec.app.presentation.page.splash.SplashActivity
import com.brirotec.features.auth.presentation.page.login.LoginActivity
import com.brirotec.standin.backend.StandInBackend
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A1 (the launcher's splash routes by session), B1 (the Work tab shows today's shift), the tabs, and A4 (log out). */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val session get() = app.getSharedPreferences("SESSION", Context.MODE_PRIVATE)

    /** Launches the manifest's launcher and gives back the activity the splash opens. */
    private fun splashRoute(): Intent {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launcher.component?.className)
        lateinit var splash: Activity
        ActivityScenario.launch<Activity>(launcher).onActivity { splash = it }
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        return shadowOf(splash).nextStartedActivity
    }

    /** Signed in, as the code screen leaves it; the dashboard starts WorkManager, which the app's start-up provider sets up on a device. */
    private fun signedIn(vararg data: Pair<String, String>) {
        standIn(*data)
        session.edit().putBoolean("prefSession", true).commit()
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
    }

    @Test
    fun withoutASessionTheSplashOpensOnboarding() {
        StandInBackend.start(); StandInBackend.reset()
        assertEquals(OnBoardingActivity::class.java.name, splashRoute().component?.className)
    }

    @Test
    fun withASessionTheSplashOpensTheDashboardAndTheWorkTabShowsTodaysShift() {
        signedIn("api.workhub.example/GET/v1/branches/current-branch" to """{"id":12,"name":"Store Kemang",
            "shifting_configuration_type":"with_shift","branch_location":"Jl. Kemang","enable_geofence":false,
            "attendance_type":"selfie","require_checkout":true,"state":"check_in","shifts":[],
            "current_shift":{"id":3,"state":"check_in","shift_pattern_name":"Pagi","location_name":"Store Kemang",
            "period":["2026-12-14T08:00:00+0700","2026-12-14T17:00:00+0700"]}}""")
        val dashboard = splashRoute()
        assertEquals(DashboardActivity::class.java.name, dashboard.component?.className)

        lateinit var activity: FragmentActivity
        ActivityScenario.launch<FragmentActivity>(dashboard).onActivity { activity = it }
        idleUntil { activity.findViewById<TextView>(R.id.textShiftName)?.text?.toString() == "Pagi" }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frameContainer) is JobFragment)
        assertEquals("Store Kemang", activity.findViewById<TextView>(R.id.textBranchName).text.toString())
        assertEquals(app.getString(R.string.text_check_in_dashboard), activity.findViewById<TextView>(R.id.buttonAction).text.toString())
    }

    @Test
    fun theTabsSwitchAndTheAccountTabLogsOut() {
        signedIn("api.app-backend.example/POST/v1/logout" to """{"message":"ok"}""")
        lateinit var activity: FragmentActivity
        ActivityScenario.launch<FragmentActivity>(Intent(app, DashboardActivity::class.java)).onActivity { activity = it }
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        fun open(item: Int) { tabs.selectedItemId = item; shadowOf(android.os.Looper.getMainLooper()).idle() }
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.frameContainer)
        assertTrue(shown() is JobFragment)
        open(R.id.navigation_message)
        assertTrue(shown() is MessageFragment)
        assertEquals("Message", activity.findViewById<TextView>(R.id.textFragmentTitle).text.toString())
        open(R.id.navigation_account)
        assertTrue(shown() is AccountFragment)

        activity.findViewById<android.view.View>(R.id.buttonLogout).performClick()
        idleUntil { !session.getBoolean("prefSession", true) }
        assertTrue(StandInBackend.requests("v1/logout").single().method == "POST")
        // besides the dashboard's notification permission request, the login page opens
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className ?: it.action }.toList()
        assertTrue(started.toString(), LoginActivity::class.java.name in started)
        assertTrue(activity.isFinishing)
    }
}
