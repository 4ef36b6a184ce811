/*
 * Requests the project's assignments once per status string and hands each result to its own
 * AssignmentsObserver, so history loading follows every response. An empty status list makes no
 * requests.
 */
package com.brirotec.app.presentation.page.job

import kotlinx.coroutines.CoroutineScope

class JobViewModelGetAssignmentsClosure(
    private val status: List<String>,
    private val model: JobViewModel,
    private val projectId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each status gets its own request and observer
        status.forEach { status ->
            val result = model.jobUseCase.getProjectAssignment(projectId, status, null, null, 0)

            result.observeForever(AssignmentsObserver(model))
        }
    }
}
