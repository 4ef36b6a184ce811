/*
 * Resolves JobTaskDetailViewModel through Koin when invoked, passing on the stored qualifier,
 * owner supplier and optional parameter supplier unchanged.
 */
package com.brirotec.app.presentation.page.job.task.detail

import android.content.ComponentCallbacks
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class JobTaskDetailActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : Function0<JobTaskDetailViewModel> {
    /**
     * The lookup happens only on invoke, so the owner and parameter lambdas are evaluated at that
     * moment rather than at construction.
     */
    override fun invoke(): JobTaskDetailViewModel = callbacks.getViewModel(
        qualifier, JobTaskDetailViewModel::class, owner, parameters
    )
}
