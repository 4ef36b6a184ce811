/*
 * Adapts an untyped flow into a flow of post-submission lists: each collect wraps the downstream
 * collector in StreamPostSubmissionCollector, passing the type along.
 */
package com.brirotec.app.data.repository

import com.brirotec.app.data.remote.model.PostSubmission
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StreamPostSubmissionFlow(
    private val flow: Flow<Any>,
    private val type: String
) : Flow<List<PostSubmission>> {
    override suspend fun collect(collector: FlowCollector<List<PostSubmission>>) {
        flow.collect(StreamPostSubmissionCollector(collector, type))
    }
}
