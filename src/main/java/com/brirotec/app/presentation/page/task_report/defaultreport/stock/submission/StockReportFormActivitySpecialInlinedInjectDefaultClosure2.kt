/*
 * Factory that looks up a TrackingManager in the Koin container of the given ComponentCallbacks.
 * Each invoke performs the lookup again using the stored qualifier and parameter supplier, either
 * of which may be null.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import android.content.ComponentCallbacks

import com.brirotec.app.core.base.TrackingManager

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class StockReportFormActivitySpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<TrackingManager> {
  override fun invoke(): TrackingManager =
      callbacks.getKoin().get<TrackingManager>(TrackingManager::class, qualifier, function)
}
