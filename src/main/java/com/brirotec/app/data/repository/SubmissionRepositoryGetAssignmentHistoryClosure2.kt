package com.brirotec.app.data.repository

import com.brirotec.app.core.common.NetworkBoundResource
import com.brirotec.app.data.local.entity.MetaEntity
import com.brirotec.app.data.mapper.toDomain
import com.brirotec.app.data.mapper.toEntity
import com.brirotec.app.data.remote.model.BaseResponse
import com.brirotec.app.data.remote.model.Submission
import java.util.Date
import retrofit2.Response

/**
 * Repository worker for fetching data submission
 */
class SubmissionRepositoryGetAssignmentHistoryClosure2(
    private val repository: SubmissionRepository,
        /**
         * key saved of meta data on database
         */
        private val categoryKey: String,
        /**
         * assignment title id
         */
        private val assignmentTitleId: Int?,
        /**
         * status of data submission
         */
        private val status: String,
        /**
         * category of data submission
         */
        private val category: String,
        /**
         * offset of data
         */
        private val skip: Int,
        /**
         * version of data schema
         */
        private val schemaVersion: Int?
) : NetworkBoundResource<BaseResponse<Submission>, BaseResponse<Submission>>() {
    /**
     * Each row is tagged with categoryKey so loadFromDb can read back only this category's rows;
     * the meta row is stored under the same key.
     */
    override suspend fun saveCallResults(items: BaseResponse<Submission>) {
        //separate response data from body, it is data extracted from backend
        //convert that data to entity and save on database using room
        repository.submissionDao.insertAll(items.data.map { it.toEntity().apply { category = categoryKey } })
        //separate meta data from body, it is data extracted from backend
        //convert that data to entity and save on database using room
        repository.projectDao.insertProjectsInfo(items.meta.toEntity().apply {
            keyName = categoryKey
            // The save time in milliseconds is stored with the meta, so each save replaces the
            // timestamp.
            updated_at = Date().time
        })
    }

    /**
     * With a network, this always fetches. Offline, it fetches only when the cached meta has no
     * update_at.
     */
    override fun shouldFetch(data: BaseResponse<Submission>?): Boolean {
        return (repository.network.hasNetworkAvailable() || data?.meta?.update_at == null//when offline, fetch only if nothing is cached yet
                )
    }

    override suspend fun loadFromDb(): BaseResponse<Submission>? {
        // A null assignmentTitleId selects the query without the title filter, so every assignment
        // in the category and status is returned.
        val  data = if (assignmentTitleId == null) {
            repository.submissionDao.getSubmissionsWithCategory(categoryKey,status)
        } else {
            repository.submissionDao.getSubmissionsWithCategory(categoryKey,status,assignmentTitleId)
        }

        // When no meta is saved for this key yet, MetaEntity(20, 0, 50) is used in its place, so
        // the result always carries a meta.
        val meta = repository.projectDao.loadProjectsInfoByKey(categoryKey) ?: MetaEntity(20, 0, 50)
        // A null or empty query result becomes an empty list, never null, so callers get a
        // response even before the first fetch.
        return if (data.isNullOrEmpty()) {
            BaseResponse(emptyList(), meta.toDomain())
        } else {
            BaseResponse(data.map { it.toDomain() }, meta.toDomain())
        }
    }

    override suspend fun createCallAsync(): Response<BaseResponse<Submission>> {
        // The remote filter uses category, while the local rows are keyed by categoryKey. The two
        // are separate values.
        return repository.api.getSubmissions(category,assignmentTitleId,status,skip,schemaVersion)
    }

    override fun offlineMode(): Boolean {
        return repository.network.isOfflineMode()
    }

    override fun processResponse(response: BaseResponse<Submission>): BaseResponse<Submission> {
        return response
    }
}
