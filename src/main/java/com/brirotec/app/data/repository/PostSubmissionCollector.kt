/*
 * Turns each list of stored post submission rows into PostSubmission models and passes the mapped
 * list to the wrapped downstream collector. Every model gets the type given at construction.
 */
package com.brirotec.app.data.repository

import com.brirotec.app.data.local.entity.PostSubmissionEntity
import com.brirotec.app.data.remote.model.PostSubmission
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector

class PostSubmissionCollector<T>(
    private val collector: FlowCollector<List<PostSubmission>>,
    val type: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as List<*>).run {
            // Incoming values are treated as lists of PostSubmissionEntity rows, so an empty list
            // is passed on as an empty list. The last argument is true only when the row stores a
            // question section schema. Date(long) reads submit_time as epoch milliseconds.
            collector.emit((value as List<PostSubmissionEntity>).map {
                PostSubmission(
                    it.id,
                    it.submission_id,
                    it.agent_submission_id,
                    it.title,
                    Date(it.submit_time),
                    it.status,
                    type,
                    it.submission,
                    it.question_section_schema != null
                )
            })
        }
    }

}
