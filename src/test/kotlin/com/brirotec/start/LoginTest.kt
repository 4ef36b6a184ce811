package com.brirotec.start

import android.app.Activity
import android.widget.EditText
import androidx.test.core.app.ActivityScenario
import com.brirotec.features.auth.presentation.R
import com.brirotec.features.auth.presentation.page.login.LoginActivity
import com.brirotec.features.auth.presentation.page.verify_code.VerifyCodeLoginActivity
import com.brirotec.standin.backend.StandInBackend
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.di.navigatorComponent
import com.brirotec.features.auth.presentation.di.authComponent
import com.brirotec.shared.commons.helper.TrackingManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.After
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import com.brirotec.app.R as AppR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A2: a phone number asks the stand-in for an OTP and opens the code screen; an empty one shows the error. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun backend() {
        StandInBackend.start()
        StandInBackend.reset()
        startWithoutApplication()
    }

    @After
    fun stop() = stopKoin()

    /** Until the app's Application is in the build: Firebase from the res values, Koin with the auth and navigator components. */
    private fun startWithoutApplication() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder()
            .setApplicationId(app.getString(AppR.string.firebase_application_id)).setApiKey(app.getString(AppR.string.firebase_api_key))
            .setProjectId(app.getString(AppR.string.firebase_project_id)).build())
        startKoin {
            androidContext(app)
            modules(authComponent + navigatorComponent + module { single { TrackingManager() } })
        }
    }

    private fun login(number: String, until: (Activity) -> Boolean): Activity {
        lateinit var activity: Activity
        ActivityScenario.launch(LoginActivity::class.java).onActivity { activity = it }
        activity.findViewById<EditText>(R.ViewIds.editTextPhone).setText(number)
        activity.findViewById<android.view.View>(R.ViewIds.buttonNext).performClick()
        idleUntil { until(activity) }
        return activity
    }

    @Test
    fun phoneNumberGetsAnOtpAndOpensTheCodeScreen() {
        val activity = login("81234567890") { StandInBackend.otp("081234567890") != null && shadowOf(it).peekNextStartedActivity() != null }
        val body = StandInBackend.requests("v1/otp").single().bodyText
        assertTrue(body, body.contains("\"phone_number\":\"081234567890\"") && body.contains("\"country_code\":\"+62\""))
        assertEquals(VerifyCodeLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun emptyNumberShowsTheError() {
        val activity = login("") { dialogScreen().any { it.startsWith("textErrorStatus") } }
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertTrue(dialogScreen().toString(), "textErrorStatus: 422" in dialogScreen())
    }
}
