/*
 * Obtains a TaskReportListFilterViewModel through Koin's getViewModel and returns it typed as a
 * plain ViewModel. It combines the stored qualifier, the owner supplier and the parameters for the
 * lookup.
 */
package com.brirotec.app.presentation.page.task_report.list.filter

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class TaskReportListFilterActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {

    /**
     * The owner supplier is passed on without being called, so getViewModel decides when the
     * ViewModelOwner is built.
     */
    override fun invoke(): ViewModel = callbacks.getViewModel(
        qualifier,
        TaskReportListFilterViewModel::class,
        owner,
        parameters
    )
}
