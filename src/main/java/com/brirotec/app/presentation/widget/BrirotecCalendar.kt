/*
 * Shows a titled, tappable date or time field that formats the chosen moment into a preview text,
 * with a hint, a required marker and an error line. XML attributes read in init set the hint,
 * value, title, error description, required flag, type and pattern. Tapping the value row opens
 * DateTimePickerDialog for a date, a time, or a date and then a time, depending on calendarType.
 * Every pick and every setCalendar call goes through setValue, which clears errors, publishes
 * tempCalendar as calendar and reformats the preview. isFill and setError drive the validation
 * state, and resetError restores the tempDesc text in grey.
 */
package com.brirotec.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.brirotec.app.R
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.extension.view.setRequired
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.databinding.WidgetBrirotecCalendarBinding
import com.brirotec.app.presentation.dialog.DateTimePickerDialog
import java.util.Calendar
import java.util.Date

@Deprecated("duplicate with :dynamicforms")
class BrirotecCalendar(context: Context, private val attrs: AttributeSet) :
    LinearLayout(context, attrs) {
  private val viewBinding =
      WidgetBrirotecCalendarBinding.inflate(LayoutInflater.from(context), this, true)

  private val rootLayout: View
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
   * Maps each picker mode to the Int stored in calendarType and read from kca_calendar_type. The
   * click handler and setPreviewPattern treat 0 and any unknown number as DateTime.
   */
  sealed class BrirotecCalendarType(val value: Int) {
    object DateTime : BrirotecCalendarType(0)

    object Date : BrirotecCalendarType(1)

    object Time : BrirotecCalendarType(2)

    object TimeWithoutSeconds : BrirotecCalendarType(3)
  }

  /**
   * Formatted preview of the chosen moment. An empty value makes setPreview show the hint and
   * makes isFill report a missing value.
   */
  private var value = ""
  var hint: String = ""
    set(value) {
      field = value
      setPreview()
    }
  private var previewPattern = "dd MMMM yyyy"
  internal var calendarType: Int = 0
  private val picker = DateTimePickerDialog(context)

  /**
   * Working calendar handed to the picker. setValue assigns this same object to calendar, so later
   * edits to it, such as zeroing the seconds, show through calendar and date.
   */
  private var tempCalendar: Calendar = Calendar.getInstance()
  var calendar: Calendar? = null
    private set

  val date: Date?
    get() = calendar?.time

  var onChooseDate: ((Date) -> Unit)? = null

  var isRequired: Boolean = false
    set(value) {
      field = value
      textTitle.setRequired(isRequired = value)
    }

  var tempDesc: String = ""
    set(value) {
      field = value
      setRequired()
    }

  init {
    // -1 is View.NO_ID, so an id given in the layout is copied onto the inner value text.
    if (this.id != -1) textValue.id = id
    init()
  }

  var title: String
    get() = textTitle.text.toString()
    set(value) {
      if (value.isEmpty()) textTitle.setVisible(false)
      else {
        textTitle.setText(value)
        textTitle.setVisible(true)
        if (isRequired) textTitle.setRequired()
      }
    }

  private fun init() {
    context.theme.obtainStyledAttributes(attrs, R.styleable.BrirotecCalendar, 0, 0).apply {
      getString(R.styleable.BrirotecCalendar_kca_hint)?.let {
        hint = it
        setPreview()
      }

      getString(R.styleable.BrirotecCalendar_kca_value)?.let {
        value = it
        setPreview()
      }

      getString(R.styleable.BrirotecCalendar_kca_title)?.let {
        textTitle.text = it
        setRequired()
      }

      getString(R.styleable.BrirotecCalendar_kca_text_error)?.let {
        tempDesc = it
        textError.text = it
        textError.setVisible(it.isNotEmpty())
      }

      getBoolean(R.styleable.BrirotecCalendar_kca_is_required, false).let {
        isRequired = it
        if (it) textTitle.setRequired()
      }

      getInt(R.styleable.BrirotecCalendar_kca_calendar_type, 0).let {
        calendarType = it
        setPreviewPattern()
      }

      // Read after the type so that a kca_datePattern attribute replaces the pattern
      // setPreviewPattern just chose. A later setCalendarType overwrites it again.
      getString(R.styleable.BrirotecCalendar_kca_datePattern)?.let { previewPattern = it }
    }

    viewValue.setOnClickListener {
      when (calendarType) {
        BrirotecCalendarType.Date.value -> {
          // In date mode the callback publishes tempCalendar through setValue before notifying
          // onChooseDate.
          picker.setValueOfDate(tempCalendar) {
            setValue()
            onChooseDate?.invoke(tempCalendar.time)
          }
        }
        BrirotecCalendarType.Time.value,
        BrirotecCalendarType.TimeWithoutSeconds.value -> {
          picker.setValueOfTime(tempCalendar) {
            setValue()
            // Seconds are cleared after setValue, so the preview was formatted with them, but the
            // HH:mm pattern never shows them. The listener and calendar both see the zeroed time.
            if (calendarType == BrirotecCalendarType.TimeWithoutSeconds.value) {
              tempCalendar.set(Calendar.SECOND, 0)
            }
            onChooseDate?.invoke(tempCalendar.time)
          }
        }
        else -> {
          // DateTime and unknown types open the time picker only from the date picker's callback,
          // so the value and the listener update once, after both steps.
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

  private fun setPreviewPattern() {
    previewPattern =
        when (calendarType) {
          BrirotecCalendarType.Date.value -> "dd MMMM yyyy"
          BrirotecCalendarType.Time.value -> "HH:mm:ss"
          BrirotecCalendarType.TimeWithoutSeconds.value -> "HH:mm"
          else -> "dd MMMM yyyy, HH:mm"
        }

    val icon =
        when (calendarType) {
          BrirotecCalendarType.Time.value,
          BrirotecCalendarType.TimeWithoutSeconds.value -> R.drawable.ic_baseline_access_time_24
          else -> R.drawable.ic_icon_calendar
        }
    // Loads the icon asynchronously through Coil's shared loader: a clock for the two time modes,
    // a calendar otherwise.
    Coil.imageLoader(imageCalender.context).enqueue(
        ImageRequest.Builder(imageCalender.context).data(icon).target(imageCalender).build())
  }

  /**
   * Returns null until a calendar is set. It formats with DatePattern.SIMPLE_DATE, not
   * previewPattern, so the result can differ from the shown text.
   */
  fun getValue(): String? =
      calendar?.time?.let {
        DateHelper.convertDateToString(it, DatePattern.SIMPLE_DATE)
      }

  fun setCalendar(date: Date?) {
    // A non-null date is wrapped in a fresh Calendar and routed through setValue. Null blanks
    // value so the hint shows again.
    date?.let { it: Date -> setCalendar(Calendar.getInstance().also { cal -> cal.time = it }) }
        ?: run {
          this.value = ""
          setPreview()
        }
  }

  fun setCalendar(calendar: Calendar) {
    tempCalendar = calendar
    setValue()
  }

  internal fun setValue() {
    // Clears any red error state first, because a new value answers a failed isFill.
    this.resetError()
    this.calendar = tempCalendar
    this.value = DateHelper.convertDateToString(tempCalendar.time, previewPattern, false)
    setPreview()
  }

  private fun setRequired() {
    if (isRequired) textTitle.setRequired()
  }

  private fun setPreview() {
    // An empty value shows the hint in cool grey, and a set value is shown in gun metal.
    textValue.setText(if (value.isEmpty()) hint else value)
    textValue.setTextColor(
        ContextCompat.getColor(
            context, if (value.isEmpty()) R.color.cool_grey else R.color.gun_metal))
  }

  private fun resetError() {
    textError.text = tempDesc
    textError.setVisible(tempDesc.isNotEmpty())
    textError.setTextColor(ContextCompat.getColor(context, R.color.cool_grey))
    viewDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.divider))
  }

  /**
   * Only required fields can fail. An empty value then focuses the row, shows the can-not-be-empty
   * error and returns false.
   */
  fun isFill(): Boolean {
    if (isRequired) {
      if (value.isEmpty()) {
        viewValue.requestFocus()
        setError(context.getString(R.string.text_field_can_not_empty))
      }
      if (value.isNotEmpty()) return true
      return false
    }
    return true
  }

  fun setError(message: String?) {
    // A non-null message turns the error text and the divider reddish. Null falls back to
    // resetError.
    message?.let {
      textError.setVisible(true)
      textError.text = it
      textError.setTextColor(ContextCompat.getColor(context, R.color.reddish))
      viewDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.reddish))
    } ?: run { resetError() }
  }

  override fun setEnabled(enabled: Boolean) {
    // Only the value row is toggled, so taps stop opening the picker while disabled. The row turns
    // very light grey, or transparent again when enabled.
    viewValue.isEnabled = enabled
    if (!enabled) {

      viewValue.setBackgroundColor(ContextCompat.getColor(context, R.color.very_light_grey))
    } else {
      viewValue.setBackgroundColor(
          ContextCompat.getColor(context, android.R.color.transparent))
    }
  }

  fun setCalendarType(calendarType: BrirotecCalendarType) {
    this.calendarType = calendarType.value
    // Recomputes the pattern and icon, then redraws the existing value text. The value itself is
    // not reformatted until the next setValue.
    setPreviewPattern()
    setPreview()
  }
}
