/*
 * Tests the additional-data form for one account whose schema has a single required string field,
 * hobby, with a saved answer. openEdit goes from the list screen to the edit screen by tapping
 * edit, reading the intent Robolectric recorded and launching that intent itself. answerField
 * waits until the first row holds the saved answer, and each test then either changes it and
 * checks the PUT, or clears it and checks that no request is sent.
 */
package com.brirotec.app.presentation.page.account

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.presentation.page.account.additional_data.AdditionalDataActivity
import com.brirotec.app.presentation.page.account.edit.additional_data.EditAdditionalDataActivity
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.idleUntil
import com.brirotec.start.screenOf
import com.brirotec.start.standIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** I8: the client's additional data form (GET v1/agent/account), shown and edited with the app's own DI. */
@RunWith(RobolectricTestRunner::class)
class AdditionalDataTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * The path both tests look for among the requests StandInBackend has recorded.
     */
    private val put = "v1/agent/account/additional-data"

    /**
     * The schema marks hobby as required and the saved answer is Catur, which is what the screens
     * are expected to show and prefill.
     */
    @Before
    fun setUp() = standIn("api.workhub.example/GET/v1/agent/account" to """{"id":5,"phone_number":"0812","status":"active",
        "roles":"agent","name":"Ani","address":"-","domicile":"-","country_code":"62","client_id":"7","is_default_otp":false,
        "created_at":"2026-01-01","additional_data_form":{"id":3,"question_schema":{"type":"object","required":["hobby"],
        "properties":{"hobby":{"title":"Hobi","type":"string"}}},"ui_schema":{"hobby":{"ui:widget":"text"}}},
        "additional_data_submission":{"answer_form_data":{"hobby":"Catur"}}}""")

    private fun openEdit(): Activity {
        lateinit var list: Activity
        ActivityScenario.launch<AdditionalDataActivity>(AdditionalDataActivity.newIntent(app)).onActivity { list = it }
        // The list screen has loaded once the saved answer appears anywhere in its view tree.
        idleUntil { "Catur" in screenOf(list.window.decorView).joinToString() }
        list.findViewById<View>(R.id.linear_edit).performClick()
        // Robolectric does not start the new activity, so the recorded intent is checked here and
        // launched explicitly below.
        val next = shadowOf(list).nextStartedActivity
        assertEquals(EditAdditionalDataActivity::class.java.name, next.component?.className)
        lateinit var edit: Activity
        ActivityScenario.launch<EditAdditionalDataActivity>(next).onActivity { edit = it }
        return edit
    }

    private fun answerField(edit: Activity): EditText {
        val rows = edit.findViewById<RecyclerView>(R.id.rvComponents)
        // The row is only usable once it is bound and its field holds the saved answer; typing
        // before that could be overwritten by the prefill.
        idleUntil { rows.childCount > 0 && rows.getChildAt(0).findEditText()?.text?.toString() == "Catur" }
        return rows.getChildAt(0).findEditText()!!
    }

    /**
     * Depth-first search that returns the view itself if it is an EditText, otherwise the first
     * EditText found among its children.
     */
    private fun View.findEditText(): EditText? = this as? EditText
        ?: (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).findEditText() } }

    @Test
    fun editedAnswerIsPut() {
        val edit = openEdit()
        answerField(edit).setText("Badminton")
        edit.findViewById<Button>(R.id.buttonSubmit).performClick()
        // Sending is asynchronous, so the test waits for the request to appear before reading its
        // body.
        idleUntil { StandInBackend.requests(put).isNotEmpty() }
        // single also asserts that exactly one PUT was made.
        val request = StandInBackend.requests(put).single()
        // The body must hold the whole answer object with only the edited hobby value.
        assertTrue(request.bodyText, "\"answer_form_data\":{\"hobby\":\"Badminton\"}" in request.bodyText)
    }

    /** A required answer left empty is marked on its row and nothing is sent. */
    @Test
    fun emptyRequiredAnswerIsNotSent() {
        val edit = openEdit()
        val field = answerField(edit)
        field.setText("")
        edit.findViewById<Button>(R.id.buttonSubmit).performClick()
        val row = edit.findViewById<RecyclerView>(R.id.rvComponents).getChildAt(0)
        // The error text on the row shows that validation ran and rejected the empty required
        // answer.
        idleUntil { row.findViewById<TextView>(R.id.tvError)?.isShown == true }
        // Gives any asynchronous send a moment to happen, so the empty check below would catch a
        // request that arrived late.
        Thread.sleep(300)
        assertTrue(StandInBackend.requests(put).isEmpty())
    }
}
