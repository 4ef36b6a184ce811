/*
 * Room entity for the draft_task_stock_reports table, keyed by id, holding an integer
 * draft_task_report and four nullable supporting-data text fields.
 */
package com.brirotec.app.data.local.entity

import androidx.annotation.Keep
import androidx.room.Entity

@Entity(tableName = "draft_task_stock_reports", primaryKeys = ["id"])
@Keep
data class DraftTaskStockReportsEntity(
	val id: Int = 0,
	val draft_task_report: Int,
	val supporting_data_files: String?,
	val supporting_data_files_notes: String?,
	val supporting_data_reference: String?,
	val supporting_data_notes: String?
) {
	companion object {
		/**
		 * Every text argument defaults to an empty string, not null, so dummy() with no arguments
		 * gives id 0, draft_task_report 0 and four empty strings.
		 */
		fun dummy(
			id: Int = 0,
			draft_task_report: Int = 0,
			supporting_data_files: String = "",
			supporting_data_files_notes: String = "",
			supporting_data_reference: String = "",
			supporting_data_notes: String = ""
		) = DraftTaskStockReportsEntity(
			id = id,
			draft_task_report = draft_task_report,
			supporting_data_files = supporting_data_files,
			supporting_data_files_notes = supporting_data_files_notes,
			supporting_data_reference = supporting_data_reference,
			supporting_data_notes = supporting_data_notes
		)
	}
}
