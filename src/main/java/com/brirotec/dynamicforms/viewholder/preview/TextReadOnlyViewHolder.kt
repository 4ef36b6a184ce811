/*
 * Shows a form field's title and its stored value as read-only text, turning raw values into
 * readable labels. bind sets the title, the required marker and the value text through getValue.
 * getValue returns "-" for a null value and otherwise chooses a helper by widget name. Choice
 * widgets map stored consts to option titles from oneOf or anyOf, date widgets are reformatted by
 * DateHelper, and any other value is shown through toString.
 */
package com.brirotec.dynamicforms.viewholder.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brirotec.dynamicforms.R
import com.brirotec.dynamicforms.base.AbstractViewHolder
import com.brirotec.dynamicforms.databinding.WidgetCustomLabelTextV2Binding
import com.brirotec.dynamicforms.model.DataPointType
import com.brirotec.shared.commons.extensions.getToDashIfEmpty
import com.brirotec.shared.commons.extensions.setRequired
import com.brirotec.shared.commons.extensions.toListString
import com.brirotec.shared.commons.helper.DateHelper
import com.brirotec.shared.commons.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern

class TextReadOnlyViewHolder(val binding: WidgetCustomLabelTextV2Binding) :
    AbstractViewHolder<TextReadOnlyViewHolderModel>(binding.root) {
    companion object {
        val LAYOUT = R.layout.widget_custom_label_text_v2

        fun create(viewGroup: ViewGroup): TextReadOnlyViewHolder =
            TextReadOnlyViewHolder(
                WidgetCustomLabelTextV2Binding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
            )
    }

    override fun bind(model: TextReadOnlyViewHolderModel) {
        binding.run {
            tvTitle.text = model.componentModel.title
            tvTitle.setRequired(isRequired = model.componentModel.isRequired)
            tvValue.text = getValue(model)
        }
    }

    /**
     * "select", "select-multi" and "checkboxes" share getValueSelectionChoice, where the schema
     * type decides the branch, so a "select" with type array is read as multi-choice. "radio"
     * always takes the single-choice path.
     */
    private fun getValue(model: TextReadOnlyViewHolderModel): String {
        return model.componentModel.value?.let {
            when (model.componentModel.widget) {
                "select" -> {
                    getValueSelectionChoice(model)
                }
                "radio" -> {
                    getValueSingleChoice(model)
                }
                "select-multi" -> {
                    getValueSelectionChoice(model)
                }
                "checkboxes" -> {
                    getValueSelectionChoice(model)
                }
                "date" -> {
                    getValueDate(model)
                }
                "datetime" -> {
                    getValueDateTime(model)
                }
                "daterange" -> {
                    // A daterange is split and reformatted only when its type is array. Any other
                    // type is shown as its raw toString text.
                    if (model.componentModel.type == DataPointType.ARRAY.value) {
                        getValueDateRange(model)
                    } else {
                        (it.toString()).getToDashIfEmpty()
                    }
                }
                else -> (it.toString()).getToDashIfEmpty()
            }
        } ?: "-"
    }

    /**
     * An array type resolves titles from anyOf. Any other type resolves one title from oneOf.
     */
    private fun getValueSelectionChoice(model: TextReadOnlyViewHolderModel): String {
        return if (model.componentModel.type == DataPointType.ARRAY.value) {
            getValueMultipleChoice(model)
        } else {
            getValueSingleChoice(model)
        }
    }

    private fun getValueSingleChoice(model: TextReadOnlyViewHolderModel): String {
        // A null oneOf also yields "-", even when a value is stored.
        return model.componentModel.oneOf?.let { oneOf ->
            val value = model.componentModel.value
            // firstOrNull gives null when no option's const equals the value, so a stored value
            // missing from oneOf shows "-".
            oneOf.firstOrNull {
                it.const == value
            }?.title
        } ?: "-"
    }

    /**
     * The value is turned into a string, split by toListString, and each part is matched against
     * the anyOf consts. mapNotNull drops parts with no match, and the titles are joined with a
     * comma and no space, so matches titled "Red" and "Blue" give "Red,Blue".
     */
    private fun getValueMultipleChoice(model: TextReadOnlyViewHolderModel): String {
        return (model.componentModel.value?.toString()?.toListString()
            ?.mapNotNull { value ->
                model.componentModel.anyOf?.firstOrNull { any ->
                    any.const == value
                }
            }?.joinToString(",") { it.title }).getToDashIfEmpty()
    }

    /**
     * Each list element is parsed with SIMPLE_DATE and formatted with DATE_SIMPLE_MONTH. The
     * results are joined with " - ", so a two-element range reads "start - end".
     */
    private fun getValueDateRange(model: TextReadOnlyViewHolderModel): String {
        return (model.componentModel.value?.toString()?.toListString()
            ?.joinToString(" - ") {
                DateHelper.convertResponseTimeToString(
                    it,
                    DatePattern.DATE_SIMPLE_MONTH,
                    ResponsePattern.SIMPLE_DATE
                )
            }).getToDashIfEmpty()
    }

    private fun getValueDate(model: TextReadOnlyViewHolderModel): String {
        return (model.componentModel.value?.toString()?.let {
            DateHelper.convertResponseTimeToString(
                it,
                DatePattern.DATE_SIMPLE_MONTH,
                ResponsePattern.SIMPLE_DATE
            )
        }).getToDashIfEmpty()
    }

    /**
     * Unlike getValueDate, this passes no ResponsePattern, so parsing uses that overload's own
     * pattern. The output uses DATE_TIME_MONTH.
     */
    private fun getValueDateTime(model: TextReadOnlyViewHolderModel): String {
        return (model.componentModel.value?.toString()
            ?.let { DateHelper.convertResponseTimeToString(it, DatePattern.DATE_TIME_MONTH) }).getToDashIfEmpty()
    }
}
