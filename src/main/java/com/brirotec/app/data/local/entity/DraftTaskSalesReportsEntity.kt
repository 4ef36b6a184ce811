/*
 * Room entity for the draft_task_sales_reports table, holding the paid total and supporting-data
 * fields of a draft, plus a companion factory that fills every column with defaults.
 */
package com.brirotec.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Among the text columns only total_paid_notes is non-null, so an insert must supply it, while all
 * four supporting_data fields may be null.
 */
@Entity(tableName = "draft_task_sales_reports")
data class DraftTaskSalesReportsEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val draft_task_report: Int,
    val total_paid: Double,
    val total_paid_notes: String,
    val supporting_data_files: String?,
    val supporting_data_files_notes: String?,
    val supporting_data_reference: String?,
    val supporting_data_notes: String?,
){
    companion object {
        /**
         * Maps camelCase parameters to the snake_case properties; called with no arguments it
         * gives id 0, total 0.0 and each text field set to its own column name.
         */
        fun dummy(
            id: Int = 0,
            draftTaskReport: Int = 0,
            totalPaid: Double = 0.0,
            totalPaidNotes: String = "total_paid_notes",
            supportingDataFiles: String? = "supporting_data_files",
            supportingDataFilesNotes: String? = "supporting_data_files_notes",
            supportingDataReference: String? = "supporting_data_reference",
            supportingDataNotes: String? = "supporting_data_notes"
        ) = DraftTaskSalesReportsEntity(
            id = id,
            draft_task_report = draftTaskReport,
            total_paid = totalPaid,
            total_paid_notes = totalPaidNotes,
            supporting_data_files = supportingDataFiles,
            supporting_data_files_notes = supportingDataFilesNotes,
            supporting_data_reference = supportingDataReference,
            supporting_data_notes = supportingDataNotes
        )
    }
}
