/*
 * Contract to supply a TrackingManager and to report validation errors given as Throwables.
 */
package com.brirotec.dynamicforms.contract.abstraction

import com.brirotec.shared.commons.helper.TrackingManager

interface DynamicFormTrackerHandler {

    fun initTrackerHandler(trackingManager: TrackingManager)

    fun trackValidateError(error: Throwable)
}
