/*
 * Exposes a flow of stored post submission rows as a flow of PostSubmission models. It collects
 * the source through a PostSubmissionCollector, which maps each list and forwards it, tagged with
 * type, to the caller's collector.
 */
package com.brirotec.app.data.repository

import com.brirotec.app.data.local.entity.PostSubmissionEntity
import com.brirotec.app.data.remote.model.PostSubmission
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubmissionRepositoryStreamPostSubmissionInlinedMapClosure(
    private val source: Flow<List<PostSubmissionEntity>>,
    private val type: String
) : Flow<List<PostSubmission>> {

    override suspend fun collect(collector: FlowCollector<List<PostSubmission>>) {
        // Each call to collect starts a new collection of source.
        source.collect(PostSubmissionCollector(collector, type))
    }

}
