/*
 * Compose-stable value bundling a dialog's title, description and drawable resource id.
 */
package com.brirotec.app.presentation.page.attendance_report

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable

@Stable
data class AttendanceReportDialog(
    val title:String,
    val description:String,
    @DrawableRes val drawable:Int
)
