/*
 * Persists a sales-report draft in three linked layers: a draft_task_reports row, a
 * draft_task_sales_reports row found by draft_task_report_id, and SKU and new-SKU rows found by
 * draft_task_sales_report_id. Inserts use REPLACE, and the two single-row puts return the SQLite
 * row id; the update queries patch fields in place, and each delete query clears one layer by its
 * parent id. REPLACE only overwrites rows whose keys collide, so the SKU delete queries are what
 * remove rows absent from a newly written list.
 */
package com.brirotec.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brirotec.app.data.local.entity.DraftSalesEntity
import com.brirotec.app.data.local.entity.DraftTaskReportEntity
import com.brirotec.app.data.local.entity.DraftTaskSalesReportNewSkusEntity
import com.brirotec.app.data.local.entity.DraftTaskSalesReportSkusEntity
import com.brirotec.app.data.local.entity.DraftTaskSalesReportsEntity

@Dao
interface DraftSalesReportDao {

    @Query("DELETE FROM draft_task_sales_report_new_skus WHERE draft_task_sales_report_id = :draftTaskSalesReportsId")
    suspend fun deleteDraftSalesNewSkus(draftTaskSalesReportsId: Int)

    @Query("DELETE FROM draft_task_sales_report_skus WHERE draft_task_sales_report_id = :draftTaskSalesReportsId")
    suspend fun deleteDraftSalesSkus(draftTaskSalesReportsId: Int)

    /**
     * Deletes only the draft_task_reports row; the sales and SKU tables are not touched by this
     * query.
     */
    @Query("DELETE FROM draft_task_reports WHERE id = :draftId")
    suspend fun deleteDraft(draftId: Int)

    @Query("SELECT * FROM draft_task_sales_reports WHERE draft_task_report_id = :draftId LIMIT 1")
    suspend fun getDraftSales(draftId: Int): DraftSalesEntity?

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putDraftReport(draftReport: DraftTaskReportEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putDraftSalesNewSkus(items: List<DraftTaskSalesReportNewSkusEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putDraftSalesReport(draftSalesReport: DraftTaskSalesReportsEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putDraftSalesSKus(items: List<DraftTaskSalesReportSkusEntity>)

    @Query("UPDATE draft_task_reports SET draft_notes = :draftNotes, last_drafted_at = :lastDraftedAt WHERE id = :draftId")
    suspend fun updateDraftReport(draftId: Int, draftNotes: String, lastDraftedAt: String)

    /**
     * supportingDataNotes is written to supporting_data_links, and the other arguments map to the
     * similarly named columns. An unknown id changes nothing and raises no error.
     */
    @Query("UPDATE draft_task_sales_reports SET total_paid = :totalPaid, total_paid_notes = :totalPaidNotes, supporting_data_file_images = :supportingDataFiles, supporting_data_file_images_notes = :supportingDataFilesNotes, supporting_data_references = :supportingDataReference, supporting_data_links = :supportingDataNotes WHERE id = :id")
    suspend fun updateDraftSalesReport(
        id: Int,
        totalPaid: Double,
        totalPaidNotes: String,
        supportingDataFiles: String,
        supportingDataFilesNotes: String,
        supportingDataReference: String,
        supportingDataNotes: String
    )
}
