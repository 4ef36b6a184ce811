/*
 * Two-value marker enum with no fields or behaviour.
 */
package com.brirotec.app.data.remote.model

enum class DisputeStatusDestination {
    GENERAL,
    SPECIFIC_FOR_DISPUTE_STATUS
}
