package com.brirotec.app.presentation.page.dynamicform

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.brirotec.app.R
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
 * The dynamicforms XML host (DynamicFormXMLActivityImpl) in the sample page: the sample's schema becomes its fields,
 * "forward" validates through the engine, and a filled last page hands the answers to the page's submission handler.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h6000dp")
class DynamicFormSampleTest {
    @Test
    fun schemaShowsFieldsForwardValidatesDoneSubmits() {
        ActivityScenario.launch(DynamicFormSampleActivity::class.java).use { scenario ->
            lateinit var activity: DynamicFormSampleActivity
            scenario.onActivity { activity = it }
            val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
            fun screen() = screenOf(activity.window.decorView)
            idleUntil { "tvTitle: phone number*" in screen() && shownDialog() != null }
            assertTrue(screen().containsAll(listOf("textTitle: Branch Sample*", "tvTitle: QR Scanner Sample*",
                "button_forward: " + activity.getString(CR.string.action_next))))
            // The sample's province, city and branch lists come from a dev host that is not reachable here.
            assertTrue("textDialogDesc: " + activity.getString(R.string.dialog_connection_error_message) in dialogScreen())
            shownDialog()!!.dismiss()

            // Nothing filled: forward marks the required fields and stays on the page.
            val empty = activity.getString(CR.string.text_can_not_be_empty)
            activity.findViewById<View>(R.id.button_forward).performClick()
            idleUntil { screen().any { it.endsWith(": $empty") } }
            assertTrue("tvTitle: phone number*" in screen())

            // A schema of one page arrives (as from a fetch): filled and done, its answers reach the submission handler.
            @Suppress("UNCHECKED_CAST")
            fun map(json: String) = Gson().fromJson(json, Map::class.java) as Map<String, Any>
            val schema = map("""{"_version":"v2.1","type":"object","properties":{"section_1":{"type":"object","title":"Outlet",
                "required":["name"],"properties":{"name":{"type":"string","title":"Outlet name"}}}}}""")
            val ui = map("""{"section_1":{"ui:order":1,"name":{"ui:widget":"text","ui:order":1}}}""")
            @Suppress("UNCHECKED_CAST")
            val sample = activity.javaClass.getDeclaredField("dynamicFormSampleViewModel\$delegate")
                .apply { isAccessible = true }.get(activity) as Lazy<DynamicFormSampleViewModel>
            (sample.value.jsonSchemaQuestion as MutableLiveData).value = schema to ui
            idleUntil { list.childCount == 1 && "button_forward: " + activity.getString(CR.string.text_done) in screen() }
            fun edit(v: View): EditText? = v as? EditText
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
            edit(list.getChildAt(0))!!.setText("Warung")
            assertNull(ShadowToast.getTextOfLatestToast())
            activity.findViewById<View>(R.id.button_forward).performClick()
            idleUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("{section_1={name=Warung}, skipped_answers={}}", ShadowToast.getTextOfLatestToast())
        }
    }
}
