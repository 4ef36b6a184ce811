/*
 * Data holder pairing an optional current branch with a list of projects.
 */
package com.brirotec.app.presentation.page.message

import com.brirotec.app.data.remote.model.CurrentBranch
import com.brirotec.app.data.remote.model.Project

data class MessagePredefined(
    val branch: CurrentBranch?,
    val projects: List<Project>
)
