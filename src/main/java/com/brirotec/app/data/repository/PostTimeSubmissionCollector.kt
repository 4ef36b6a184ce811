/*
 * Turns each list of stored timed post submission rows into PostSubmission models and passes the
 * mapped list to the wrapped downstream collector. Every model gets the type given at
 * construction.
 */
package com.brirotec.app.data.repository

import com.brirotec.app.data.local.entity.PostTimeSubmissionEntity
import com.brirotec.app.data.remote.model.PostSubmission
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector

class PostTimeSubmissionCollector<T>(
    private val collector: FlowCollector<List<PostSubmission>>,
    val type: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as List<*>).run {
            collector.emit((value as List<PostTimeSubmissionEntity>).map {
                // These rows have no submission body, so that slot is null and the schema flag is
                // always false. The row's own type goes in as an extra final argument, next to the
                // type shared by the collector.
                PostSubmission(
                    it.id,
                    it.submission_id,
                    it.agent_submission_id,
                    it.title,
                    Date(it.submit_time),
                    it.status,
                    type,
                    null,
                    false,
                    it.type
                )
            })
        }
    }

}
