/*
 * Maps a task report summary response to a parcelable item holding a form id, title and submission
 * count, and builds instances from default values through createDummy.
 */
package com.brirotec.app.presentation.page.history.taskreport

import android.os.Parcelable
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.core.extension.data_type.toDefault
import com.brirotec.app.data.remote.model.task_report.TaskReportSummaryResponse
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the three constructor properties, so adding a
 * property also changes what is written to the parcel.
 */
@Parcelize
data class TaskReportSummaryItem(
    val id: String,
    val title : String,
    val sent : Int
) : Parcelable {

    companion object {

        /**
         * The item's id is the response's formId turned into text, so it names a form rather than
         * a single summary.
         */
        fun TaskReportSummaryResponse.toTaskReportSummaryItem() : TaskReportSummaryItem {
            return TaskReportSummaryItem(
                id = formId.toDefault().toString(),
                title = formTitle.toDashIfEmpty,
                sent = numberOfSubmissions.toDefault()
            )
        }

        fun createDummy(
            id: String = "0",
            title: String = "string",
            sent: Int = 0
        ): TaskReportSummaryItem {
            return TaskReportSummaryItem(
                id = id,
                title = title,
                sent = sent
            )
        }

    }

}
