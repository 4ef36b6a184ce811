/*
 * Renders a date-range form field whose value this holder writes to the model as a JSON array of
 * two dates in the simple date pattern. bind parses that value back into start and end
 * milliseconds to preselect the Material range picker and to show the formatted range, or shows
 * the placeholder when there is no valid pair. Picking a range stores a new array, clears the
 * stored error, repaints the enabled state and message, and notifies the listener.
 */
package com.brirotec.dynamicforms.viewholder.form

import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.Gson
import com.brirotec.dynamicforms.R
import com.brirotec.dynamicforms.adapter.form.DynamicViewHolderListener
import com.brirotec.dynamicforms.base.AbstractViewHolder
import com.brirotec.dynamicforms.base.BaseViewHolderModel
import com.brirotec.dynamicforms.databinding.MoleculeFormDateRangePickerV2Binding
import com.brirotec.shared.commons.extensions.setRequired
import com.brirotec.shared.commons.extensions.toFormat
import com.brirotec.shared.commons.extensions.toListString
import com.brirotec.shared.commons.helper.DateHelper
import com.brirotec.shared.commons.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.shared.components.extensions.setVisible
import android.view.LayoutInflater
import android.view.ViewGroup

class DateRangeViewHolder(
    val binding: MoleculeFormDateRangePickerV2Binding,
    val listener: DynamicViewHolderListener,
    val fragmentManager: FragmentManager
) : AbstractViewHolder<BaseViewHolderModel>(binding.root) {

    /**
     * Help text from the latest bind. setError(String?) shows it whenever there is no error, so
     * bind assigns it before its own call to setError.
     */
    private var desc: String? = null

    override fun bind(model: BaseViewHolderModel) {
        desc = model.component.help

        val materialDateRangePicker = MaterialDatePicker.Builder.dateRangePicker()
            .setSelection(getValueDate(model.newValue))
            .build()

        with(binding) {
            textTitle.text = model.component.title
            textTitle.setRequired(isRequired = model.component.isRequired)

            // A value that parses to two timestamps is shown as "start - end", each in the DATE
            // pattern; null, or a value not yielding exactly two entries, shows the placeholder.
            getValueDate(model.newValue)
                ?.let { setDate("${it.first.toFormat(DatePattern.DATE.pattern)} - ${it.second.toFormat(DatePattern.DATE.pattern)}") }
                ?: run { setHint(model.component.placeholder) }

            llDateRangeContainer.setOnClickListener {
                materialDateRangePicker.show(fragmentManager, materialDateRangePicker.javaClass.simpleName)

                materialDateRangePicker.addOnPositiveButtonClickListener {
                    val start = it.first.toFormat(DatePattern.DATE.pattern)
                    val end = it.second.toFormat(DatePattern.DATE.pattern)
                    setDate("$start - $end")

                    // Both ends are reformatted in the SIMPLE_DATE pattern and serialized by Gson
                    // into a two-element JSON array, the shape getValueDate reads back on the next
                    // bind.
                    listOf(it.first, it.second)
                        .map { date -> date.toFormat(DatePattern.SIMPLE_DATE.pattern) }
                        .run { Gson().toJson(this) }
                        .run {
                            // errorValue is cleared before the new value is stored, then
                            // setError(model) repaints from provideError.
                            model.errorValue = null
                            model.newValue = this
                            setError(model)
                        }
                    // Decisive components request a conditional re-render from the listener; all
                    // others report a plain data change.
                    if (model.component.isDecisiveRender) listener.onConditionalRenderChanged()
                    else listener.onDataChanged()
                }
                materialDateRangePicker.addOnNegativeButtonClickListener {

                }
                materialDateRangePicker.addOnCancelListener {

                }
                materialDateRangePicker.addOnDismissListener {

                }
            }
            // Runs on every bind so a recycled row takes this model's enabled state and message
            // rather than the previous row's.
            setError(model)
        }
    }

    private fun setError(model: BaseViewHolderModel) {
        with(binding) {
            setEnableView(model.component.isEnable)
            setError(model.provideError())
        }
    }

    /**
     * A disabled container no longer fires its click listener, so the picker cannot be opened, and
     * the value background turns grey.
     */
    private fun setEnableView(isEnabled: Boolean) {
        with(binding) {
            llDateRangeContainer.isEnabled = isEnabled

            val color = if (isEnabled) R.color.white else R.color.very_light_grey
            viewValue.setBackgroundColor(ContextCompat.getColor(root.context, color))
        }
    }

    /**
     * A null or empty error shows the help text in grey, hidden when there is none, with the
     * normal divider; any other error colours both text and divider.
     */
    fun setError(error: String?) {
        with(binding) {
            if (error.isNullOrEmpty()) {
                textError.text = desc
                textError.setVisible(!desc.isNullOrEmpty())
                textError.setTextColor(ContextCompat.getColor(root.context, R.color.cool_grey))
                viewDivider.setBackgroundColor(ContextCompat.getColor(root.context, R.color.divider))
            } else {
                textError.setVisible(true)
                textError.text = error
                textError.setTextColor(ContextCompat.getColor(root.context, R.color.reddish))
                viewDivider.setBackgroundColor(ContextCompat.getColor(root.context, R.color.reddish))
            }
        }
    }

    /**
     * Returns null for a null value or one whose string does not split into exactly two entries;
     * otherwise each entry is parsed with the SIMPLE_DATE response pattern and converted to epoch
     * milliseconds.
     */
    private fun getValueDate(value: Any?): Pair<Long, Long>? {
        if (value == null) return null

        return value.toString()
            .toListString()
            .takeIf { it.size == 2 }
            ?.let {
                val pair = Pair(
                    DateHelper.convertResponseTimeToDate(it[0], ResponsePattern.SIMPLE_DATE).time,
                    DateHelper.convertResponseTimeToDate(it[1], ResponsePattern.SIMPLE_DATE).time
                )
                pair
            }
    }

    /**
     * Placeholder text uses the same grey as help text; setDate switches this view to the value
     * colour.
     */
    private fun setHint(hint: String?) {
        with(binding.textValue) {
            text = hint
            setTextColor(ContextCompat.getColor(context, R.color.cool_grey))
        }
    }

    fun setDate(date: String) {
        with(binding.textValue) {
            text = date
            setTextColor(ContextCompat.getColor(context, R.color.gun_metal))
        }
    }

    companion object {
        fun create(
            viewGroup: ViewGroup,
            listener: DynamicViewHolderListener,
            fragmentManager: FragmentManager
        ): DateRangeViewHolder {
            val binding =
                MoleculeFormDateRangePickerV2Binding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            return DateRangeViewHolder(binding, listener, fragmentManager)
        }
    }
}
