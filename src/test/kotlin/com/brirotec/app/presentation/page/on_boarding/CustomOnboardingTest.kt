/*
 * Drives the custom onboarding form rendered from a served schema holding one required text
 * question and one required radio question in a single section. open launches the screen and waits
 * until both rows exist and the radio row shows its M option; the tests then find widgets inside
 * rows by type and text with first, answer them and tap next. One test follows the answers into
 * the submit request and then the success dialog into the Dashboard; the other leaves the text
 * empty and checks nothing is sent.
 */
package com.brirotec.app.presentation.page.on_boarding

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.presentation.page.dashboard.DashboardActivity
import com.brirotec.app.presentation.page.on_boarding.custom.CustomOnboardingActivity
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.idleUntil
import com.brirotec.start.shownDialog
import com.brirotec.start.standIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J2 on its screen: CustomOnboardingActivity, opened as the custom landing opens it, renders the client's form
 * from GET v1/agent/onboard-forms; the answers typed and chosen there go to its submit, then the Dashboard opens.
 */
@RunWith(RobolectricTestRunner::class)
class CustomOnboardingTest {
    /**
     * The underscore stands for the form id in the path; the first test checks that the real path
     * carries 9.
     */
    private val submit = "v1/agent/onboard-forms/_/submit"

    /**
     * Searches depth first, a view before its children and children in order, for the first view
     * of type whose text equals text when one is given; a text filter casts to TextView, so
     * first(RadioButton, "M") skips the S button and returns M.
     */
    private fun <T : View> View.first(type: Class<T>, text: String? = null): T? = when {
        type.isInstance(this) && (text == null || (this as TextView).text.toString() == text) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).first(type, text) }
        else -> null
    }

    /** Opens the form (a required text and a required choice) and waits for both rows. */
    private fun open(): Pair<Activity, RecyclerView> {
        standIn("api.workhub.example/GET/v1/agent/onboard-forms" to """{"id":9,"name":"Data diri","question_schema":{"_version":"v2.0",
            "type":"object","properties":{"section_a":{"title":"Data","type":"object","required":["hobby","size"],"properties":{
            "hobby":{"title":"Hobi","type":"string"},"size":{"title":"Ukuran","type":"string","oneOf":[{"const":"s","title":"S"},{"const":"m","title":"M"}]}}}}},
            "ui_schema":{"section_a":{"ui:order":1,"hobby":{"ui:widget":"text","ui:order":1},"size":{"ui:widget":"radio","ui:order":2}}}}""")
        lateinit var activity: Activity
        ActivityScenario.launch<Activity>(CustomOnboardingActivity.newIntent(ApplicationProvider.getApplicationContext())).onActivity { activity = it }
        val rows = activity.findViewById<RecyclerView>(R.id.rvDataPoints)
        // Waiting on the M radio as well as two rows means the choice row has its options bound.
        idleUntil { rows.childCount == 2 && rows.getChildAt(1).first(RadioButton::class.java, "M") != null }
        return activity to rows
    }

    @Test
    fun typedAndChosenAnswersAreSubmitted() {
        val (activity, rows) = open()
        rows.getChildAt(0).first(EditText::class.java)!!.setText("Catur")
        rows.getChildAt(1).first(RadioButton::class.java, "M")!!.performClick()
        activity.findViewById<View>(R.id.buttonNext).performClick()
        idleUntil { StandInBackend.requests(submit).isNotEmpty() }
        val request = StandInBackend.requests(submit).single()
        assertEquals("v1/agent/onboard-forms/9/submit", request.path)
        // The radio sends the option's const m, not its title M, nested under section_a beside the
        // typed hobby.
        assertTrue(request.bodyText, "\"answers\":{\"section_a\":{\"hobby\":\"Catur\",\"size\":\"m\"}}" in request.bodyText)
        idleUntil { shownDialog() != null }
        // The Dashboard intent is looked for only after the dialog's action button is tapped.
        shownDialog()!!.findViewById<View>(R.id.buttonAction).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(DashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** A required answer left empty: the page is not sent and its row shows the error. */
    @Test
    fun emptyRequiredAnswerIsNotSent() {
        val (activity, rows) = open()
        rows.getChildAt(1).first(RadioButton::class.java, "S")!!.performClick()
        activity.findViewById<View>(R.id.buttonNext).performClick()
        // The error belongs to row 0, the text question, since choosing S alone leaves hobby
        // empty.
        idleUntil { rows.getChildAt(0).findViewById<TextView>(R.id.tvError).isShown }
        assertEquals(activity.getString(R.string.text_can_not_empty, "Hobi"), rows.getChildAt(0).findViewById<TextView>(R.id.tvError).text.toString())
        // The short pause gives any send started in error time to be recorded before asserting
        // none was.
        Thread.sleep(300)
        assertTrue(StandInBackend.requests(submit).isEmpty())
    }
}
