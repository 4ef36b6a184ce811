/*
 * Builds the NetworkBoundResource hooks for one submission's detail, keyed by submissionId: the
 * Room lookup, the api call, the save of a response as a single entity, and the rule for when to
 * fetch. Each hook reads the same submissionId and goes through the repository's submissionDao,
 * api and network helper, while processResponse passes the response on unchanged.
 */
package com.brirotec.app.data.repository

import com.brirotec.app.core.common.NetworkBoundResource
import com.brirotec.app.data.mapper.toDomain
import com.brirotec.app.data.mapper.toEntity
import com.brirotec.app.data.remote.model.SubmissionDetail
import retrofit2.Response

/**
 * Repository worker for fetching data of submission details
 */
class SubmissionRepositoryGetSubmissionDetailClosure2(private val repository: SubmissionRepository, private val submissionId: Int) : NetworkBoundResource<SubmissionDetail, SubmissionDetail> (
) {
    /**
     * The dao insert takes an array, so the one detail is mapped to its entity and wrapped in a
     * one-element array.
     */
    override suspend fun saveCallResults(items: SubmissionDetail) {
        //convert data to entity and save on database using room
        repository.submissionDao.insert(arrayOf(items.toEntity()))
    }

    /**
     * True when a network is available; offline it is true only when loadFromDb found no cached
     * detail for this submissionId.
     */
    override fun shouldFetch(data: SubmissionDetail?): Boolean {
       return (
                repository.network.hasNetworkAvailable()
                || data == null//when offline, fetch only if nothing is cached yet
        )
    }

    override suspend fun loadFromDb(): SubmissionDetail? {
        // A missing row maps to null rather than a default detail, and that null is what
        // shouldFetch checks while offline.
        var data = repository.submissionDao.loadSubmissionById(submissionId)
        return data?.toDomain()
    }

    override suspend fun createCallAsync(): Response<SubmissionDetail> {
       return repository.api.getSubmissionDetail(submissionId)
    }

    override fun offlineMode(): Boolean {
        return repository.network.isOfflineMode()
    }

    override fun processResponse(response: SubmissionDetail): SubmissionDetail {
        return response
    }
}
