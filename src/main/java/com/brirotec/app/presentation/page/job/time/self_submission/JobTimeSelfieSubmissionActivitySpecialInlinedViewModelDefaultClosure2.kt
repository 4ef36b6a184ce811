/*
 * Resolves JobTimeSelfieSubmissionViewModel through Koin's getViewModel, passing on the stored
 * qualifier, owner supplier and optional parameters.
 */
package com.brirotec.app.presentation.page.job.time.self_submission

import android.content.ComponentCallbacks
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

class JobTimeSelfieSubmissionActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> JobTimeSelfieSubmissionViewModel {

    override fun invoke(): JobTimeSelfieSubmissionViewModel {
        // owner is passed in as a function, not a value. A
        // JobTimeSelfieSubmissionActivitySpecialInlinedViewModelDefaultClosure instance fits this
        // slot, since its invoke returns a ViewModelOwner.
        return callbacks.getViewModel(
                qualifier = qualifier,
                clazz = JobTimeSelfieSubmissionViewModel::class,
                owner = owner,
                parameters = parameters
            )
    }
}
