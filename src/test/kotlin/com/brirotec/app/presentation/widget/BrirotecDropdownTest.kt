/*
 * Checks BrirotecDropdown's two modes: with 20 values it shows a value view that opens a search
 * dialog, and with 3 it shows a spinner. The dropdown helper builds the widget with a title
 * attribute, fills it and sets it as the activity's content. The tests then pick through the
 * dialog or the spinner, clear through the dialog's delete button, and read back the selection and
 * isFill.
 */
package com.brirotec.app.presentation.widget

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BrirotecDropdownTest {

    // A device reports a spinner selection only when it changes; Robolectric's default reports every
    // setSelection at once, which loops through the dropdown's own re-selection.
    init { System.setProperty("robolectric.useRealSpinnerSelection", "true") }

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun dropdown(count: Int) = BrirotecDropdown(
        activity,
        Robolectric.buildAttributeSet().addAttribute(R.attr.dropdownTitle, "Cabang").build()
    ).apply {
        // Ids start at 1, so list position 2 holds id 3 with the label "Cabang 3".
        values = ArrayList((1..count).map { BrirotecDropdownModel(it, "Cabang $it", "branch-$it") })
        activity.setContentView(this)
    }

    @Test
    fun longListIsPickedInTheSearchDialogAndReported() {
        val field = dropdown(20)
        assertEquals(View.VISIBLE, field.findViewById<View>(R.id.viewValue).visibility)
        assertEquals(View.GONE, field.findViewById<View>(R.id.spinner).visibility)
        var picked: BrirotecDropdownModel? = null
        field.onItemSelected { picked = it }

        field.findViewById<View>(R.id.viewValue).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        // A list with zero size creates no rows; measuring and laying it out makes the row at
        // position 2 exist for findViewHolderForAdapterPosition.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        dialog.findViewById<View>(R.id.buttonApply).performClick()
        // Runs work posted to the main thread so that the apply has reached the field before the
        // assertions.
        ShadowLooper.idleMainLooper()

        assertEquals(3, picked?.id)
        assertEquals("Cabang 3", field.findViewById<TextView>(R.id.textValue).text.toString())
        assertTrue(field.isFill())
    }

    @Test
    fun shortListUsesTheSpinnerAndRequiredEmptyIsNotFilled() {
        val field = dropdown(3)
        assertEquals(View.VISIBLE, field.findViewById<View>(R.id.spinner).visibility)
        assertEquals(View.GONE, field.findViewById<View>(R.id.viewValue).visibility)
        // The field is required and nothing is picked yet, so it is not filled.
        field.isRequired = true
        assertFalse(field.isFill())
        field.setSelectedIndex(2)
        // With real spinner selection the change is delivered through the looper, so the test
        // idles before reading it back.
        ShadowLooper.idleMainLooper()
        assertEquals(2, field.getSelectedIndex())
        assertTrue(field.isFill())
    }

    @Test
    fun clearingTheDialogLeavesNoOptionSelected() {
        val field = dropdown(20).apply {
            // Replaces the values and preselects the third one, so the delete button has something
            // to clear.
            values = ArrayList((1..20).map { BrirotecDropdownModel(it, "Cabang $it") })
            isShowButtonDelete = true
            selectedValue = values[2]
        }
        field.findViewById<View>(R.id.viewValue).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_delete).performClick()
        ShadowLooper.idleMainLooper()
        assertNull(field.selectedValue)
    }
}
