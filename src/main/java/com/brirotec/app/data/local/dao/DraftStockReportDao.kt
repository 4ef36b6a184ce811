/*
 * Stores stock-report drafts in the same three layers as sales drafts: a draft_task_reports row, a
 * draft_task_stock_reports row found by draft_task_report_id, and SKU and new-SKU rows found by
 * draft_task_stock_report_id. Inserts replace rows on key conflict, and the two single-row puts
 * return the SQLite row id; each delete query clears one layer by its parent id.
 */
package com.brirotec.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brirotec.app.data.local.entity.DraftStockEntity
import com.brirotec.app.data.local.entity.DraftTaskReportEntity
import com.brirotec.app.data.local.entity.DraftTaskStockReportNewSkusEntity
import com.brirotec.app.data.local.entity.DraftTaskStockReportSkusEntity
import com.brirotec.app.data.local.entity.DraftTaskStockReportsEntity

@Dao
interface DraftStockReportDao {

    @Query("DELETE FROM draft_task_stock_report_new_skus WHERE draft_task_stock_report_id = :draftTaskStockReportId")
    suspend fun deleteDraftStockNewSkus(draftTaskStockReportId: Int)

    @Query("DELETE FROM draft_task_stock_report_skus WHERE draft_task_stock_report_id = :draftTaskStockReportId")
    suspend fun deleteDraftStockSkus(draftTaskStockReportId: Int)

    @Query("DELETE FROM draft_task_reports WHERE id = :draftId")
    suspend fun deleteDraft(draftId: Int)

    /**
     * LIMIT 1 yields at most one stock report per draft; null when the draft has none.
     */
    @Query("SELECT * FROM draft_task_stock_reports WHERE draft_task_report_id = :draftId LIMIT 1")
    suspend fun getDraftStock(draftId: Int): DraftStockEntity?

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putDraftReport(draftReport: DraftTaskReportEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putDraftStockNewSkus(items: List<DraftTaskStockReportNewSkusEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putDraftStockReport(draftStockReport: DraftTaskStockReportsEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putDraftStockSKus(items: List<DraftTaskStockReportSkusEntity>)

    /**
     * Only the supporting-data fields change, and supportingDataNotes lands in
     * supporting_data_links. An unknown id updates nothing and raises no error.
     */
    @Query("UPDATE draft_task_stock_reports SET supporting_data_file_images = :supportingDataFiles, supporting_data_file_images_notes = :supportingDataFilesNotes, supporting_data_references = :supportingDataReference, supporting_data_links = :supportingDataNotes WHERE id = :draftTaskStockReportId")
    suspend fun updateDraftStockReport(draftTaskStockReportId: Int, supportingDataFiles: String, supportingDataFilesNotes: String, supportingDataReference: String, supportingDataNotes: String)

}
