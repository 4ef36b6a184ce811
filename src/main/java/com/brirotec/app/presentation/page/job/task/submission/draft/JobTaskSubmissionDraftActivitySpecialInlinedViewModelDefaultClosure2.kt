/*
 * Resolves a JobTaskSubmissionDraftViewModel through Koin's getViewModel on the stored component,
 * using the qualifier, owner definition and parameters captured at construction.
 */
package com.brirotec.app.presentation.page.job.task.submission.draft

import android.content.ComponentCallbacks

import org.koin.androidx.viewmodel.ViewModelOwnerDefinition
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class JobTaskSubmissionDraftActivitySpecialInlinedViewModelDefaultClosure2(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: ViewModelOwnerDefinition,
    private val parameters: ParametersDefinition?
) {

    /**
     * Nothing is cached here, so each call asks Koin again, and which instance comes back depends
     * on the owner's ViewModelStore.
     */
    operator fun invoke(): JobTaskSubmissionDraftViewModel =
        componentCallbacks.getViewModel(
            qualifier,
            JobTaskSubmissionDraftViewModel::class,
            owner,
            parameters
        )
}
