/*
 * Factory that resolves TaskReportSubmissionViewModel through Koin's getViewModel, using the
 * component, optional qualifier, owner supplier and optional parameter supplier captured at
 * construction; the owner's ViewModelStore decides whether an existing instance is returned.
 */
package com.brirotec.app.presentation.page.task_report.submission

import android.content.ComponentCallbacks
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TaskReportSubmissionActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
) : () -> TaskReportSubmissionViewModel {
    override operator fun invoke(): TaskReportSubmissionViewModel {
        return callbacks.getViewModel(qualifier, TaskReportSubmissionViewModel::class, owner, parameters)
    }
}
