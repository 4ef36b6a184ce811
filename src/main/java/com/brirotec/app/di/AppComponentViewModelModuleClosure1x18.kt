/*
 * Creates a JobTaskSubmissionViewModel for Koin by resolving its JobTaskSubmissionUseCase from the
 * scope, leaving the injection parameters unused.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.job.task.submission.JobTaskSubmissionUseCase
import com.brirotec.app.presentation.page.job.task.submission.JobTaskSubmissionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x18: Function2<Scope, ParametersHolder, JobTaskSubmissionViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): JobTaskSubmissionViewModel {
        // A fresh view model comes from every invoke; an unbound use case makes get throw.
        return JobTaskSubmissionViewModel(scope.get<JobTaskSubmissionUseCase>())
    }
}
