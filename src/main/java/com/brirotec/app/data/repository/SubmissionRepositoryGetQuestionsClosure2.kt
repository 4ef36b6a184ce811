/*
 * Supplies the hooks a NetworkBoundResource needs for the question set of one job: a Room lookup
 * by jobId, a remote fetch through the api, a save that stores a response as an entity, and a rule
 * for when to fetch. Every hook works on the same jobId and goes through the repository's
 * submissionDao, api and network helper.
 */
package com.brirotec.app.data.repository

import com.brirotec.app.core.common.NetworkBoundResource
import com.brirotec.app.data.mapper.toDomain
import com.brirotec.app.data.mapper.toEntity
import com.brirotec.app.data.remote.model.Questions
import retrofit2.Response

/**
 * Repository worker for fetching data questions
 */
class SubmissionRepositoryGetQuestionsClosure2(private val repository: SubmissionRepository, private val jobId: Int) : NetworkBoundResource<Questions, Questions>() {
    override suspend fun saveCallResults(items: Questions) {
        //convert data to entity and save on database using room
        repository.submissionDao.insertQuestion(arrayOf(items.toEntity()))
    }

    /**
     * Returns true whenever a network is reported available, so cached questions are refetched;
     * without a network it is true only when the cache held nothing for this job.
     */
    override fun shouldFetch(data: Questions?): Boolean {
        return (
                repository.network.hasNetworkAvailable()
                || data == null//when offline, fetch only if nothing is cached yet
                )
    }

    override suspend fun loadFromDb(): Questions? {
        // A missing row gives null instead of an empty Questions, which is what lets shouldFetch
        // see an empty cache.
        val data = repository.submissionDao.loadQuestionById(jobId)
        return data?.toDomain()
    }

    override suspend fun createCallAsync(): Response<Questions> {
        return repository.api.getQuestions(jobId)
    }

    override fun offlineMode(): Boolean {
        return repository.network.isOfflineMode()
    }


    /**
     * Hands back the fetched Questions unchanged, with no filtering or mapping.
     */
    override fun processResponse(response: Questions): Questions {
        return response
    }
}
