/*
 * Resolves a StockReportSummaryViewModel through Koin's getViewModel on each call, passing the
 * stored qualifier, owner supplier and optional parameter supplier unchanged, and returns it typed
 * only as ViewModel.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

class StockReportSummaryActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel = callbacks.getViewModel(
        qualifier,
        StockReportSummaryViewModel::class,
        owner,
        parameters
    )
}
