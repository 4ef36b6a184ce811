package com.brirotec.app.data.remote.model

/**
 * Represents the overall verification status.
 */
enum class VerificationStatus {
    /**
     * Declaration order gives each constant its ordinal, so reordering changes any ordinal-based
     * use.
     */
    FAILED_VALIDATION,
    NOT_ENROLLED,
    VERIFIED,
}
