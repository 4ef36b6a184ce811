/*
 * Loads one page of submissions for a category, optionally filtered by status, from the local
 * cache and the API. Rows come from the submission DAO. Paging meta comes from the project DAO
 * under the key "history" plus category. Network results are written back to both. skip is the
 * page offset: a request with skip 0 clears the category first, while later pages append to it.
 */
package com.brirotec.app.data.repository

import com.brirotec.app.core.common.NetworkBoundResource
import com.brirotec.app.data.mapper.toDomain
import com.brirotec.app.data.mapper.toEntity
import com.brirotec.app.data.local.entity.MetaEntity
import com.brirotec.app.data.remote.model.BaseResponse
import com.brirotec.app.data.remote.model.Submission
import java.util.Date
import retrofit2.Response

class SubmissionsNetworkBoundResource(
    private val skip: Int,
    private val repository: SubmissionRepository,
    private val category: String,
    private val status: String?,
    private val schemaVersion: Int?
) : NetworkBoundResource<BaseResponse<Submission>, BaseResponse<Submission>>() {

    override suspend fun saveCallResults(items: BaseResponse<Submission>) {
        // A first page replaces the cached category so stale rows don't survive. A request with
        // skip 20 keeps the rows of earlier pages.
        if (skip == 0) {
            repository.submissionDao.deleteSubmissions(category)
        }

        // Each entity is stamped with the category, because the category queries in loadFromDb
        // filter on it.
        repository.submissionDao.insertAll(items.data.map { item ->
            item.toEntity().also { it.category = category }
        })

        items.meta.toEntity().also {
            // This key must match the one read in loadFromDb. updated_at records the save time in
            // epoch milliseconds.
            it.keyName = "history$category"
            it.updated_at = Date().time
            repository.projectDao.insertProjectsInfo(it)
        }
    }

    // Offline with cached data already present: keep using the cache
    override fun shouldFetch(data: BaseResponse<Submission>?): Boolean {
        // Traced: with a network, it returns true. With no network and a null meta update_at, it
        // returns true. With no network and update_at set, it returns false.
        return !(!repository.network.hasNetworkAvailable() && data?.meta?.update_at != null)
    }

    override suspend fun loadFromDb(): BaseResponse<Submission> {


        // A null status reads the whole category; otherwise only rows with that status are read.
        // Both results are ordered by updated_at, newest first.
        val data = when (status) {
            null -> {
                repository.submissionDao.getSubmissionsWithCategory(category)
            }
            else ->
                repository.submissionDao.getSubmissionsWithCategory(category, status)
        }.sortedByDescending { it.updated_at }

        // When no meta is stored under the key, a default built from MetaEntity(20, 0, 50) is used
        // instead.
        val meta = repository.projectDao.loadProjectsInfoByKey("history$category")?.toDomain()
            ?: MetaEntity(20, 0, 50).toDomain()
        // An empty cache still gives a non-null response that carries meta. shouldFetch then
        // decides only on network state and update_at.
        return when {
            data.isEmpty() -> BaseResponse(listOf(), meta)
            else -> BaseResponse(data.map { it.toDomain() }, meta)
        }
    }

    override suspend fun createCallAsync(): Response<BaseResponse<Submission>> {
        // The second argument is always null; category, status, skip and schemaVersion are passed
        // as given.
        return repository.api.getSubmissions(category, null, status, skip, schemaVersion)
    }

    override fun offlineMode(): Boolean {
        return repository.network.isOfflineMode()
    }

    override fun processResponse(response: BaseResponse<Submission>): BaseResponse<Submission> {
        return response
    }

}
