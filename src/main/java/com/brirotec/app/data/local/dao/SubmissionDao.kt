/*
 * Stores submission listings and details, questions, training, locally queued task and time
 * submissions with a status, per-item sync confirmation flags, and draft submissions. Listings are
 * filtered by category with LIKE and by status and assignment title, then sorted by endDate.
 * Queued submissions are read per agent or per assignment and can be observed as Flows that
 * re-emit whenever their table changes. Their status is updated in place, and they are deleted one
 * at a time or per agent. Drafts are scoped by assignmentInstanceId and assignmentId and are
 * purged once lastDraftedAt is older than a time-to-live.
 */
package com.brirotec.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomWarnings
import com.brirotec.app.data.local.entity.DraftSubmissionEntity
import com.brirotec.app.data.local.entity.PostSubmissionEntity
import com.brirotec.app.data.local.entity.PostTimeSubmissionEntity
import com.brirotec.app.data.local.entity.QuestionEntity
import com.brirotec.app.data.local.entity.SubmissionDetailEntity
import com.brirotec.app.data.local.entity.SubmissionEntity
import com.brirotec.app.data.local.entity.SynchronizedStatus
import com.brirotec.app.data.local.entity.TrainingEntity
import kotlinx.coroutines.flow.Flow

/**
 * Suppresses Room's warning for query results whose columns do not line up exactly with the
 * returned entity's fields.
 */
@SuppressWarnings(RoomWarnings.CURSOR_MISMATCH)
@Dao
interface SubmissionDao {

    /**
     * LIKE on category is case-insensitive for ASCII letters and honours % and _ wildcards passed
     * in; status must match exactly.
     */
    @Query(value = "SELECT * FROM Submission WHERE Category LIKE :category AND assignmentTitleId=:assignmentTitleId  and status =:status Order by endDate asc")
    suspend fun getSubmissionsWithCategory(
        category: String,
        status: String,
        assignmentTitleId: Int,
    ): List<SubmissionEntity>

    @Query(value = "SELECT * FROM Submission WHERE Category LIKE :category")
    suspend fun getSubmissionsWithCategory(category: String): List<SubmissionEntity>

    @Query(value = "SELECT * FROM Submission WHERE Category LIKE :category and status =:status Order by endDate asc")
    suspend fun getSubmissionsWithCategory(category: String, status: String): List<SubmissionEntity>

