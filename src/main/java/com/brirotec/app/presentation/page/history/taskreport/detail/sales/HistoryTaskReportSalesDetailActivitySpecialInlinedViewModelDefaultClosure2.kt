/*
 * Resolves HistoryTaskReportSalesDetailViewModel through Koin's getViewModel for a component. The
 * qualifier, owner factory and optional parameter factory are stored as given and forwarded
 * unchanged on every call, so the owner comes from the supplied function, such as the
 * ViewModelOwner closure in this package.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.sales

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder

class HistoryTaskReportSalesDetailActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * The declared return type is the base ViewModel, so a caller that needs the concrete view
     * model has to cast the result.
     */
    override fun invoke(): ViewModel =
        callbacks.getViewModel(
            qualifier = qualifier,
            clazz = HistoryTaskReportSalesDetailViewModel::class,
            owner = owner,
            parameters = parameters
        )
}
