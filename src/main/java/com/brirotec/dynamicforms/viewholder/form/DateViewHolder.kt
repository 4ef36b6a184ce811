/*
 * Binds a single date or time form field to a custom calendar widget, copying title, placeholder,
 * help, required and enabled flags from the component. The widget name picks the calendar type,
 * and the type picks the response pattern. That one pattern is used both to parse the stored value
 * for display and to format a chosen date back into the model.
 */
package com.brirotec.dynamicforms.viewholder.form

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brirotec.dynamicforms.base.AbstractViewHolder
import com.brirotec.dynamicforms.base.BaseViewHolderModel
import com.brirotec.dynamicforms.databinding.MoleculeFormDatePicker2V2Binding
import com.brirotec.dynamicforms.widget.BrirotecCalendar.BrirotecCalendarType
import com.brirotec.shared.commons.helper.DateHelper
import com.brirotec.app.core.common.helper.ResponsePattern

class DateViewHolder(val binding: MoleculeFormDatePicker2V2Binding) : AbstractViewHolder<BaseViewHolderModel>(binding.root) {
    override fun bind(model: BaseViewHolderModel) {
        with(binding) {
            etBirthday.hint = model.component.placeholder.orEmpty()
            etBirthday.title = model.component.title
            etBirthday.isRequired = model.component.isRequired
            etBirthday.setEnabled(model.component.isEnable)
            etBirthday.tempDesc = model.component.help.orEmpty()

            // Only "date" selects the date calendar; "time" and any other widget name fall back to
            // time without seconds.
            val type: BrirotecCalendarType = when (model.component.widget) {
                "date" -> BrirotecCalendarType.Date
                "time" -> BrirotecCalendarType.TimeWithoutSeconds
                else -> BrirotecCalendarType.TimeWithoutSeconds
            }

            etBirthday.setCalendarType(type)

            // Example: a "date" widget reads and writes its value with SIMPLE_DATE, while a "time"
            // widget uses TIME_FULL_OFFSET.
            val pattern: ResponsePattern = when (type) {
                BrirotecCalendarType.Date -> ResponsePattern.SIMPLE_DATE
                BrirotecCalendarType.Time -> ResponsePattern.TIME
                BrirotecCalendarType.TimeWithoutSeconds -> ResponsePattern.TIME_FULL_OFFSET
                BrirotecCalendarType.DateTime -> ResponsePattern.SIMPLE_SECOND_TIME_ZONE
            }

            val date = model.newValue?.let { value -> DateHelper.convertResponseTimeToDate(value.toString(), pattern) }
            etBirthday.setCalendar(date)

            // A chosen date clears errorValue and is stored as a string in the same pattern, and
            // then the widget's error is refreshed.
            etBirthday.onChooseDate = { date ->
                model.errorValue = null
                model.newValue = DateHelper.convertDateToString(date, pattern.pattern)
                etBirthday.setError(model.provideError())
            }
            etBirthday.setError(model.provideError())
        }
    }

    companion object {
        fun create(viewGroup: ViewGroup): DateViewHolder {
            val binding = MoleculeFormDatePicker2V2Binding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            return DateViewHolder(binding)
        }
    }
}
