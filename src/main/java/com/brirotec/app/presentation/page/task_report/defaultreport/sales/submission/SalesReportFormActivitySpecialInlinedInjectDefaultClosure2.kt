/*
 * Resolves a TrackingManager from Koin through the given ComponentCallbacks, and only when
 * invoked.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import android.content.ComponentCallbacks
import com.brirotec.app.core.base.TrackingManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SalesReportFormActivitySpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> TrackingManager {
    /**
     * Uses the same lookup as the AuthNavigator supplier. The optional qualifier picks a named
     * definition, and the optional parameters factory feeds constructor arguments.
     */
    override fun invoke(): TrackingManager = callbacks.getKoin().get(
        TrackingManager::class,
        qualifier,
        parameters
    )
}
