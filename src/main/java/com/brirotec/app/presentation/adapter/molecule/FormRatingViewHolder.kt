/*
 * Shows a rating-bar form field from a DynamicView and writes the chosen rating back into it. bind
 * fills in the title, error state, help action and caption. It then sets the current rating from
 * data.preview and the star count from jsonSchema.maximum, which is 5 when absent. Last, it
 * attaches a listener that stores each change as a Float in both value and preview.
 */
package com.brirotec.app.presentation.adapter.molecule

import androidx.core.content.ContextCompat
import com.brirotec.app.R
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.DynamicView
import com.brirotec.app.databinding.MoleculeFormRatingBinding

@Deprecated(
    level = DeprecationLevel.WARNING,
    message = "This class is only support for json schema V1, @since v2.7.0 This feature is no longer in maintenance"
)
class FormRatingViewHolder(val binding: MoleculeFormRatingBinding) :
    BaseMoleculeViewHolder(binding) {

    override fun bind(data: DynamicView) {
        super.bind(data)
        binding.textTitle.text = setTitle(data)

        setError(data)
        binding.buttonHelp.setCriteriaAction(data)

        binding.ratingBar.apply {
            // Detaches the previous listener first, so setting rating below for this item or a
            // recycled one doesn't write back into data.
            setOnRatingBarChangeListener(null)
            // A Number is converted directly and a String is parsed. For example, "3.5" gives 3.5,
            // while "abc" or any other type gives 0.
            rating = when (val preview = data.preview) {
                is Number    -> preview.toFloat()
                is String    -> preview.toFloatOrNull()
                else         -> null
            } ?: 0f
            numStars = data.jsonSchema.maximum ?: 5
            setOnRatingBarChangeListener { _, rating, _ ->
                data.value = rating
                data.preview = rating
            }
            // A disabled field becomes an indicator, which shows the stars but ignores touches.
            setIsIndicator(!data.isEnable)
        }
        binding.textCaption.apply {
            text = data.jsonSchema.description
            setVisible(!data.jsonSchema.description.isNullOrEmpty())
        }
    }

    private fun setError(data: DynamicView) {
        // Same rule as the radio field: the line is red only when the field is flagged and
        // unanswered. With a value present, errorValue is shown if it exists.
        val backgroundColor = if (data.isError && data.value == null) {
            R.color.reddish
        } else {
            R.color.very_light_grey
        }

        binding.viewLine.setBackgroundColor(
            ContextCompat.getColor(
                itemView.context,
                backgroundColor
            )
        )
        when {
            data.isError && data.value == null -> {
                binding.textError.apply {
                    text = itemView.context.getString(
                        R.string.text_can_not_empty,
                        data.jsonSchema.title
                    )
                    setVisible(data.isError)
                }
            }

            data.isError && data.value != null -> {
                binding.textError.apply {
                    text = data.errorValue
                    setVisible(data.errorValue != null)
                }
            }

            else -> {
                binding.textError.apply {
                    setVisible(false)
                }
            }
        }
    }
}
