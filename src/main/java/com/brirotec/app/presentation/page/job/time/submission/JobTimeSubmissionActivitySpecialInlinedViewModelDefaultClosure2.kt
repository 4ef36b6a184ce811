/*
 * Resolves JobTimeSubmissionViewModel through Koin on each call, using the stored qualifier, owner
 * factory and optional parameters, so it can serve as a lazy view-model lookup for a component.
 */
package com.brirotec.app.presentation.page.job.time.submission

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class JobTimeSubmissionActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    /**
     * The owner function is handed to Koin rather than called here, and the result is typed only
     * as ViewModel.
     */
    override fun invoke(): ViewModel =
        callbacks.getViewModel(
            qualifier = qualifier,
            clazz = JobTimeSubmissionViewModel::class,
            owner = owner,
            parameters = parameters
        )
}
