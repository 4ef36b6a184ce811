/*
 * A parcelable record of one attendance date and its request status. It formats the raw response
 * timestamp into a display date and has a factory that builds instances with optional fields.
 */
package com.brirotec.app.presentation.page.history.submission.leave.detail

import android.os.Parcelable
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import kotlinx.parcelize.Parcelize

@Parcelize
data class AttendancesDetailUiModel(
    val attendanceDate: String?,
    val agentRequestStatus: String?
) : Parcelable {

    fun provideAttendanceDate(): String? {
        // Parses the stored text with the response pattern and reformats it with the simple month
        // pattern.
        return DateHelper.convertResponseTimeToString(
            attendanceDate.toString(),
            DatePattern.DATE_SIMPLE_MONTH,
            ResponsePattern.SIMPLE_SECOND_TIME_ZONE
        )
    }

    companion object {
        /**
         * Every argument defaults to null, so callers set only the fields they need.
         */
        fun provideDummy(
            attendanceDate: String? = null,
            agentRequestStatus: String? = null
        ): AttendancesDetailUiModel  = AttendancesDetailUiModel(
            attendanceDate = attendanceDate,
            agentRequestStatus = agentRequestStatus
        )
    }
}
