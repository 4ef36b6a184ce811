/*
 * Resolves SalesReportSummaryViewModel through Koin's getViewModel on the stored component. It
 * forwards the optional qualifier, the owner factory and the optional parameters factory each time
 * it is invoked, and returns the result as a plain ViewModel.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SalesReportSummaryActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // Both the owner and the parameters are passed as functions and are not called here; a
        // null parameters factory means no parameters are supplied.
        return callbacks.getViewModel(
            qualifier,
            SalesReportSummaryViewModel::class,
            owner,
            parameters,
        )
    }
}