    /**
     * Uses the same LIKE matching, so a pattern argument can delete several categories at once.
     */
    @Query("DELETE FROM Submission where Category lIKE :category")
    suspend fun deleteSubmissions(category: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(submission: Array<SubmissionDetailEntity>)

    /**
     * Matches on the `key` column, not an id column, using submissionId.
     */
    @Query(value = "SELECT * FROM submissionDetail where `key` = :submissionId")
    suspend fun loadSubmissionById(submissionId: Int): SubmissionDetailEntity

    @Query(value = "SELECT * FROM submissionQuestion where id = :projectId")
    suspend fun loadQuestionById(projectId: Int): QuestionEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertQuestion(question: Array<QuestionEntity>)

    /**
     * Clears every row of submissionQuestion; the Submission table is cleared by the category
     * overload above.
     */
    @Query("DELETE FROM submissionQuestion")
    suspend fun deleteSubmissions()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTraining(training: Array<TrainingEntity>)

    @Query(value = "SELECT * FROM training where id = :projectId")
    suspend fun getTrainingById(projectId: Int): TrainingEntity

    @Query(value = "SELECT * FROM postSubmission where agentInstanceId = :agentId")
    suspend fun getTaskSubmissions(agentId: Int): List<PostSubmissionEntity>

    /**
     * Room re-runs this query and emits a new list each time postSubmission changes, until the
     * collector is cancelled.
     */
    @Query(value = "SELECT * FROM postSubmission where agentInstanceId = :agentId")
    fun streamTaskSubmission(agentId: Int): Flow<List<PostSubmissionEntity>>

    @Query(value = "SELECT * FROM postSubmission where assignmentId = :projectId")
    suspend fun getTaskSubmissionsByProject(projectId: Int): List<PostSubmissionEntity>

    /**
     * Only the status column changes; an unknown id updates no row.
     */
    @Query(value = "UPDATE postSubmission SET status = :status WHERE id = :id")
    suspend fun updateTaskSubmissionStatus(id: Long, status: String)

    @Query(value = "SELECT * FROM postSubmission where id = :id")
    suspend fun getTaskSubmission(id: Long): PostSubmissionEntity

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPostSubmission(submission: PostSubmissionEntity)

    /**
     * Removes all queued task submissions of one agent at once; deleteTaskSubmission removes a
     * single one by id.
     */
    @Query(value = "DELETE FROM postSubmission where agentInstanceId =:agentId")
    suspend fun deleteTaskSubmissions(agentId: Int)

    @Query(value = "DELETE FROM postSubmission where id =:id")
    suspend fun deleteTaskSubmission(id: Long)


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPostTimeSubmission(submission: PostTimeSubmissionEntity)

    @Query(value = "SELECT * FROM postTimeSubmission where agentInstanceId = :agentId")
    suspend fun getTimeSubmissions(agentId: Int): List<PostTimeSubmissionEntity>

    @Query(value = "UPDATE postTimeSubmission SET status = :status WHERE id = :id")
    suspend fun updateTimeSubmissionStatus(id: Long, status: String)

    @Query(value = "SELECT * FROM postTimeSubmission where assignmentId = :projectId")
    suspend fun getTimeSubmissionsByProject(projectId: Int): List<PostTimeSubmissionEntity>

    @Query(value = "DELETE FROM postTimeSubmission where agentInstanceId =:agentId")
    suspend fun deleteTimeSubmissions(agentId: Int)

    @Query(value = "DELETE FROM postTimeSubmission where id =:id")
    suspend fun deleteTimeSubmission(id: Long)

    @Query(value = "SELECT * FROM postTimeSubmission where agentInstanceId = :agentId")
    fun streamTimeSubmissions(agentId: Int): Flow<List<PostTimeSubmissionEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(submissions: List<SubmissionEntity>)

    /**
     * Narrower overload: both agentInstanceId and assignmentId must match.
     */
    @Query(value = "SELECT * FROM postTimeSubmission where agentInstanceId = :agentShiftId And assignmentId = :projectId")
    suspend fun getTimeSubmissionsByProject(projectId: Int, agentShiftId: Int): List<PostTimeSubmissionEntity>

    @Query(value = "SELECT * FROM draft_submissions where assignmentInstanceId = :agentId")
    suspend fun draftByAgentId(agentId: Int): List<DraftSubmissionEntity>

    @Query(value = "SELECT * FROM draft_submissions where assignmentId = :projectId And assignmentInstanceId = :agentId")
    suspend fun getDraftSubmissions(projectId: Int, agentId: Int): List<DraftSubmissionEntity>

    /**
     * Emits the rows whose is_confirm equals the argument and re-emits on each change to
     * synchronizedTimeTask.
     */
    @Query(value = "SELECT * FROM synchronizedTimeTask WHERE is_confirm = :isConfirm")
    fun getSynchronizedStatus(isConfirm: Boolean): Flow<List<SynchronizedStatus>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSynchronizedStatus(status: SynchronizedStatus)

    /**
     * There is no WHERE clause, so every row's is_confirm is set to the same value.
     */
    @Query("UPDATE synchronizedTimeTask SET is_confirm = :isConfirm")
    suspend fun updateAllSynchronizedStatus(isConfirm: Boolean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDraftSubmission(submissionEntity: DraftSubmissionEntity)

    /**
     * All three ids must match, so a draft of another agent or project is left in place.
     */
    @Query("DELETE FROM draft_submissions WHERE id = :draftId AND assignmentInstanceId = :agentId AND assignmentId = :projectId")
    suspend fun deleteDraftSubmission(draftId: Int, projectId: Int, agentId: Int)

    /**
     * Room expands draftIds into bind arguments; only the listed drafts belonging to agentId are
     * removed.
     */
    @Query("DELETE FROM draft_submissions WHERE id in (:draftIds) AND assignmentInstanceId = :agentId")
    suspend fun deleteDraftSubmissions(draftIds: List<Int>, agentId: Int)

    @Query("SELECT * FROM draft_submissions WHERE id = :draftId AND assignmentInstanceId = :agentId AND assignmentId = :projectId LIMIT 1")
    suspend fun getDraftSubmission(draftId: Int, projectId: Int, agentId: Int): DraftSubmissionEntity?

    @Query("UPDATE draft_submissions SET draftNotes = :draftNotes, answerSchema = :answerSchema, lastDraftedAt = :lastDraftedAt, map_file_id = :mapFilesId WHERE id = :draftId")
    suspend fun updateDraftSubmission(draftId: Int, draftNotes: String, answerSchema: String, lastDraftedAt: String, mapFilesId: String)

    /**
     * Counts drafts of every agent and project; getTotalDraft below narrows the count to one pair.
     */
    @Query("SELECT COUNT(id) FROM draft_submissions")
    suspend fun getTotalDraftSaved(): Int

    @Query("SELECT COUNT(id) FROM draft_submissions WHERE assignmentId = :projectId AND assignmentInstanceId = :agentId")
    suspend fun getTotalDraft(projectId: Int, agentId: Int): Int

    /**
     * Age is measured from lastDraftedAt in milliseconds: with currentTimeInMillis 5,000,000 and
     * ttl 1,000,000, drafts last saved before 4,000,000 ms are deleted. NULL or unparseable
     * timestamps are kept.
     */
    @Query("DELETE FROM draft_submissions WHERE (strftime('%s', lastDraftedAt) * 1000) < :currentTimeInMillis - (:ttl)")
    suspend fun deleteExpiredDraft(ttl: Long, currentTimeInMillis: Long)

}
