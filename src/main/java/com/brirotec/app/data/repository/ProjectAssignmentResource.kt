/*
 * Caches one page of a project's assignments, filtered by status, optional search text and
 * optional heading, as NetworkBoundResource hooks. saveCallResults stores a header row keyed by
 * project id and status, plus one row per assignment tagged with the status. loadFromDb reads
 * those rows back and rebuilds the same Assignment shape. The header row is required: without it
 * the cached list is not returned.
 */
package com.brirotec.app.data.repository

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.brirotec.app.core.common.NetworkBoundResource
import com.brirotec.app.data.mapper.toDomain
import com.brirotec.app.data.mapper.toEntity
import com.brirotec.app.data.remote.model.Assignment

class ProjectAssignmentResource(
    private val skip: Int,
    private val repository: ProjectRepository,
    private val projectId: Int,
    private val status: String,
    private val query: String?,
    private val heading: String?
) :
    NetworkBoundResource<Assignment, Assignment>() {
    override suspend fun saveCallResults(items: Assignment) {
        repository.projectDao.run {
            // A skip of zero marks the first page, so cached rows for this project and status are
            // cleared before inserting. Later pages append to them.
            if (skip == 0) {
                deleteAssignment(projectId, status)
                deleteAssignments(projectId, status)
            }
            insert(
                items.toEntity().apply {
                    // Tagging the header with projectId and status lets
                    // getAssignmentById(projectId, status) in loadFromDb find it again.
                    this.projectId = this@ProjectAssignmentResource.projectId
                    this.status = this@ProjectAssignmentResource.status
                }
            )
            insert(
                items.data.map { assignment ->
                    assignment.toEntity().apply {
                        // The status must match the assignmentStatus filter in loadFromDb, or
                        // these rows would not be read back.
                        this.assignmentStatus = this@ProjectAssignmentResource.status
                    }
                }
            )
        }
    }

    override fun shouldFetch(
        data:
        Assignment?
    ): Boolean {
        // Fetches whenever a network is available, and also offline when nothing is cached.
        return repository.network.hasNetworkAvailable() || data == null
    }

    override suspend fun loadFromDb(): Assignment? {
        var queryString =
            "SELECT * FROM assignment WHERE "
        // User-supplied values are passed as bind arguments, not spliced into the SQL
        val args = mutableListOf<Any?>()
        if (query != null) {
            // A query of "pump" becomes "%pump%", bound once for each of the three LIKE
            // placeholders.
            val filter = "%$query%"
            queryString += "(heading LIKE ? OR description LIKE ? OR title LIKE ?) AND "
            args += filter
            args += filter
            args += filter
        }
        if (heading != null) {
            queryString += "heading = ? AND "
            args += heading
        }
        // projectId is an Int written straight into the SQL text, while status fills the last
        // placeholder, so it must be added to args last.
        queryString += "project_id = $projectId AND " +
                "assignmentStatus = ?"
        args += status
        val sqlQuery: SupportSQLiteQuery = SimpleSQLiteQuery(queryString, args.toTypedArray())

        val assignments = repository.projectDao.getAssignments(sqlQuery)

        // With no header row this returns null even if assignment rows exist.
        val assignment =
            repository.projectDao.getAssignmentById(projectId, status)?.toDomain()  ?: return null

        if (assignments.isNotEmpty()) {
            assignment.data = assignments.map { it.toDomain() }
        }

        return assignment
    }

    override suspend fun createCallAsync(): retrofit2.Response<Assignment> {
        return repository.projectAPI.getProjectAssignment(
            projectId = projectId,
            status = status,
            skip = skip,
            q = query,
            filter = "heading eq \"${heading}\"".takeIf { heading != null }
        )
    }

    override fun processResponse(response: Assignment): Assignment = response

    override fun offlineMode(): Boolean {
        return repository.network.isOfflineMode()
    }
}
