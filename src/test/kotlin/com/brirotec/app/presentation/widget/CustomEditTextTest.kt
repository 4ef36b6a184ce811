/*
 * Checks CustomEditText's validation. The field helper builds it with the title NIK and an
 * optional minimum length, and the tests read isFill, the tvInfo message and the onErrorUpdated
 * calls.
 */
package com.brirotec.app.presentation.widget

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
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
class CustomEditTextTest {

    private fun field(minLength: String? = null): CustomEditText {
        val attrs = Robolectric.buildAttributeSet().apply {
            addAttribute(R.attr.editTextTitle, "NIK")
            // The minimum length is passed as an attribute string such as "16".
            if (minLength != null) addAttribute(R.attr.editTextMinLength, minLength)
        }.build()
        return CustomEditText(ApplicationProvider.getApplicationContext(), attrs)
    }

    @Test
    fun requiredEmptyFieldShowsErrorUntilTyped() {
        val edit = field()
        val errors = mutableListOf<Boolean>()
        // Records every error state the field reports, in order.
        edit.onErrorUpdated = { errors += it }
        edit.isRequired = true
        assertFalse(edit.isFill())
        val info = edit.findViewById<TextView>(R.id.tvInfo)
        assertEquals(edit.context.getString(R.string.text_field_can_not_empty), info.text.toString())
        edit.setText("3201")
        assertTrue(edit.isFill())
        // The error turned on when required was set on the empty field and off once text arrived;
        // any later calls are ignored.
        assertEquals(listOf(true, false), errors.take(2))
    }

    @Test
    fun textShorterThanMinLengthIsAnErrorAndNotFilled() {
        val edit = field(minLength = "16")
        edit.isRequired = true
        // Four characters against a minimum of 16.
        edit.setText("3201")
        val info = edit.findViewById<TextView>(R.id.tvInfo)
        // The message names the title and the minimum.
        assertEquals(edit.context.getString(R.string.widget_edit_text_min_length_error, "NIK", "16"), info.text.toString())
        assertFalse(edit.isFill())
        edit.setText("3201234567890123")
        assertTrue(edit.isFill())
    }
}
