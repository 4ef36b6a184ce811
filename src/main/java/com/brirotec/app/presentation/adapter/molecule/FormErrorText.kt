/*
 * Paints a V1 form field's underline and error text from the question's error flag and answer.
 */
package com.brirotec.app.presentation.adapter.molecule

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brirotec.app.R
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.DynamicView

/**
 * The error rule the V1 molecules share: an empty field in error says it can't be empty, a filled
 * one shows its errorValue; the line under the field turns red while in error.
 */
internal fun showFormError(data: DynamicView, line: View, error: TextView) {
    val color = if (data.isError) R.color.reddish else R.color.very_light_grey
    line.setBackgroundColor(ContextCompat.getColor(line.context, color))
    when {
        // A missing answer always gets the empty-field message built from the schema title,
        // whatever errorValue holds.
        data.isError && data.value == null -> {
            error.text = error.context.getString(R.string.text_can_not_empty, data.jsonSchema.title)
            error.setVisible(true)
        }
        // With an answer but no errorValue, the line turns red while the error text stays hidden.
        data.isError -> {
            error.text = data.errorValue
            error.setVisible(data.errorValue != null)
        }
        else -> error.setVisible(false)
    }
}
