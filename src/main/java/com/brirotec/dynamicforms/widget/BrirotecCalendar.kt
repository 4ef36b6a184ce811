/*
 * A form widget that shows a titled date, time or date-time value and lets the user pick it
 * through a DateTimePickerDialog. Picker callbacks edit tempCalendar in place, then setValue
 * points calendar at that same object, formats it with previewPattern into value and calls
 * setPreview, which shows value or falls back to hint. calendarType decides which picker steps run
 * on click and, through setPreviewPattern, the display pattern and the icon. isFill and setError
 * write to the error line and divider, and resetError restores the tempDesc description in neutral
 * colours.
 */
package com.brirotec.dynamicforms.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import coil.imageLoader
import coil.request.ImageRequest
import com.brirotec.dynamicforms.databinding.WidgetBrirotecCalendarV2Binding
import com.brirotec.shared.commons.extensions.setRequired
import com.brirotec.shared.commons.helper.DateHelper
import com.brirotec.shared.commons.helper.DatePattern
import com.brirotec.shared.components.R
import com.brirotec.shared.components.dialog.DateTimePickerDialog
import com.brirotec.shared.components.extensions.setVisible
import java.util.Calendar
import java.util.Date

class BrirotecCalendar @JvmOverloads constructor(
    context: Context, private val attrs: AttributeSet
) : LinearLayout(context, attrs) {
    /**
     * Inflated with attachToParent true, so the layout becomes this view's child, and the getters
     * below read from it on each access.
     */
    private val viewBinding = WidgetBrirotecCalendarV2Binding.inflate(LayoutInflater.from(context), this, true)

    private val mView: View
        get() = viewBinding.root

    private val textTitle: TextView
        get() = viewBinding.textTitle

    private val textValue: TextView
        get() = viewBinding.textValue

    private val imageCalender: ImageView
        get() = viewBinding.imageCalender

    private val textError: TextView
        get() = viewBinding.textError

    private val viewValue: LinearLayout
        get() = viewBinding.viewValue

    private val viewDivider: View
        get() = viewBinding.viewDivider

    /**
     * Null until setValue runs, so getValue, getDate and getCalendar return null before any pick
     * or setCalendar call.
     */
    private var calendar: Calendar? = null

    /**
     * The click handler and setPreviewPattern compare against the plain numbers 2 and 3, which
     * match Time and TimeWithoutSeconds.
     */
    internal var calendarType: Int = BrirotecCalendarType.DateTime.value // 0=default with date and time, 1= date, 2= time

    var hint: String = ""
        set(value) {
            field = value
            setPreview()
        }

    /**
     * The setter keeps no backing field, so the getter reads the label text back, and an empty
     * title hides the label.
     */
    var title: String
        set(value) {
            if (value.isEmpty()) {
                textTitle.setVisible(false)
            } else {
                textTitle.setVisible(true)
                textTitle.text = value
                if (isRequired) {
                    textTitle.setRequired()
                }
            }
        }
        get() = textTitle.text.toString()

    /**
     * Each assignment passes the new flag to the label's setRequired extension, so the label
     * follows both true and false.
     */
    var isRequired = false
        get() = field
        set(value) {
            field = value
            textTitle.setRequired(isRequired = value)
        }

    private var value: String = ""

    /**
     * Formats with DatePattern.SIMPLE_DATE whatever calendarType or previewPattern is, so the
     * returned string can differ from the text on screen.
     */
    fun getValue(): String? {
        calendar?.let {
            it.time?.let { newTime ->
                return DateHelper.convertDateToString(newTime, DatePattern.SIMPLE_DATE)
            }
        }

        return null
    }

    fun getCalendar(): Calendar? {
        return this.calendar
    }

    /**
     * Replaced by setPreviewPattern each time calendarType is applied.
     */
    private var previewPattern = "dd MMMM yyyy"

    var tempDesc: String = ""
        set(value) {
            field = value
            setRequired()
        }

    var onChooseDate: ((Date) -> Unit)? = null
    internal val picker: DateTimePickerDialog = DateTimePickerDialog(context)

    /**
     * Starts at the moment the widget is built, and the pickers edit this object in place.
     */
    internal var tempCalendar: Calendar = Calendar.getInstance()

    init {
        // The value text view takes the same id as this widget.
        if (id != View.NO_ID) {
            textValue.id = id
        }

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.BrirotecCalendar, 0, 0)
        a.getString(R.styleable.BrirotecCalendar_calendarHint)?.let { aHint ->
            this.hint = aHint
            setPreview()
        }
        // A preset value is shown as written and is never parsed into calendar, so getDate stays
        // null until a pick or setCalendar call.
        a.getString(R.styleable.BrirotecCalendar_calendarValue)?.let { aValue ->
            this.value = aValue
            setPreview()
        }
        a.getString(R.styleable.BrirotecCalendar_calendarTitle)?.let {
            textTitle.text = it
            setRequired()
        }
        a.getString(R.styleable.BrirotecCalendar_calendarDesc)?.let {
            this.tempDesc = it
            textError.text = it
            textError.setVisible(it.isNotEmpty())
        }
        isRequired = a.getBoolean(R.styleable.BrirotecCalendar_calendarIsRequired, false)
        if (isRequired) textTitle.setRequired()

        // calendarType is read before the previewPattern attribute, so an explicit pattern
        // overrides the default that setPreviewPattern picks for the type.
        calendarType = a.getInt(R.styleable.BrirotecCalendar_calendarType, BrirotecCalendarType.DateTime.value)
        setPreviewPattern()

        a.getString(R.styleable.BrirotecCalendar_previewPattern)?.let {
            this.previewPattern = it
        }

        // Each branch ends in setValue, so the text and calendar change only after the user
        // confirms a picker.
        viewValue.setOnClickListener {
            when (calendarType) {
                2 -> { // Time
                    picker.setValueOfTime(tempCalendar) {
                        setValue()
                        onChooseDate?.invoke(tempCalendar.time)
                    }
                }
                // Seconds are cleared after setValue, and calendar refers to the same object, so a
                // pick of 14:30:45 shows 14:30 and reaches onChooseDate as 14:30:00.
                3 -> { // Time Without Seconds
                    picker.setValueOfTime(tempCalendar) {
                        setValue()
                        tempCalendar.set(Calendar.SECOND, 0)
                        onChooseDate?.invoke(tempCalendar.time)
                    }
                }
                BrirotecCalendarType.Date.value -> { // date
                    picker.setValueOfDate(tempCalendar) {
                        setValue()
                        onChooseDate?.invoke(tempCalendar.time)
                    }
                }
                else -> {
                    // DateTime and any unknown type open the time picker only after the date is
                    // confirmed, and both edit the same tempCalendar.
                    picker.setValueOfDate(tempCalendar) {
                        picker.setValueOfTime(tempCalendar) {
                            setValue()
                            onChooseDate?.invoke(tempCalendar.time)
                        }
                    }
                }
            }
        }
    }

    fun getDate(): Date? {
        return calendar?.time
    }

    fun setCalendar(date: Date?) {
        if (date != null) {
            val cal = Calendar.getInstance()
            cal.time = date
            this.setCalendar(cal)
        } else {
            // Only the text is cleared, so the hint shows again while calendar keeps its previous
            // value.
            value = ""
            setPreview()
        }
    }

    /**
     * The given Calendar is stored without copying, so later changes to it by the caller or the
     * picker show up in getDate.
     */
    fun setCalendar(calendar: Calendar) {
        this.tempCalendar = calendar
        setValue()
    }

    /**
     * Clears any error first, so a new pick restores the description text under the field.
     */
    internal fun setValue() {
        resetError()
        calendar = tempCalendar
        calendar?.let { cal ->
            cal.time?.let { newTime ->
                value = DateHelper.convertDateToString(newTime, previewPattern, false)
                setPreview()
            }
        }
    }

    private fun setRequired() {
        if (isRequired) textTitle.setRequired()
    }

    private fun setPreview() {
        // A filled value is drawn in the darker colour, while the hint fallback uses the grey one.
        val titleColor = if (this.value.isNotEmpty()) R.color.gun_metal else R.color.cool_grey

        val showedValue = this.value.ifEmpty { this.hint }

        textValue.text = showedValue
        textValue.setTextColor(ContextCompat.getColor(context, titleColor))
    }

    private fun resetError() {
        textError.text = this.tempDesc
        textError.setVisible(this.tempDesc.isNotEmpty())
        textError.setTextColor(ContextCompat.getColor(context, R.color.cool_grey))
        viewDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.divider))
    }

    /**
     * Optional fields always pass, and required fields pass only when value is non-empty; on
     * failure the row is focused and the empty-field error is shown.
     */
    fun isFill(): Boolean {
        if (isRequired) {
            if (this.value.isEmpty()) {
                viewValue.requestFocus()
                setError(context.getString(R.string.text_field_can_not_empty))
            }

            if (this.value.isNotEmpty()) return true
            else return false
        }
        return true
    }

    /**
     * A null message clears the error through resetError instead of showing one.
     */
    fun setError(message: String?) {
        message?.let {
            textError.setVisible(true)
            textError.text = it
            textError.setTextColor(ContextCompat.getColor(context, R.color.reddish))
            viewDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.reddish))
        } ?: resetError()
    }

    override fun setEnabled(enabled: Boolean) {
        // Only the value row is enabled or disabled, and it gets a light grey background while
        // off.
        viewValue.isEnabled = enabled
        if (!enabled) viewValue.setBackgroundColor(ContextCompat.getColor(context, R.color.very_light_grey))
        else viewValue.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
    }

    sealed class BrirotecCalendarType(val value: Int) {
        object DateTime : BrirotecCalendarType(0)
        object Date : BrirotecCalendarType(1)
        object Time : BrirotecCalendarType(2)
        object TimeWithoutSeconds : BrirotecCalendarType(3)
    }

    /**
     * Also replaces any custom previewPattern, and setPreview only redraws the current text, so a
     * value already shown keeps its old format until the next setValue.
     */
    fun setCalendarType(calendarType: BrirotecCalendarType) {
        this.calendarType = calendarType.value
        setPreviewPattern()
        setPreview()
    }

    private fun setPreviewPattern() {
        this.previewPattern = when (calendarType) {
            2 -> { // Time with seconds
                "HH:mm:ss"
            }
            3 -> { // Time Without Seconds
                "HH:mm"
            }
            BrirotecCalendarType.Date.value -> { // date
                "dd MMMM yyyy"
            }
            else -> "dd MMMM yyyy, HH:mm"
        }

        // Both time types get the clock icon, and every other type gets the calendar icon.
        val imageToSet = if (calendarType == 2 || calendarType == 3) {
            R.drawable.ic_baseline_access_time_24
        } else {
            R.drawable.ic_icon_calendar
        }

        // Coil loads the drawable into the icon asynchronously through enqueue.
        val imageLoader = imageCalender.context.imageLoader
        val request = ImageRequest.Builder(imageCalender.context)
            .data(imageToSet)
            .target(imageCalender)
            .build()

        imageLoader.enqueue(request)
    }
}
