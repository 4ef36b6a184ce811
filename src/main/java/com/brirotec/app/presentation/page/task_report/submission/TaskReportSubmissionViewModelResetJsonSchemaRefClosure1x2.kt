/*
 * Suspending block that resets one question's JSON schema reference and then applies a fixed state
 * reducer, using the view model, question index and Orbit syntax it captured when it was built.
 */
package com.brirotec.app.presentation.page.task_report.submission

import com.brirotec.app.data.remote.model.JsonRefResponse
import kotlinx.coroutines.CoroutineScope
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class TaskReportSubmissionViewModelResetJsonSchemaRefClosure1x2(
    private val viewModel: TaskReportSubmissionViewModel,
    private val questionIndex: Int,
    private val syntax: SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Clear the question's schema reference with an empty response
        viewModel.handleJsonSchemaRef(
            JsonRefResponse(),
            questionIndex
        )

        // reduce
        syntax.reduce(TaskReportSubmissionViewModelResetJsonSchemaRefClosure1x2x1)
    }
}
