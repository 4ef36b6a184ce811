/*
 * Declares analytics hooks: raw Firebase event logging, a shared property map, and fixed tracking
 * events for fake GPS, offline mode and API errors.
 */
package com.brirotec.shared.commons.base.eventhandler

import android.os.Bundle
import com.brirotec.shared.commons.helper.TrackingManager

interface EventHandler {
    val trackingManager: TrackingManager

    fun firebaseEvent(
        eventName: String,
        bundle: Bundle = Bundle(),
    )

    fun eventFraudGPS()

    fun generateProperty(): HashMap<String, Any>
    fun eventOffline()

    fun eventAPIError(message: String?, errorCode: Int? = null)
}
