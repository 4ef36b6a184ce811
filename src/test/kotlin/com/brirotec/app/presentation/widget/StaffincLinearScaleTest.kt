/*
 * Tests the app's linear scale widget and, in one case, the form engine's widget of the same name.
 * scale() builds a widget from an empty attribute set and gives it three models; radio() digs out
 * the first RadioButton inside an item view. The cases cover tapping items, required validation,
 * and choosing a value in code twice. Both widgets hold their items under a group with the same
 * viewRadioGroup id, which lets one loop check them both.
 */
package com.brirotec.app.presentation.widget

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.presentation.widget.linear_scale.StaffincLinearScale
import com.brirotec.app.presentation.widget.linear_scale.StaffincLinearScaleItem
import com.brirotec.app.presentation.widget.linear_scale.StaffincLinearScaleModel
import com.brirotec.app.presentation.widget.linear_scale.StaffincLinearScaleRadioGroup
import com.brirotec.dynamicforms.widget.linear_scale.StaffincLinearScale as FormScale
import com.brirotec.dynamicforms.widget.linear_scale.StaffincLinearScaleModel as FormScaleModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StaffincLinearScaleTest {

    /**
     * Shared models; the tests compare the reported and set values against these entries.
     */
    private val scaleValues = arrayListOf(
        StaffincLinearScaleModel("1", 1), StaffincLinearScaleModel("2", 2), StaffincLinearScaleModel("3", 3)
    )

    /**
     * The empty attribute set leaves default attributes, and assigning values afterwards fills the
     * radio group with one item per model.
     */
    private fun scale() = StaffincLinearScale(
        ApplicationProvider.getApplicationContext(), Robolectric.buildAttributeSet().build()
    ).apply { values = scaleValues }

    /**
     * Depth-first search. runCatching turns the error from a non-radio leaf into null, so the
     * search moves on to the next child, and it throws if the subtree has no RadioButton.
     */
    private fun View.radio(): RadioButton = when (this) {
        is RadioButton -> this
        is ViewGroup -> (0 until childCount).firstNotNullOf { runCatching { getChildAt(it).radio() }.getOrNull() }
        else -> error("no radio button")
    }

    @Test
    fun tappingAnItemChecksOnlyItAndReportsItsModel() {
        val scale = scale()
        val picked = mutableListOf<StaffincLinearScaleModel>()
        // Collects every model the scale reports, in order.
        scale.onChange { picked += it }
        val group = scale.findViewById<StaffincLinearScaleRadioGroup>(R.id.viewRadioGroup)
        // The cast fails if the group holds anything other than scale items.
        val items = (0 until group.childCount).map { group.getChildAt(it) as StaffincLinearScaleItem }
        assertEquals(3, items.size)
        items[0].radio().performClick()
        items[2].radio().performClick()
        // Both taps are reported, in tap order, not just the final choice.
        assertEquals(listOf(scaleValues[0], scaleValues[2]), picked)
        // After the second tap, only the third item stays checked.
        assertEquals(listOf(false, false, true), items.map { it.isChecked })
    }

    @Test
    fun requiredScaleWithoutSelectionIsNotFilled() {
        val scale = scale()
        scale.isRequired = true
        // With no selection and isRequired set, isFill() is false and the description shows the
        // empty-field message checked next.
        assertFalse(scale.isFill())
        val desc = scale.findViewById<TextView>(R.id.textDesc)
        assertEquals(scale.context.getString(R.string.text_field_can_not_empty), desc.text.toString())
        // Choosing the second model is enough to make the scale count as filled.
        scale.selectedValue = scaleValues[1]
        assertTrue(scale.isFill())
    }

    /** In both scales (the app's and the form engine's), a value picked in code after another one is the only point checked. */
    @Test
    fun valueSetInCodeChecksOnlyThatPoint() {
        val models = arrayListOf(FormScaleModel("1", 1), FormScaleModel("2", 2), FormScaleModel("3", 3))
        val formScale = FormScale(ApplicationProvider.getApplicationContext(), Robolectric.buildAttributeSet().build())
        formScale.values = models
        formScale.selectedValue = models[0]
        // Setting a second value checks whether the first point gets unchecked.
        formScale.selectedValue = models[2]
        val appScale = scale()
        appScale.selectedValue = scaleValues[0]
        appScale.selectedValue = scaleValues[2]
        // Both widgets are ViewGroups, so the same lookup and check run on each.
        for (scale in listOf<ViewGroup>(formScale, appScale)) {
            val group = scale.findViewById<ViewGroup>(R.id.viewRadioGroup)
            assertEquals(listOf(false, false, true), (0 until group.childCount).map { group.getChildAt(it).radio().isChecked })
        }
    }
}
