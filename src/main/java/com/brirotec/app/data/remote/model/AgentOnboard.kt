package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * Onboarding flags of the agent; showSelfieOnboard asks for the selfie enrolment before attendance; the
 * dashboard reads the Privy, consent-notice and bank prompts (the names Account uses for them).
 */
data class AgentOnboard(
    @Json(name = "show_selfie_onboard") val showSelfieOnboard: Boolean?,
    @Json(name = "is_show_privy_onboarding") val isShowPrivyOnBoarding: Boolean? = null,
    @Json(name = "consent_notice") val consentNotice: ConsentNotice? = null,
    @Json(name = "show_bank_onboard") val showBankOnboard: Boolean? = null,
)
