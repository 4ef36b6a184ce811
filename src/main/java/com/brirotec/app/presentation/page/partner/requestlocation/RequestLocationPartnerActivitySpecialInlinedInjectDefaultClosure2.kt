/*
 * Wraps a Koin lookup of a TrackingManager in a no-argument function object, so it can be passed
 * wherever () -> TrackingManager is expected.
 */
package com.brirotec.app.presentation.page.partner.requestlocation

import android.content.ComponentCallbacks
import com.brirotec.app.core.base.TrackingManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Resolves the [TrackingManager] from the Koin scope of the given component. */
class RequestLocationPartnerActivitySpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> TrackingManager {
    /**
     * Each call runs a new Koin lookup with the stored qualifier and parameter factory, and how
     * Koin declares TrackingManager decides whether the instance is shared.
     */
    override fun invoke(): TrackingManager = callbacks.getKoin().get<TrackingManager>(qualifier, parameters)
}
