/*
 * Caches the paged project list and its totals under the key "projects", as NetworkBoundResource
 * hooks. saveCallResults writes project rows tagged with that type, a ProjectCount row and a meta
 * row stamped with the save time. loadFromDb reads all three back into one Projects object, newest
 * project first.
 */
package com.brirotec.app.data.repository

import com.brirotec.app.core.common.NetworkBoundResource
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.data.local.entity.MetaEntity
import com.brirotec.app.data.local.entity.ProjectCount
import com.brirotec.app.data.mapper.toDomain
import com.brirotec.app.data.mapper.toEntity
import com.brirotec.app.data.remote.model.Projects
import java.util.Date

class ProjectsResource(
    private val offset: Int,
    private val repository: ProjectRepository,
    private val schemaVersion: Int?
) :
    NetworkBoundResource<Projects, Projects>() {
    override suspend fun saveCallResults(items: Projects) {
        repository.projectDao.run {
            // Offset zero is the first page, so old project rows are cleared and later pages
            // append.
            if (offset == 0) {
                deleteProjects()
            }
            // The type tag is what getProjectsWithType("projects") filters on when reading back.
            insertAll(
                items.data.map { it.toEntity().apply { type = "projects" } }
            )
            insert(
                ProjectCount(
                    "projects",
                    items.totalAssignmentTarget,
                    items.totalFinishedAssignment,
                    items.totalUnfinishedAssignment
                )
            )
            insertProjectsInfo(
                items.meta.toEntity().apply {
                    this.keyName = "projects"
                    // Stores the current time in epoch milliseconds at each save.
                    this.updated_at = Date().time
                }
            )
        }
    }

    override fun shouldFetch(
        data:
        Projects?
    ): Boolean {
        // Unlike a null check alone, an empty cached list also triggers a fetch when offline.
        return repository.network.hasNetworkAvailable() || data == null || data.data.isEmpty()
    }

    override suspend fun loadFromDb(): Projects? {
        val projects = repository.projectDao.getProjectsWithType("projects")
            .sortedByDescending {
                // Sorts by parsed created_at, newest first, whatever order the rows were stored
                // in.
                DateHelper.convertResponseTimeToDate(it.created_at)
            }
        // If no meta row is stored, a fixed default entity is used instead.
        val meta = repository.projectDao.loadProjectsInfoByKey("projects") ?:
        MetaEntity(20, 0, 50)
        val count = repository.projectDao.getProjectCountByKey("projects")

        // An empty list returns null even when meta and counts exist.
        if (projects.isEmpty()) return null

        return Projects(
            projects.map { it.toDomain() },
            meta.toDomain(),
            count?.total_assignment_target ?: 0,
            count?.total_finished_assignment ?: 0,
            count?.total_unfinished_assignment ?: 0
        )
    }

    override suspend fun createCallAsync(): retrofit2.Response<Projects> =
        repository.projectAPI.getProjects(offset, schemaVersion)

    override fun processResponse(response: Projects): Projects = response

    override fun offlineMode(): Boolean {
        return repository.network.isOfflineMode()
    }
}
