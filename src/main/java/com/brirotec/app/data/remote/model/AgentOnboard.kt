package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * Onboarding flags of the agent; showSelfieOnboard asks for the selfie enrolment before attendance.
 */
data class AgentOnboard(
    @Json(name = "show_selfie_onboard") val showSelfieOnboard: Boolean?
)
