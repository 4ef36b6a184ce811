/*
 * Ignores its argument and asks picker to set the time on tempCalendar. The commit steps sit
 * inside the block passed to setValueOfTime. These steps clear the error, send the SIMPLE_DATE
 * text to the date callback and store the previewPattern text in mDate.
 */
package com.brirotec.app.presentation.component.atom

import androidx.compose.runtime.MutableState
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.presentation.dialog.DateTimePickerDialog
import java.util.Calendar

internal class BrirotecCalendarBrirotecCalendarClosure1x1x3(
  private val picker: DateTimePickerDialog,
  private val tempCalendar: Calendar,
  private val error: MutableState<String?>,
  private val date: (String) -> Unit,
  private val mDate: MutableState<String>,
  private val previewPattern: String
) : Function1<Any, Unit> {
  operator override fun invoke(it: Any) {
                    // Because the commit runs inside this block, whether and when it runs depends
                    // on the picker. When it runs, it reads tempCalendar at that moment.
                    picker.setValueOfTime(tempCalendar) {
                        error.value = null
                        date(DateHelper.convertDateToString(tempCalendar.time,
                            DatePattern.SIMPLE_DATE
                        ))
                        mDate.value = DateHelper.convertDateToString(tempCalendar.time,previewPattern,false)
                    }
                }
}
