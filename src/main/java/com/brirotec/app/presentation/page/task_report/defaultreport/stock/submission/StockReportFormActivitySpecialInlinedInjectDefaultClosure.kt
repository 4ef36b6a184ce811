/*
 * Factory that resolves an AuthNavigator from the Koin container reached through the given
 * ComponentCallbacks. Every invoke repeats the lookup with the stored qualifier and the optional
 * parameter supplier, either of which may be null.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import android.content.ComponentCallbacks

import com.brirotec.shared.navigator.AuthNavigator

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class StockReportFormActivitySpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<AuthNavigator> {
  override fun invoke(): AuthNavigator =
      callbacks.getKoin().get<AuthNavigator>(AuthNavigator::class, qualifier, function)
}
