/*
 * Looks up a TrackingManager in the Koin container reached through the given ComponentCallbacks
 * when invoke is called, deferring the lookup until the value is needed.
 */
package com.brirotec.app.presentation.page.benefit.v2

import android.content.ComponentCallbacks
import com.brirotec.app.core.base.TrackingManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BenefitV2FragmentSpecialInlinedInjectDefaultClosure2(private val callbacks: ComponentCallbacks,
                                               private val qualifier: Qualifier?,
                                               private val parameters: (() -> ParametersHolder)?) : Function0<TrackingManager> {
    override fun invoke(): TrackingManager {
            // Koin throws here if no matching TrackingManager definition exists for this
            // qualifier.
            return callbacks.getKoin().get<TrackingManager>(TrackingManager::class, qualifier, parameters)
        }
}
