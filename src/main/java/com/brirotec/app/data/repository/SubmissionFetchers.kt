/*
 * Gives SubmissionRepository short names for its fetcher types. It also adds two extensions that
 * wrap flows of local submission entities into flows of PostSubmission tagged with a type string.
 * Each alias is only a second name for its target type.
 */
package com.brirotec.app.data.repository

import com.brirotec.app.data.local.entity.PostSubmissionEntity
import com.brirotec.app.data.local.entity.PostTimeSubmissionEntity
import com.brirotec.app.data.remote.model.PostSubmission
import kotlinx.coroutines.flow.Flow

// SubmissionRepository's fetchers, under the names it calls them by
typealias SubmissionsFetch = SubmissionsNetworkBoundResource
typealias SubmissionDetailFetch = SubmissionRepositoryGetSubmissionDetailClosure2
typealias QuestionsFetch = SubmissionRepositoryGetQuestionsClosure2
typealias TrainingFetch = SubmissionRepositoryGetTrainingClosure2
typealias AssignmentHistoryFetch = SubmissionRepositoryGetAssignmentHistoryClosure2
/**
 * Fixes the collector's type argument to Any.
 */
typealias StreamPostSubmissionCollector = PostTimeSubmissionCollector<Any>

/**
 * Only builds the wrapping flow object from this flow and the type; nothing is collected here.
 */
internal fun Flow<List<PostSubmissionEntity>>.mapTaskSubmission(type: String): Flow<List<PostSubmission>> =
    SubmissionRepositoryStreamPostSubmissionInlinedMapClosure(this, type)

/**
 * The cast is unchecked and erased at runtime, so it never throws here; a wrong element type would
 * surface only where elements are read.
 */
@Suppress("UNCHECKED_CAST")
internal fun Flow<List<PostTimeSubmissionEntity>>.mapTimeSubmission(type: String): Flow<List<PostSubmission>> =
    StreamPostSubmissionFlow(this as Flow<Any>, type)
