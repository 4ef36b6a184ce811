/*
 * Factory that obtains the StockReportFormViewModel through Koin's getViewModel on the given
 * callbacks, using the stored qualifier, owner supplier and optional parameters.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import android.content.ComponentCallbacks

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class StockReportFormActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : Function0<StockReportFormViewModel> {
  /**
   * The owner is handed over as a function rather than a value. The qualifier and parameter
   * supplier are passed through as they are, including null.
   */
  override fun invoke(): StockReportFormViewModel =
      callbacks.getViewModel<StockReportFormViewModel>(qualifier,
          StockReportFormViewModel::class, owner, parameters)
}
