/*
 * Reports form JSON validation errors in two ways: the throwable goes to Firebase Crashlytics, and
 * an event with its message and source goes through the TrackingManager set in initTrackerHandler.
 */
package com.brirotec.dynamicforms.contract.implementation

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormTrackerHandler
import com.brirotec.shared.commons.extensions.toDashIfEmpty
import com.brirotec.shared.commons.helper.TrackingManager

class DynamicFormTrackerHandlerImpl : DynamicFormTrackerHandler {

    private lateinit var trackingManager: TrackingManager

    override fun initTrackerHandler(trackingManager: TrackingManager) {
        this.trackingManager = trackingManager
    }

    override fun trackValidateError(
        error: Throwable,
    ) {
        FirebaseCrashlytics.getInstance().recordException(error)

        val eventProps = hashMapOf<String, String>()
        // A null or empty message is passed through toDashIfEmpty rather than recorded as is.
        eventProps["Error Message"] = error.message.toDashIfEmpty
        // Uses the runtime class's simple name, so a subclass reports its own name.
        eventProps["Source"] = this::class.java.simpleName
        trackingManager.record("Json Validate Error", eventProps)
    }
}
