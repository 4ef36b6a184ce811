/*
 * Obtains the SalesReportFormViewModel from Koin on demand, scoped to whatever ViewModelOwner the
 * owner function returns.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import android.content.ComponentCallbacks
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SalesReportFormActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SalesReportFormViewModel {
    /**
     * owner is passed as a function, so the store owner is read only when getViewModel runs.
     * Qualifier and parameters may be null.
     */
    override fun invoke(): SalesReportFormViewModel = callbacks.getViewModel(
        qualifier,
        SalesReportFormViewModel::class,
        owner,
        parameters
    )
}
