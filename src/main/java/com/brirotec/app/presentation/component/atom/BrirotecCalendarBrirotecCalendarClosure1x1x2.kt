/*
 * Ignores its argument and commits tempCalendar's current date. The error is reset to null, the
 * date callback receives the SIMPLE_DATE text, and mDate receives the same moment formatted with
 * previewPattern. The callback and mDate can therefore hold the same date in different formats.
 */
package com.brirotec.app.presentation.component.atom

import androidx.compose.runtime.MutableState
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import java.util.Calendar

internal class BrirotecCalendarBrirotecCalendarClosure1x1x2(
  private val error: MutableState<String?>,
  private val tempCalendar: Calendar,
  private val date: (String) -> Unit,
  private val mDate: MutableState<String>,
  private val previewPattern: String
) : Function1<Any, Unit> {
  operator override fun invoke(it: Any) {
                        error.value = null
                        date(DateHelper.convertDateToString(tempCalendar.time,
                            DatePattern.SIMPLE_DATE
                        ))
                        mDate.value = DateHelper.convertDateToString(tempCalendar.time,previewPattern,false)
                    }
}
