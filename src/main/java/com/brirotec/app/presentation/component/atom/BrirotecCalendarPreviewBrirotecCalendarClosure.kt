/*
 * Single-string callback that ignores its argument and does nothing.
 */
package com.brirotec.app.presentation.component.atom

internal object BrirotecCalendarPreviewBrirotecCalendarClosure :
    Function1<String, Unit> {
  operator override fun invoke(it: String) {}
}
