/*
 * Launches the app's activities under Robolectric and checks where the splash routes, what the
 * dashboard tabs show, and which requests and activities their buttons produce. Each test seeds
 * JSON responses as pairs of a host/METHOD/path key and a body, then sets the session flag through
 * signedIn. splashRoute starts the launcher or a link and returns the intent the splash fires,
 * which the test launches in its own ActivityScenario. It then polls until views show the expected
 * text. The "SESSION" preferences and WorkManager's one-time set-up are shared, so both must be
 * ready before the dashboard starts; the last test renders the attendance tiles in Compose on
 * their own.
 */
package com.brirotec.start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.content.ContextCompat
import com.brirotec.app.presentation.component.molecule.BrirotecDashboardAttendance
import com.brirotec.app.presentation.component.molecule.BrirotecDashboardAttendanceDrawable
import com.brirotec.app.presentation.component.molecule.BrirotecDashboardAttendanceOrientation
import com.brirotec.app.R
import com.brirotec.app.core.common.util.camera.CameraActivity
import com.brirotec.app.presentation.page.account.detail.personalinfo.PersonalInfoActivity
import com.brirotec.app.presentation.page.account.main.AccountFragment
import com.brirotec.app.presentation.page.dashboard.DashboardActivity
import com.brirotec.app.presentation.page.history.HistoryFragment
import com.brirotec.app.presentation.page.job.JobFragment
import com.brirotec.app.presentation.page.message.MessageFragment
import com.brirotec.app.presentation.page.on_boarding.OnBoardingActivity
import com.brirotec.app.presentation.page.splash.SplashActivity
import com.brirotec.app.presentation.page.task_report.ComposeScreen
import com.brirotec.features.auth.presentation.page.login.LoginActivity
import com.brirotec.standin.backend.StandInBackend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A1 (the launcher's splash routes by session), B1 (the Work tab shows today's shift; its check-in button opens the camera once), B2 (consent), B4 (links), the tabs, I1, I2 and A4. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    /**
     * The application context; every test reads preferences, strings and colours from it.
     */
    private val app = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A getter, so each read opens the preferences again rather than keeping an earlier instance.
     */
    private val session get() = app.getSharedPreferences("SESSION", Context.MODE_PRIVATE)

    /** Launches the manifest's launcher (or [start]) and gives back the activity the splash opens. */
    private fun splashRoute(start: Intent? = null): Intent {
        // The !! fails the test at once if the manifest declares no launcher activity.
        val launcher = start ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // A link passed as start must resolve to the splash as well, so a link routed elsewhere
        // fails here rather than later.
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(launcher, 0)?.activityInfo?.name)
        lateinit var splash: Activity
        // onActivity hands out the live instance, which the shadow needs to see what the splash
        // starts.
        ActivityScenario.launch<Activity>(launcher).onActivity { splash = it }
        // The splash may decide only after background work, so this polls until it has started
        // something.
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent from the shadow's queue as it returns it.
        return shadowOf(splash).nextStartedActivity
    }

    /** Signed in, as the code screen leaves it; the dashboard starts WorkManager, which the app's start-up provider sets up on a device. */
    private fun signedIn(vararg data: Pair<String, String>) {
        standIn(*data)
        // commit writes synchronously, so the splash sees prefSession as soon as it starts.
        session.edit().putBoolean("prefSession", true).commit()
        // WorkManager.initialize throws if it already ran in this process, so a second call is
        // swallowed.
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
    }

    /**
     * The current shift's pattern name "Pagi", the branch name and the check_in state are the
     * values the Work-tab test waits for and asserts.
     */
    private val kemang = "api.workhub.example/GET/v1/branches/current-branch" to """{"id":12,"name":"Store Kemang",
            "shifting_configuration_type":"with_shift","branch_location":"Jl. Kemang","enable_geofence":false,
            "attendance_type":"selfie","require_checkout":true,"state":"check_in","shifts":[],
            "current_shift":{"id":3,"state":"check_in","shift_pattern_name":"Pagi","location_name":"Store Kemang",
            "period":["2026-12-14T08:00:00+0700","2026-12-14T17:00:00+0700"]}}"""

    @Test
    fun withoutASessionTheSplashOpensOnboarding() {
        // No signedIn call is made, so prefSession is unset and the splash should take the
        // onboarding path.
        StandInBackend.start(); StandInBackend.reset()
        assertEquals(OnBoardingActivity::class.java.name, splashRoute().component?.className)
    }

    @Test
    fun withASessionTheSplashOpensTheDashboardAndTheWorkTabShowsTodaysShift() {
        signedIn(kemang)
        val dashboard = splashRoute()
        assertEquals(DashboardActivity::class.java.name, dashboard.component?.className)

        lateinit var activity: FragmentActivity
        ActivityScenario.launch<FragmentActivity>(dashboard).onActivity { activity = it }
        // The shift name arrives only after the branch response is handled, so this waits on it
        // before any other assertion.
        idleUntil { activity.findViewById<TextView>(R.id.textShiftName)?.text?.toString() == "Pagi" }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frameContainer) is JobFragment)
        assertEquals("Store Kemang", activity.findViewById<TextView>(R.id.textBranchName).text.toString())
        // With state check_in, the action button must carry the check-in label.
        assertEquals(app.getString(R.string.text_check_in_dashboard), activity.findViewById<TextView>(R.id.buttonAction).text.toString())
        // C1's start: the check-in button opens the selfie camera, and then the tab rests (it ran task after task without end)
        activity.findViewById<View>(R.id.buttonAction).performClick()
        val main = shadowOf(android.os.Looper.getMainLooper())
        // tasks counts looper tasks over the whole wait; camera turns true once the camera
        // activity has been started.
        var (tasks, camera) = 0 to false
        // A 15-second wall-clock limit, so a camera that never opens fails the test instead of
        // leaving it hanging.
        val end = System.currentTimeMillis() + 15_000
        while (!camera && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            // Running tasks one at a time lets the count reach 10,000 and fail with a message if
            // the tab keeps posting work and never goes idle.
            while (!main.isIdle) { main.runOneTask(); check(++tasks < 10_000) { "the Work tab never rests" } }
            // Drains every started intent until the queue is empty; any stops at the first camera
            // intent, and other intents are thrown away.
            camera = generateSequence { shadowOf(activity).nextStartedActivity }.any { it.component?.className == CameraActivity::class.java.name }
        }
        assertTrue(camera)
    }

    /** B3: with Remote Config's qiscus_available off, the Work tab's help button opens WhatsApp with the user's branch and projects. */
    @Test
    fun theWorkTabsHelpButtonOpensWhatsAppWithBranchAndProjects() {
        // Builds two project objects joined with ", " into the body of a JSON array, for example
        // the id 7 with the title "Shelf check".
        val projects = listOf(7 to "Shelf check", 8 to "Audit").joinToString { (id, title) -> """{"id":$id,"client_id":2,
            "title":"$title","status":"active","category":"task","description":"","short_description":"","currency":"IDR",
            "photo_url":"","start_date":"2026-12-01","end_date":"2026-12-31","created_at":"2026-12-01"}""" }
        // The account name is lower-case here, while the expected message has it capitalised, so
        // the test also covers how the name is formatted.
        signedIn(kemang, "_any/GET/v1/account" to """{"id":5,"name":"rina","phone_number":"0812","client_name":"Maju","client_id":2}""",
            "api.workhub.example/GET/v1/projects" to """{"data":[$projects],"meta":{"offset":0,"total":2},
            "total_assignment_target":0,"total_finished_assignment":0,"total_unfinished_assignment":0}""")
        // The doc comment ties this path to qiscus_available being off.
        remoteConfig("""{"qiscus_available":false}""")
        // Registers the package as installed, so the help button can target it.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        lateinit var activity: FragmentActivity
        ActivityScenario.launch<FragmentActivity>(splashRoute()).onActivity { activity = it }
        // Waits for both the branch name and the project frame, so the message is built from
        // loaded data.
        idleUntil { activity.findViewById<TextView>(R.id.textBranchName).text.toString() == "Store Kemang" && activity.findViewById<View>(R.id.frameProject).isShown }
        activity.findViewById<View>(R.id.flButtonHelp).performClick()
        lateinit var text: String // the dashboard's notification permission request may come first
        // Skips intents to other hosts. The lambda ends in an assignment, so let returns Unit,
        // which is non-null and ends the wait once text is set.
        idleUntil { shadowOf(activity).nextStartedActivity?.data?.takeIf { it.host == "api.whatsapp.com" }?.let { text = it.getQueryParameter("text")!! } != null }
        // endsWith allows any leading text. Projects appear as "title - id" joined by " & ", and
        // the branch and client appear with their ids in brackets.
        assertTrue(text, text.endsWith("*Nama:* Rina\n*Nomor HP:* 0812\n*Branch Name (ID):* Store Kemang (12)" +
            "\n*Project Name (ID):* Shelf check - 7 & Audit - 8\n*Client Name (ID):* Maju (2)"))
    }

    /** B4: a VIEW link reaches the dashboard through the splash and opens the tab its path names. */
    @Test
    fun aLinkThroughTheSplashOpensItsHistoryTab() {
        signedIn()
        // setPackage keeps the VIEW intent inside the app; the "submissions" path is what should
        // select the history tab.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app-links.example/dl/submissions?id=5")).setPackage(app.packageName)
        lateinit var activity: FragmentActivity
        ActivityScenario.launch<FragmentActivity>(splashRoute(link)).onActivity { activity = it }
        // Checked straight after launch, so the link's tab must already be chosen when the
        // activity is created.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frameContainer) is HistoryFragment)
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        // Tabs are added later, so this waits before reading the selected one.
        idleUntil { tabs.tabCount > 0 }
        assertEquals(app.getString(R.string.text_task), tabs.getTabAt(tabs.selectedTabPosition)!!.text.toString())
    }

    /** B2: the dashboard shows the account's consent notice; "I agree" posts the consent. */
    @Test
    fun theConsentNoticeIsAgreedFromTheDashboard() {
        val notice = """{"id":7,"title":"Data consent","content":"We keep your attendance data."}"""
        // Both account endpoints carry notice 7, whichever of them the dashboard reads.
        signedIn("_any/GET/v1/account" to """{"id":5,"name":"Rina","consent_notice":$notice}""",
            "_any/GET/v1/account/onboard" to """{"consent_notice":$notice}""")
        lateinit var activity: FragmentActivity
        ActivityScenario.launch<FragmentActivity>(Intent(app, DashboardActivity::class.java)).onActivity { activity = it }
        // The dialog's fragment is found by its "info" tag once its view exists.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("info")?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("info")!!.requireView()
        assertEquals("Data consent", dialog.findViewById<TextView>(R.id.textTitle).text.toString())
        assertEquals(app.getString(R.string.all_i_agree), dialog.findViewById<TextView>(R.id.buttonAction).text.toString())
        dialog.findViewById<android.view.View>(R.id.buttonAction).performClick()
        // The notice id 7 ends up in the consent path, with an approve flag as the body.
        assertEquals("""{"approve":true}""", sent("v1/consent/7"))
    }

    /** The tabs; I1 (the Account tab shows the account from GET v1/account); I2 (its personal information); A4 (log out). */
    @Test
    fun theTabsSwitchAndTheAccountTabLogsOut() {
        // A logout response is seeded so the Account tab's button gets an answer.
        signedIn("api.app-backend.example/POST/v1/logout" to """{"message":"ok"}""",
            "_any/GET/v1/account" to """{"id":5,"name":"Rina Wijaya","phone_number":"081234567890"}""")
        lateinit var activity: FragmentActivity
        ActivityScenario.launch<FragmentActivity>(Intent(app, DashboardActivity::class.java)).onActivity { activity = it }
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // Idling the main looper after switching lets the fragment transaction commit before
        // shown() is read.
        fun open(item: Int) { tabs.selectedItemId = item; shadowOf(android.os.Looper.getMainLooper()).idle() }
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.frameContainer)
        assertTrue(shown() is JobFragment)
        open(R.id.navigation_message)
        assertTrue(shown() is MessageFragment)
        assertEquals("Message", activity.findViewById<TextView>(R.id.textFragmentTitle).text.toString())
        open(R.id.navigation_account)
        assertTrue(shown() is AccountFragment)
        idleUntil { activity.findViewById<TextView>(R.id.textName).text.toString() == "Rina Wijaya" }
        assertEquals("081234567890", activity.findViewById<TextView>(R.id.textPhoneNumber).text.toString())
        // I2: the menu's first row opens the personal information, which shows the name
        activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvAccountMenu).getChildAt(0).performClick()
        // first throws if the row click never started the personal information activity.
        val info = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == PersonalInfoActivity::class.java.name }
        lateinit var personal: Activity
        ActivityScenario.launch<Activity>(info).onActivity { personal = it }
        // That screen is Compose, so its text is read from the semantics tree rather than from
        // views.
        idleUntil { "Rina Wijaya" in ComposeScreen.texts(personal) }

        activity.findViewById<android.view.View>(R.id.buttonLogout).performClick()
        // Defaults to true, so a missing key does not count as logged out.
        idleUntil { !session.getBoolean("prefSession", true) }
        // single requires exactly one logout request to have been recorded.
        assertTrue(StandInBackend.requests("v1/logout").single().method == "POST")
        // besides the dashboard's notification permission request, the login page opens
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className ?: it.action }.toList()
        assertTrue(started.toString(), LoginActivity::class.java.name in started)
        assertTrue(activity.isFinishing)
    }

    /** The attendance tile of every palette draws its counter in a colour that shows on the tile's own background. */
    @Test
    fun theAttendanceTileCounterShowsOnEveryPalette() {
        // setup drives the activity through resume, so Compose content set on it is laid out.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val palettes = BrirotecDashboardAttendanceDrawable.values()
        activity.setContentView(ComposeView(activity).apply {
            // Each tile's counter is its 1-based index, for example "1" for the first palette, so
            // every tile's text can be found on its own.
            setContent { Column { palettes.forEachIndexed { i, p ->
                BrirotecDashboardAttendance(Modifier, "${i + 1}", p.name, BrirotecDashboardAttendanceOrientation.VERTICAL, p.drawable)
            } } }
        })
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val nodes = ComposeScreen.nodes(activity)
        palettes.forEachIndexed { i, p ->
            val layout = mutableListOf<TextLayoutResult>()
            // The layout action appends the text's TextLayoutResult to the list, which exposes the
            // colour actually drawn.
            nodes.first { "${i + 1}" in ComposeScreen.textsOf(it) }.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layout)
            // Fails, naming the palette, when the counter's colour equals the tile's background
            // colour.
            assertNotEquals(p.name, Color(ContextCompat.getColor(app, p.drawable.backgroundColorId)), layout.single().layoutInput.style.color)
        }
    }
}
