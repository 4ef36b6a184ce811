package com.brirotec.start

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.presentation.page.dashboard.DashboardActivity
import com.brirotec.app.presentation.page.on_boarding.OnBoardingActivity
import com.brirotec.features.auth.domain.model.response.LoginResponse
import com.brirotec.features.auth.presentation.R
import com.brirotec.features.auth.presentation.page.login.LoginActivity
import com.brirotec.features.auth.presentation.page.verify_code.VerifyCodeLoginActivity
import com.brirotec.standin.backend.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.brirotec.app.R as AppR

/** A1 (onboarding's Login opens the login page) and A3 (the code and the terms sign in, keep the session and open the dashboard). */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val session get() = app.getSharedPreferences("SESSION", Context.MODE_PRIVATE)

    @Before
    fun backend() {
        StandInBackend.start()
        // reset clears requests and tokens left by earlier tests, so the single() in the login
        // check counts only this test's write.
        StandInBackend.reset()
    }

    @Test
    fun onboardingLoginOpensTheLoginPage() {
        lateinit var activity: Activity
        ActivityScenario.launch<Activity>(OnBoardingActivity.generateIntent(app)).onActivity { activity = it }
        activity.findViewById<View>(AppR.id.buttonLogin).performClick()
        // nextStartedActivity takes the intent that the click started, so the check is on the
        // target class without running that activity.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun codeAndTermsSignInAndKeepTheSession() {
        val sent = LoginResponse("081234567890", true, "2026-12-14 12:00:00", "2026-12-14 11:55:00")
        lateinit var activity: Activity
        ActivityScenario.launch<Activity>(VerifyCodeLoginActivity.generateIntent(app, sent)).onActivity { activity = it }
        // Four boxes of "7" are the code, which the login body must carry as "7777".
        listOf(R.id.firstCodeInput, R.id.secondCodeInput, R.id.thirdCodeInput, R.id.fourthCodeInput)
            .forEach { activity.findViewById<EditText>(it).setText("7") }
        activity.findViewById<View>(R.id.buttonNext).performClick()
        idleUntil { shownDialog()?.findViewById<CheckBox>(R.id.checkBox) != null }  // no T&C version yet: the terms
        shownDialog()!!.findViewById<CheckBox>(R.id.checkBox).isChecked = true
        shownDialog()!!.findViewById<View>(R.id.buttonAgree).performClick()
        // Both the saved session flag and a started activity must appear before the dashboard
        // check can pass.
        idleUntil { session.getBoolean("prefSession", false) && shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(DashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(StandInBackend.requests("v1/login").single().bodyText.contains("\"otp\":\"7777\""))
        assertTrue(StandInBackend.requests("v1/account").any { it.method == "PUT" })
        assertTrue(session.getString("prefAuthToken", "")!!.substringAfterLast('.').startsWith("standin-"))
    }

    /** A code answered with a 400 whose body has no "detail" shows the error dialog; the code screen stays. */
    @Test
    fun badRequestWithoutDetailShowsTheErrorDialog() {
        val defaultData = StandInBackend.dataDir
        // An empty data folder leaves only the login files written below; the finally block
        // restores the folder because StandInBackend is one object for the whole test run.
        StandInBackend.dataDir = java.nio.file.Files.createTempDirectory("standin").toFile()
        try {
            val login = java.io.File(StandInBackend.dataDir, "_any/POST/v1/login.json").apply { parentFile.mkdirs() }
            login.writeText("""{"message":"wrong code"}""")
            java.io.File(login.parentFile, "login.status").writeText("400")
            val sent = LoginResponse("081234567890", true, "2026-12-14 12:00:00", "2026-12-14 11:55:00")
            lateinit var activity: Activity
            ActivityScenario.launch<Activity>(VerifyCodeLoginActivity.generateIntent(app, sent)).onActivity { activity = it }
            listOf(R.id.firstCodeInput, R.id.secondCodeInput, R.id.thirdCodeInput, R.id.fourthCodeInput)
                .forEach { activity.findViewById<EditText>(it).setText("7") }
            activity.findViewById<View>(R.id.buttonNext).performClick()
            idleUntil { app.getString(AppR.string.dialog_failed_get_data_title) in dialogScreen().joinToString() }
            assertFalse(activity.isFinishing)
        } finally {
            StandInBackend.dataDir = defaultData
        }
    }
}
