/*
 * Commits the date held in tempCalendar and ignores its own argument. It clears the error state
 * and passes the date to the date callback in the fixed SIMPLE_DATE pattern. It then stores the
 * same date in mDate, formatted with previewPattern for display.
 */
package com.brirotec.app.presentation.component.atom

import androidx.compose.runtime.MutableState
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import java.util.Calendar

internal class BrirotecCalendarBrirotecCalendarClosure1x1x1(
  private val error: MutableState<String?>,
  private val tempCalendar: Calendar,
  private val date: (String) -> Unit,
  private val mDate: MutableState<String>,
  private val previewPattern: String
) : Function1<Any, Unit> {
  operator override fun invoke(it: Any) {
                    error.value = null
                    // The callback always gets SIMPLE_DATE while mDate uses the caller's pattern,
                    // so the two values can differ in format.
                    date(DateHelper.convertDateToString(tempCalendar.time,
                        DatePattern.SIMPLE_DATE
                    ))
                    mDate.value = DateHelper.convertDateToString(tempCalendar.time,previewPattern,false)
                }
}
