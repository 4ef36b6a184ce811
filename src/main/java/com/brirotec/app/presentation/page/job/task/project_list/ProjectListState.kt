/*
 * Holds a loading flag, nullable projects and an Int-to-Int map as immutable values, defaulting to
 * false, null and an empty map.
 */
package com.brirotec.app.presentation.page.job.task.project_list

import com.brirotec.app.data.remote.model.Projects

data class ProjectListState(
    val isLoadingGeneral: Boolean = false,
    val projects: Projects? = null,
    val mapProjectDraft: Map<Int, Int> = emptyMap()
)
