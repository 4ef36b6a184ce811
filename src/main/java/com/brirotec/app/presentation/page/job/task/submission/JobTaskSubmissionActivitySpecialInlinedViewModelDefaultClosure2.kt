/*
 * Resolves JobTaskSubmissionViewModel through Koin's getViewModel extension on the callbacks,
 * passing the optional qualifier, the owner supplier and the optional parameters supplier through
 * unchanged. The closure keeps no instance itself, so every invoke goes back through Koin.
 */
package com.brirotec.app.presentation.page.job.task.submission

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class JobTaskSubmissionActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> JobTaskSubmissionViewModel {
    override fun invoke(): JobTaskSubmissionViewModel = callbacks.getViewModel(
        qualifier, JobTaskSubmissionViewModel::class, owner, parameters
    )
}
