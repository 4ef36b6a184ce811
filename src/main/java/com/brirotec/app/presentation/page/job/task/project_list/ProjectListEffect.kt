/*
 * Side effects emitted for failed project or draft fetches.
 */
package com.brirotec.app.presentation.page.job.task.project_list

sealed interface ProjectListEffect {
    data class ErrorFetchProject(val throwable: Throwable?) : ProjectListEffect
    object ErrorFetchDraft : ProjectListEffect
}
