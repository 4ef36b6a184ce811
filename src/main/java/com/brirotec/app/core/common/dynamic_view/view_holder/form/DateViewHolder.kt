/*
 * Binds a form component model to a date or time picker. It copies the component's labels and
 * flags onto the widget and picks a calendar type from the component's widget string. One matching
 * pattern is used both to parse the stored value into the picker and to format a chosen date back
 * into the model, so a value written on a pick can be read again on the next bind. The error from
 * provideError is shown at the end of bind and again after every pick.
 */
package com.brirotec.app.core.common.dynamic_view.view_holder.form

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brirotec.app.core.common.dynamic_view.base.AbstractViewHolder
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.databinding.MoleculeFormDatePicker2Binding
import com.brirotec.app.presentation.widget.BrirotecCalendar

@Deprecated("duplicate with :dynamicforms")
class DateViewHolder(val binding: MoleculeFormDatePicker2Binding) :
    AbstractViewHolder<BaseViewHolderModel>(binding.root) {
    override fun bind(model: BaseViewHolderModel) {
        binding.etBirthday.hint = model.component.placeholder.orEmpty()
        binding.etBirthday.title = model.component.title
        binding.etBirthday.isRequired = model.component.isRequired
        binding.etBirthday.isEnabled = model.component.isEnable
        binding.etBirthday.tempDesc = model.component.help.orEmpty()

        // Only "date" gives a date picker; "time" and any other or null widget string fall back to
        // hours and minutes.
        val calendarType = when (model.component.widget) {
            "time" -> BrirotecCalendar.BrirotecCalendarType.TimeWithoutSeconds
            "date" -> BrirotecCalendar.BrirotecCalendarType.Date
            else -> BrirotecCalendar.BrirotecCalendarType.TimeWithoutSeconds
        }

        binding.etBirthday.setCalendarType(calendarType)
        val pattern = when (calendarType) {
            BrirotecCalendar.BrirotecCalendarType.Date -> ResponsePattern.SIMPLE_DATE
            BrirotecCalendar.BrirotecCalendarType.DateTime -> ResponsePattern.SIMPLE_SECOND_TIME_ZONE
            BrirotecCalendar.BrirotecCalendarType.Time -> ResponsePattern.TIME
            BrirotecCalendar.BrirotecCalendarType.TimeWithoutSeconds -> ResponsePattern.TIME_FULL_OFFSET
        }
        // A null value leaves the picker empty; any other value is turned to text and parsed with
        // the pattern chosen above.
        val convert = if (model.newValue != null) {
            DateHelper.convertResponseTimeToDate(model.newValue.toString(), pattern)
        } else {
            null
        }
        binding.etBirthday.setCalendar(convert)

        // The old error is cleared before the new value is set, so provideError judges only the
        // fresh value.
        binding.etBirthday.onChooseDate = {
            model.errorValue = null
            model.newValue = DateHelper.convertDateToString(
                value = it,
                pattern = pattern.pattern,
            )
            binding.etBirthday.setError(model.provideError())
        }

        binding.etBirthday.setError(model.provideError())
    }

    companion object {
        fun create(viewGroup: ViewGroup): DateViewHolder {
            val binding = MoleculeFormDatePicker2Binding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )
            return DateViewHolder(binding)
        }
    }
}
