/*
 * Defers a TrackingManager lookup: the component's Koin container is asked for it only when this
 * function is invoked.
 */
package com.brirotec.app.presentation.page.partner.attendance

import android.content.ComponentCallbacks
import com.brirotec.app.core.base.TrackingManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PartnerAttendanceActivitySpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    ) : Function0<TrackingManager> {
    /**
     * Passes the qualifier and parameters factory through unchanged, so each call gets whatever
     * instance Koin's matching definition yields.
     */
    override fun invoke(): TrackingManager = callbacks.getKoin().get(TrackingManager::class, qualifier,
        parameters)
}
