/*
 * Shows a form field read-only as a title and one line of text. `bind` sets the title and required
 * mark, then `getValue` picks a formatter from the component's widget string. Choice widgets turn
 * stored consts into option titles. Date widgets reformat the stored string through DateHelper,
 * and any other widget prints the value's text. A null value shows "-" before any formatter runs.
 */
package com.brirotec.app.core.common.dynamic_view.view_holder.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.brirotec.app.R
import com.brirotec.app.core.common.dynamic_view.base.AbstractViewHolder
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.core.extension.data_type.toListString
import com.brirotec.app.core.extension.view.setRequired
import com.brirotec.app.data.remote.model.DataPointType
import com.brirotec.app.databinding.WidgetCustomLabelTextBinding

@Deprecated("duplicate with :dynamicforms")
class TextReadOnlyViewHolder(
    val binding: WidgetCustomLabelTextBinding
) : AbstractViewHolder<TextReadOnlyViewHolderModel>(binding.root) {

    companion object {
        @LayoutRes
        val LAYOUT = R.layout.widget_custom_label_text_v2

        fun create(viewGroup: ViewGroup): TextReadOnlyViewHolder {
            val binding = WidgetCustomLabelTextBinding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )
            return TextReadOnlyViewHolder(binding)
        }
    }

    override fun bind(model: TextReadOnlyViewHolderModel) {
        binding.tvTitle.text = model.componentModel.title
        binding.tvTitle.setRequired(isRequired = model.componentModel.isRequired)
        binding.tvValue.text = getValue(model)
    }

    private fun getValue(element: TextReadOnlyViewHolderModel): String {
        // The null check comes first, so no formatter below ever gets a null value. Checkboxes,
        // select and select-multi share one path. Daterange is split into dates only when the type
        // equals the ARRAY type; otherwise it prints as plain text.
        return if (element.componentModel.value == null) "-" else when (element.componentModel.widget) {
            "checkboxes" -> getValueSelectionChoice(element)
            "select" -> getValueSelectionChoice(element)
            "select-multi" -> getValueSelectionChoice(element)
            "radio" -> getValueSingleChoice(element)
            "date" -> getValueDate(element)
            "datetime" -> getValueDateTime(element)

            "daterange" ->
                if (element.componentModel.type == DataPointType.ARRAY.value) {
                    getValueDateRange(element)
                } else {
                    element.componentModel.value.toString().toDashIfEmpty
                }
            else -> element.componentModel.value.toString().toDashIfEmpty
        }
    }

    private fun getValueSelectionChoice(element: TextReadOnlyViewHolderModel): String {
        // An ARRAY type means the value holds several consts matched against anyOf. Any other type
        // treats the value as one const matched against oneOf.
        return if (element.componentModel.type == DataPointType.ARRAY.value) {
            getValueMultipleChoice(element)
        } else {
            getValueSingleChoice(element)
        }
    }

    private fun getValueMultipleChoice(element: TextReadOnlyViewHolderModel): String {
        // Each stored value is matched to its anyOf option by const and shown by title, joined by
        // "," with no space, e.g. "A,B". A value with no matching option is skipped.
        val value = element.componentModel.value?.toString()?.toListString()?.mapNotNull {
            element.componentModel.anyOf?.firstOrNull { option ->
                option.const == it
            }
        }?.joinToString(",") {
            it.title
        }
        return value.toDashIfEmpty
    }

    private fun getValueDateRange(element: TextReadOnlyViewHolderModel): String {
        // Each list element is read with the SIMPLE_DATE response pattern and rewritten as
        // DATE_SIMPLE_MONTH. The results are joined by " - ", so two elements give "first -
        // second".
        val value = element.componentModel.value?.toString()?.toListString()?.joinToString(" - ") {
            DateHelper.convertResponseTimeToString(
                it, DatePattern.DATE_SIMPLE_MONTH, ResponsePattern.SIMPLE_DATE
            )
        }
        return value.toDashIfEmpty
    }

    private fun getValueSingleChoice(element: TextReadOnlyViewHolderModel): String {
        // A oneOf with no const equal to the value, or a null oneOf, gives "-".
        return element.componentModel.oneOf?.firstOrNull { it.const == element.componentModel.value }?.title ?: "-"
    }

    private fun getValueDate(element: TextReadOnlyViewHolderModel): String {
        return element.componentModel.value?.toString()?.let {
            DateHelper.convertResponseTimeToString(
                it, DatePattern.DATE_SIMPLE_MONTH, ResponsePattern.SIMPLE_DATE
            )
        }.toDashIfEmpty
    }

    private fun getValueDateTime(element: TextReadOnlyViewHolderModel): String {
        // Unlike the date case, no response pattern is passed here, only the DATE_TIME_MONTH
        // output pattern.
        return element.componentModel.value?.toString()?.let {
            DateHelper.convertResponseTimeToString(
                it, DatePattern.DATE_TIME_MONTH
            )
        }.toDashIfEmpty
    }
}
