/*
 * Carries a state string with optional project and branch, plus a mutable agent shift id.
 */
package com.brirotec.app.data.remote.model

data class StateTimeSubmission(
    val state: String,
    val project: Project?,
    var agentShiftId: Int?,
    val branch: CurrentBranch? = null,
) {
}
