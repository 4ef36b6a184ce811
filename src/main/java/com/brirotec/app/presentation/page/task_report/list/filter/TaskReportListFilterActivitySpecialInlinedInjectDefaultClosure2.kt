package com.brirotec.app.presentation.page.task_report.list.filter

import android.content.ComponentCallbacks

import com.brirotec.app.core.base.TrackingManager

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Supplies a TrackingManager on demand by asking the Koin container reachable from the given
 * ComponentCallbacks, using the stored qualifier and parameters.
 */
class TaskReportListFilterActivitySpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): Function0<TrackingManager> {
    /**
     * Each call performs a new Koin lookup, and whether it returns a shared instance depends on
     * how TrackingManager is declared.
     */
    override fun invoke(): TrackingManager = callbacks.getKoin().get(qualifier, parameters)
}
