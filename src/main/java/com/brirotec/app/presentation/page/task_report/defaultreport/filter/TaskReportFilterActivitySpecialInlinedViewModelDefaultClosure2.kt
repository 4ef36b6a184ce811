/*
 * Resolves TaskReportFilterViewModel through Koin's getViewModel on the given callbacks, using the
 * supplied owner factory, optional qualifier and parameter factory. The result is typed only as
 * ViewModel, so callers must cast it. The instance is kept in the owner's view-model store, so
 * repeated calls with the same owner return the stored instance.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TaskReportFilterActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel = callbacks.getViewModel(
        qualifier,
        TaskReportFilterViewModel::class,
        owner,
        parameters
    )
}
