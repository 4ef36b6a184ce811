/*
 * Holds string constants for account-related error details.
 */
package com.brirotec.features.auth.presentation.commons.constants

class ErrorCons {
    object ErrorDetail {
        const val ACCOUNT_INACTIVE = "ACCOUNT_INACTIVE"
        const val AGENT_NOT_FOUND = "Agent not found"
    }
}
