/*
 * Binds a date, time or date-time form field to a picker dialog, using one Calendar per holder as
 * the working value. bind fills the title, caption and preview text, then setCalendar loads the
 * stored value into the calendar so the picker opens on it. A click opens the dialog chosen by
 * uiWidget, and its callback runs setValue. setValue writes the calendar's time back into the
 * DynamicView twice: a display string into preview and a machine string into value.
 */
package com.brirotec.app.presentation.adapter.molecule

import androidx.core.content.ContextCompat
import com.brirotec.app.R
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.DynamicView
import com.brirotec.app.databinding.MoleculeFormDatePickerBinding
import com.brirotec.app.presentation.dialog.DateTimePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Deprecated("This class is only support for json schema V1, @since v2.7.0 This feature is no longer in maintenance", level = DeprecationLevel.WARNING)
class FormDatePickerViewHolder(val binding: MoleculeFormDatePickerBinding) :
    BaseMoleculeViewHolder(binding) {
    /**
     * Shared by every bind on this holder, so a recycled row keeps the previous calendar time
     * unless setCalendar resets it.
     */
    private val calendar = Calendar.getInstance()
    override fun bind(data: DynamicView) {
        super.bind(data)
        binding.textTitle.text = setTitle(data)
        // A new dialog is made on each bind, and the click lambdas below capture it along with
        // data.
        val dialog = DateTimePickerDialog(itemView.context)
        binding.frameAction.setOnClickListener {
            // Any uiWidget other than date or time, including null, chains the date dialog into
            // the time dialog and stores a full timestamp with a zone offset.
            when (data.uiSchemaRule.uiWidget) {
                "date" -> {
                    dialog.setValueOfDate(calendar) {
                        setValue(data, "yyyy-MM-dd")
                    }
                }

                "time" -> {
                    dialog.setValueOfTime(calendar) {
                        setValue(data, "HH:mm:ss")
                    }
                }

                else -> {
                    dialog.setValueOfDate(calendar) {
                        dialog.setValueOfTime(calendar) {
                            setValue(data, "yyyy-MM-dd'T'HH:mm:ssZ")
                        }
                    }
                }

            }
        }
        // preview is cast to String here; setCalendar below overwrites this text whenever value is
        // a String.
        if (data.preview != null) {
            binding.textValue.text = data.preview as String
        } else {
            binding.textValue.text = ""
        }
        setCalendar(data)
        binding.frameAction.isEnabled = data.isEnable
        setError(data)
        setCriteriaAction(binding.buttonHelp, data)
        binding.textCaption.text = data.jsonSchema.description
        binding.textCaption.setVisible(!data.jsonSchema.description.isNullOrEmpty())
    }

    /**
     * A String value is parsed into the calendar and the preview is regenerated from it. A null
     * value resets the calendar to now, and any other type leaves the calendar as it was.
     */
    private fun setCalendar(data: DynamicView) {
        if (data.value is String) {
            calendar.time = getDateFromValue(data.value as String) ?: Date()
            setPreview(data)
        } else if (data.value == null) {
            calendar.time = Date()
        }
    }

    /**
     * Tries the full timestamp pattern, then date-only, then time-only, in that order. The last
     * fallback returns the current time, so a value matching none of them shows as now. A
     * date-only string fails the first pattern because it lacks the 'T' time part, and parses
     * under the second.
     */
    private fun getDateFromValue(date: String): Date? {
        return try {
            (SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale("in")).parse(date))
        } catch (e: Exception) {
            try {
                (SimpleDateFormat("yyyy-MM-dd", Locale("in")).parse(date))
            } catch (e: Exception) {
                try {
                    (SimpleDateFormat("HH:mm:ss", Locale("in")).parse(date))
                } catch (e: Exception) {
                    Date()
                }
            }
        }
    }

    /**
     * The line turns reddish on error. A null value gets the can-not-empty message built from the
     * title, while a non-null value shows errorValue, which is hidden when it is null.
     */
    private fun setError(data: DynamicView) {
        val color = if (data.isError) {
            R.color.reddish
        } else {
            R.color.very_light_grey
        }
        binding.viewLine.setBackgroundColor(
            ContextCompat.getColor(
                itemView.context, color
            )
        )
        if (data.isError && data.value == null) {
            binding.textError.text = itemView.context.getString(
                R.string.text_can_not_empty, data.jsonSchema.title
            )
            binding.textError.setVisible(data.isError)
        } else if (data.isError && data.value != null) {
            binding.textError.text = data.errorValue
            binding.textError.setVisible(data.errorValue != null)
        } else {
            binding.textError.setVisible(false)
        }
    }

    /**
     * valuePattern decides the stored format, while setPreview picks the display format from
     * uiWidget on its own; both read the same calendar time.
     */
    fun setValue(data: DynamicView, valuePattern: String) {
        setPreview(data)
        data.value = DateHelper.convertDateToString(calendar.time, valuePattern)
    }

    /**
     * For display, date shows day, short month and year, time shows hours to seconds, and any
     * other widget joins both.
     */
    private fun setPreview(data: DynamicView) {
        val dateFormat = when (data.uiSchemaRule.uiWidget) {
            "date" -> {
                "dd MMM yyyy"
            }

            "time" -> {
                "HH:mm:ss"
            }

            else -> {
                "dd MMM yyyy HH:mm:ss"
            }

        }

        binding.textValue.requestFocus()
        val date = DateHelper.convertDateToString(calendar.time, dateFormat)
        binding.textValue.text = date
        data.preview = date
    }
}
