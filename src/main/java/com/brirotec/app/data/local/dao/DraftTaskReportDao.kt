/*
 * Queries and maintains draft task reports, filtering on assignment_id and task_submission_id
 * (bound from parameters named agentId and branchId). It also purges drafts whose report_date is
 * older than a time-to-live.
 */
package com.brirotec.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brirotec.app.data.local.entity.DraftTaskReportEntity

@Dao
interface DraftTaskReportDao {

    @Query("SELECT COUNT(id) FROM draft_task_reports WHERE assignment_id = :agentId AND task_submission_id = :branchId")
    suspend fun getCountDraftTaskReports(agentId: Int, branchId: Int): Int

    @Query("SELECT * FROM draft_task_reports WHERE assignment_id = :agentId AND task_submission_id = :branchId")
    suspend fun getDraftTaskReports(agentId: Int, branchId: Int): List<DraftTaskReportEntity>

    /**
     * report_date is compared as an exact string, so the caller's format must match the stored
     * one.
     */
    @Query("SELECT * FROM draft_task_reports WHERE assignment_id = :agentId AND task_submission_id = :branchId AND report_date = :reportDate")
    suspend fun getDraftTaskReports(agentId: Int, branchId: Int, reportDate: String): List<DraftTaskReportEntity>

    @Query("SELECT * FROM draft_task_reports WHERE assignment_id = :agentId AND id = :draftId")
    suspend fun getDraftTaskReportSubmission(draftId: Int, agentId: Int): DraftTaskReportEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDraftTaskReport(entity: DraftTaskReportEntity)

    @Query("UPDATE draft_task_reports SET draft_notes = :draftNotes, answer_schema = :answerSchema, last_drafted_at = :lastDraftedAt, note_images = :noteImages WHERE id = :draftId")
    suspend fun updateDraftSubmission(draftId: Int, draftNotes: String, answerSchema: String, lastDraftedAt: String, noteImages: String)

    @Query("DELETE FROM draft_task_reports WHERE id = :draftId")
    suspend fun deleteDraft(draftId: Int)

    @Query("SELECT COUNT(id) FROM draft_task_reports")
    suspend fun getTotalDraftSaved(): Int

    /**
     * Room expands the collection into one bind argument per id; an empty collection matches no
     * rows.
     */
    @Query("DELETE FROM draft_task_reports WHERE id IN (:draftIds)")
    suspend fun deleteDrafts(draftIds: Collection<Int>)

    /**
     * strftime('%s') gives epoch seconds, which are scaled to milliseconds: with
     * currentTimeInMillis 1,000,000 and ttl 300,000, rows before 700,000 ms are deleted.
     * Unparseable dates yield NULL, and those rows are kept.
     */
    @Query("DELETE FROM draft_task_reports WHERE (strftime('%s', report_date) * 1000) < :currentTimeInMillis - (:ttl)")
    suspend fun deleteExpiredDraft(ttl: Long, currentTimeInMillis: Long)
}
