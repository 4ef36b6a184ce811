/*
 * Builds the TaskReportListViewModel on demand through Koin's getViewModel, using the stored
 * qualifier, owner supplier and parameters.
 */
package com.brirotec.app.presentation.page.task_report.list

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class TaskReportListActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?,
) : () -> ViewModel {
    /**
     * Each call hands the same four values to Koin, which resolves the view model in the owner's
     * store; a null qualifier selects the unqualified definition, and null parameters pass no
     * extra arguments.
     */
    override fun invoke(): ViewModel {
        return callbacks.getViewModel(
            qualifier,
            TaskReportListViewModel::class,
            owner,
            parameters,
        )
    }
}
