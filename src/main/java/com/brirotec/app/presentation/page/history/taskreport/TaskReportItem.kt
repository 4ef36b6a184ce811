package com.brirotec.app.presentation.page.history.taskreport

import com.brirotec.app.core.extension.data_type.getDefault
import com.brirotec.app.core.extension.data_type.isNullOrDefault
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.data.remote.model.task_report.TaskReportResponse
import com.brirotec.app.domain.model.DigitalFormType
import com.brirotec.app.domain.model.DigitalFormType.Companion.orDefault
import com.brirotec.app.domain.model.DigitalFormType.Companion.toDigitalFormType
import com.brirotec.app.presentation.page.history.taskreport.TaskReportHistoryStatus.Companion.orUndefined
import com.brirotec.app.presentation.page.history.taskreport.TaskReportHistoryStatus.Companion.toTaskReportHistoryStatus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class TaskReportItem(
    val id: Int,
    val updatedAt: Date?,
    val title : String,
    val status : TaskReportHistoryStatus,
    val isBranch : Boolean,
    val formId: Int,
    val formType: DigitalFormType
) {

    companion object {

        /**
         * Maps a remote report to a UI item, replacing nulls with defaults so every field is
         * non-null except updatedAt.
         */
        fun TaskReportResponse.toTaskReportItem() : TaskReportItem {
            // The response's createdAt fills updatedAt. Fraction digits past the third are cut, so
            // six digits (microseconds) are read as milliseconds. The pattern needs a numeric zone
            // offset like +0700; a "Z" suffix or other shape fails to parse and yields null
            // instead of throwing. A new SimpleDateFormat is built per call since instances are
            // not thread-safe.
            val updatedAt = createdAt?.let { try { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ", Locale.getDefault()).parse(it.replace(Regex("(\\.\\d{3})\\d+"), "$1")) } catch (e: Exception) { null } }
            return TaskReportItem(
                id = getDefault(id),
                updatedAt = updatedAt,
                title = formTitle.toDashIfEmpty,
                status = status?.toTaskReportHistoryStatus().orUndefined(),
                isBranch = !branchId.isNullOrDefault(0),
                formId = getDefault(formId),
                formType = formType?.toDigitalFormType().orDefault()
            )
        }

        /**
         * Builds an item with fixed placeholder values for previews and tests.
         */
        fun createDummy(
            id: Int = 0,
            isBranch: Boolean = true,
            title: String = "formTitle",
            status: TaskReportHistoryStatus = "status".toTaskReportHistoryStatus(),
            updatedAt: Date? = null,
            formId: Int = 0,
            formType: DigitalFormType = DigitalFormType.Custom
        ): TaskReportItem {
            return TaskReportItem(
                isBranch = isBranch,
                id = id,
                title = title,
                status = status,
                updatedAt = updatedAt,
                formId = formId,
                formType = formType
            )
        }

    }

}
