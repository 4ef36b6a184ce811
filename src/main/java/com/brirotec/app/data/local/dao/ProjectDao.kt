/*
 * Caches projects, their assignments, info links, per-key project counts and shifts in Room
 * tables, with reads filtered by type, id or key. Assignments are retired by setting isInActive to
 * 1 rather than being deleted, and the single-assignment lookup by agent skips such rows. Every
 * insert replaces rows on key conflict. getAssignments runs whatever SQL the caller builds, so its
 * result columns must fit AssignmentDataEntity.
 */
package com.brirotec.app.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.RoomWarnings
import androidx.sqlite.db.SupportSQLiteQuery
import com.brirotec.app.data.local.entity.AssignmentDataEntity
import com.brirotec.app.data.local.entity.AssignmentEntity
import com.brirotec.app.data.local.entity.MetaEntity
import com.brirotec.app.data.local.entity.ProjectCount
import com.brirotec.app.data.local.entity.ProjectEntity
import com.brirotec.app.data.local.entity.ShiftsEntity

@SuppressWarnings(RoomWarnings.CURSOR_MISMATCH)
@Dao
interface ProjectDao {

    /**
     * Room cannot check a raw query at compile time, so column or table errors surface only when
     * it runs.
     */
    @RawQuery
    suspend fun getAssignments(query: SupportSQLiteQuery): List<AssignmentDataEntity>

    /**
     * Soft delete: matching rows stay in the table, selected here by comparing agentIds with the
     * status argument.
     */
    @Query("UPDATE assignments set isInActive = 1 WHERE projectId = :projectId AND agentIds = :status")
    suspend fun deleteAssignment(projectId: Int, status: String)

    @Query("UPDATE assignments set isInActive = 1 WHERE projectId = :projectId AND type = :status")
    suspend fun deleteAssignments(projectId: Int, status: String)

    @Query("SELECT * FROM assignments WHERE projectId = :projectId AND type = :status")
    suspend fun getAssignmentById(projectId: Int, status: String): AssignmentEntity?


    @Query("SELECT * FROM assignments WHERE id = :assignmentId AND agentIds = :agentId AND isInActive = 0")
    suspend fun getAssignmentById(assignmentId: Int, agentId: Int): AssignmentDataEntity?

    @Query("DELETE FROM project")
    suspend fun deleteProjects()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(project: Array<ProjectEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg assignment: AssignmentEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(projects: List<ProjectEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProjectsInfo(meta: MetaEntity)

    /**
     * Both type and id must match; a project stored under another type returns null.
     */
    @Query(value = "SELECT * FROM project where Type = :type and id = :id")
    suspend fun loadProjectById(id: Int, type: String): ProjectEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(assignments: List<AssignmentDataEntity>)

    @Delete
    suspend fun delete(user: ProjectEntity)

    /**
     * Ordering by startDate depends on its stored form; ISO-style text or numeric values sort
     * chronologically.
     */
    @Query("SELECT * FROM project where Type = :type ORDER BY startDate asc")
    suspend fun getProjectsWithType(type: String): List<ProjectEntity>

    /**
     * LIKE matches case-insensitively for ASCII and treats % and _ in key as wildcards.
     */
    @Query(value = "SELECT * FROM infoLinks WHERE key LIKE :key")
    suspend fun loadProjectsInfoByKey(key: String): MetaEntity?

    @Query(value = "SELECT * FROM projectCount WHERE `key` = :key LIMIT 1")
    suspend fun getProjectCountByKey(key: String): ProjectCount?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(projectCount: ProjectCount)


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg project: ShiftsEntity)

    @Query(value = "SELECT * FROM shifts WHERE id_shift = :isoWeek AND id = :projectId LIMIT 1")
    suspend fun getShiftsById(projectId: Int, isoWeek: Int): ShiftsEntity
}
