/*
 * Loads a project's training record through NetworkBoundResource. The cached copy is read from the
 * submission DAO, and the API is queried by projectId. A response is passed on unchanged and
 * stored back as an entity.
 */
package com.brirotec.app.data.repository

import com.brirotec.app.core.common.NetworkBoundResource
import com.brirotec.app.data.mapper.toDomain
import com.brirotec.app.data.mapper.toEntity
import com.brirotec.app.data.remote.model.Training
import retrofit2.Response

class SubmissionRepositoryGetTrainingClosure2(
    private val repository: SubmissionRepository,
    private val projectId: Int
) : NetworkBoundResource<Training, Training>() {
    override suspend fun saveCallResults(items: Training) {
        // The single training is wrapped in a one-element array to suit the DAO's array-based
        // insert.
        repository.submissionDao.insertTraining(arrayOf(items.toEntity()))
    }

    override fun shouldFetch(data: Training?): Boolean {
        // Fetches whenever a network is available. It also fetches when nothing is cached, so a
        // cache miss asks for a network call even with no network.
        return repository.network.hasNetworkAvailable() || data == null
    }

    override suspend fun loadFromDb(): Training? {
        // Returns null when no training is stored for projectId, and that makes shouldFetch return
        // true.
        return repository.submissionDao.getTrainingById(projectId)?.toDomain()
    }

    override suspend fun createCallAsync(): Response<Training> {

        return repository.api.getTraining(projectId)
    }

    override fun offlineMode(): Boolean {
        return repository.network.isOfflineMode()
    }

    override fun processResponse(response: Training): Training {

        return response
    }

}
