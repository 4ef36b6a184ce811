/*
 * Serves project data to callers as LiveData of Resource by wrapping each remote call from
 * ProjectServices in an anonymous NetworkBoundResource, then calling build() and asLiveData().
 * Project details and weekly shifts are written to ProjectDao and read back by the same keys.
 * Project lists and assignments are never stored. Every resource fetches when the network is
 * available or it is handed a null value, and reports offline mode from the shared Reachability.
 */
package com.brirotec.app.data.repository

import androidx.lifecycle.LiveData
import com.brirotec.app.core.common.NetworkBoundResource
import com.brirotec.app.core.common.Reachability
import com.brirotec.app.data.local.dao.ProjectDao
import com.brirotec.app.data.mapper.toDomain
import com.brirotec.app.data.mapper.toEntity
import com.brirotec.app.data.remote.domain.ProjectServices
import com.brirotec.app.data.remote.model.Assignment
import com.brirotec.app.data.remote.model.Project
import com.brirotec.app.data.remote.model.Projects
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.Shifts

/**
 * The API, DAO and reachability held here are shared by every resource the methods below build.
 */
class ProjectRepository(
    internal val projectAPI: ProjectServices,
    internal val projectDao: ProjectDao,
    internal val network: Reachability
) {
    suspend fun getProjects(
        offset: Int,
        schemaVersion: Int?
    ): LiveData<Resource<Projects>> {
        return object : NetworkBoundResource<Projects, Projects>() {
            override suspend fun saveCallResults(items: Projects) = Unit

            /**
             * Because loadFromDb always returns null, nothing is read from local storage, and this
             * condition is true whenever it receives that null.
             */
            override fun shouldFetch(data: Projects?) =
                (network.hasNetworkAvailable() || data == null)

            override suspend fun loadFromDb(): Projects? = null

            override suspend fun createCallAsync() =
                projectAPI.getProjects(offset, schemaVersion)

            override fun offlineMode() = network.isOfflineMode()
            /**
             * The response is passed on unchanged, so the LiveData carries exactly what the
             * service returned.
             */
            override fun processResponse(response: Projects) = response
        }.build().asLiveData()
    }

    suspend fun getProject(projectId: Int): LiveData<Resource<Project>> {
        return object : NetworkBoundResource<Project, Project>() {
            override suspend fun saveCallResults(items: Project) {
                // Each row is tagged with type "project", the same tag loadFromDb passes to
                // loadProjectById, so rows saved under any other tag would not be found.
                projectDao.insert(arrayOf(items.toEntity().apply { this.type = "project" }))
            }

            /**
             * Stored data replaces a fetch only when the network is unavailable and a row for this
             * projectId exists.
             */
            override fun shouldFetch(data: Project?) =
                (network.hasNetworkAvailable() || data == null)

            override suspend fun loadFromDb() =
                projectDao.loadProjectById(projectId, "project")?.toDomain()

            override suspend fun createCallAsync() =
                projectAPI.getProject(projectId)

            override fun offlineMode() = network.isOfflineMode()
            override fun processResponse(response: Project) = response
        }.build().asLiveData()
    }

    suspend fun getProjectAssignment(
        projectId: Int,
        status: String?,
        query: String?,
        heading: String?,
        skip: Int
    ): LiveData<Resource<Assignment>> {
        return object : NetworkBoundResource<Assignment, Assignment>() {
            override suspend fun saveCallResults(items: Assignment) = Unit

            override fun shouldFetch(data: Assignment?) =
                (network.hasNetworkAvailable() || data == null)

            override suspend fun loadFromDb(): Assignment? = null

            /**
             * The heading filter is built only when heading is given: heading A becomes heading eq
             * "A", and null is passed as null. Skip is passed before query, which differs from
             * this method's parameter order.
             */
            override suspend fun createCallAsync() =
                projectAPI.getProjectAssignment(projectId, status, skip, query, "heading eq \"$heading\"".takeIf { heading != null })

            override fun offlineMode() = network.isOfflineMode()
            override fun processResponse(response: Assignment) = response
        }.build().asLiveData()
    }

    suspend fun getListOfShift(projectId: Int, isoWeek: Int): LiveData<Resource<Shifts>> {
        return object : NetworkBoundResource<Shifts, Shifts>() {
            override suspend fun saveCallResults(items: Shifts) {
                projectDao.insert(
                    items.toEntity()
                        .apply {
                            // Both keys are written onto the entity so that
                            // getShiftsById(projectId, isoWeek) in loadFromDb finds this row on a
                            // later call.
                            this.projectId = projectId
                            this.isoWeek = isoWeek
                        }
                )
            }

            override fun shouldFetch(data: Shifts?) =
                (network.hasNetworkAvailable() || data == null)

            override suspend fun loadFromDb() =
                projectDao.getShiftsById(projectId, isoWeek)?.toDomain()

            override suspend fun createCallAsync() =
                projectAPI.getTimeShifts(projectId, isoWeek)

            override fun offlineMode() = network.isOfflineMode()
            override fun processResponse(response: Shifts) = response

        }.build().asLiveData()
    }
}
