/*
 * Tests the dynamic-form sample pages in their XML and Compose hosts, in a very tall window so
 * that all fields are laid out. open launches a page, waits for the sample fields and for the
 * connection error dialog, closes the dialog, and then runs the test. fillOnePage sets a one-field
 * schema on the page's view model through its lazy delegate, waits until only that field is shown,
 * and types the answer. Submitting a filled last page shows the collected answers as a toast,
 * which the tests compare as a map string.
 */
package com.brirotec.app.presentation.page.dynamicform

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.brirotec.app.R
import com.brirotec.app.presentation.page.dynamicform.compose.DynamicFormSampleComposeActivity
import com.brirotec.app.presentation.page.history.clickText
import com.brirotec.app.presentation.page.history.composeTexts
import com.brirotec.start.dialogScreen
import com.brirotec.start.idleUntil
import com.brirotec.start.screenOf
import com.brirotec.start.shownDialog
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import com.brirotec.shared.components.R as CR

/**
 * The dynamicforms hosts in the sample pages, XML (DynamicFormXMLActivityImpl) and Compose (DynamicFormComposeActivityImpl):
 * the sample's schema becomes its fields, "forward" validates through the engine, and a filled last page hands the
 * answers to the page's submission handler.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h6000dp")
class DynamicFormSampleTest {
    /**
     * screenOf gives entries in the form "viewIdName: text", which is the format the assertions
     * below match.
     */
    private fun screen(activity: Activity) = screenOf(activity.window.decorView)

    /** Opens a sample page: its fields show, and the dev host of its province, city and branch lists can't be reached. */
    private fun <A : Activity> open(page: Class<A>, test: (A) -> Unit) = ActivityScenario.launch(page).use { scenario ->
        lateinit var activity: A
        // use closes the scenario once the test has run, even if an assertion fails.
        scenario.onActivity { activity = it }
        // Both conditions are awaited: the sample schema has turned into fields, and the failed
        // list fetch has opened its dialog.
        idleUntil { "tvTitle: phone number*" in screen(activity) && shownDialog() != null }
        assertTrue(screen(activity).containsAll(listOf("textTitle: Branch Sample*", "tvTitle: QR Scanner Sample*")))
        // The dialog must show the app's connection error message.
        assertTrue("textDialogDesc: " + activity.getString(R.string.dialog_connection_error_message) in dialogScreen())
        // The dialog is closed so it does not cover the page while the test acts on it.
        shownDialog()!!.dismiss()
        test(activity)
    }

    /** A schema of one page arrives at the sample page (as from a fetch); its one field gets [answer]. */
    private fun fillOnePage(activity: Activity, answer: String, done: () -> Boolean) {
        @Suppress("UNCHECKED_CAST")
        fun map(json: String) = Gson().fromJson(json, Map::class.java) as Map<String, Any>
        // One section with one required string field, so the form has a single page and a single
        // input.
        val schema = map("""{"_version":"v2.1","type":"object","properties":{"section_1":{"type":"object","title":"Outlet",
            "required":["name"],"properties":{"name":{"type":"string","title":"Outlet name"}}}}}""")
        val ui = map("""{"section_1":{"ui:order":1,"name":{"ui:widget":"text","ui:order":1}}}""")
        @Suppress("UNCHECKED_CAST")
        val sample = activity.javaClass.getDeclaredField("dynamicFormSampleViewModel\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<DynamicFormSampleViewModel>
        (sample.value.jsonSchemaQuestion as MutableLiveData).value = schema to ui
        // Collects every EditText in the tree in depth-first order.
        fun edits(v: View): List<EditText> = (v as? EditText)?.let { listOf(it) }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { edits(g.getChildAt(it)) } }.orEmpty()
        // Exactly one EditText means the new schema has replaced the sample fields; done is the
        // caller's check that the host shows the last page.
        idleUntil { done() && edits(activity.window.decorView).size == 1 }
        edits(activity.window.decorView).single().setText(answer)
        // No toast yet, so entering the answer has not submitted anything.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun xmlHostShowsFieldsValidatesAndSubmits() = open(DynamicFormSampleActivity::class.java) { activity ->
        val forward = activity.findViewById<View>(R.id.button_forward)
        assertTrue("button_forward: " + activity.getString(CR.string.action_next) in screen(activity))
        // Nothing filled: forward marks the required fields and stays on the page.
        val empty = activity.getString(CR.string.text_can_not_be_empty)
        forward.performClick()
        // An entry ending in the empty-field message shows that validation marked a required
        // field.
        idleUntil { screen(activity).any { it.endsWith(": $empty") } }
        // The phone number field is still shown, so the page did not move on.
        assertTrue("tvTitle: phone number*" in screen(activity))

        val done = "button_forward: " + activity.getString(CR.string.text_done)
        // A single row with the button labelled done means this is the last page, so forward will
        // submit rather than go to the next page.
        fillOnePage(activity, "Warung") { activity.findViewById<RecyclerView>(R.id.recycler_view).childCount == 1 && done in screen(activity) }
        forward.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // The handler receives the section answers plus a skipped_answers map, which is empty
        // because no field was skipped.
        assertEquals("{section_1={name=Warung}, skipped_answers={}}", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun composeHostShowsFieldsAndSubmits() = open(DynamicFormSampleComposeActivity::class.java) { activity ->
        assertTrue(activity.getString(CR.string.action_next) in composeTexts(activity))
        val done = activity.getString(CR.string.text_done)
        fillOnePage(activity, "Toko Maju") { done in composeTexts(activity) }
        // On a filled last page, clicking done submits, as forward does in the XML host.
        clickText(activity, done)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("{section_1={name=Toko Maju}, skipped_answers={}}", ShadowToast.getTextOfLatestToast())
    }
}
