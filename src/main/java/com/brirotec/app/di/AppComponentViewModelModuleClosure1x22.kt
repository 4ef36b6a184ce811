/*
 * Builds a JobTimeSubmissionViewModel for Koin by fetching its one JobTimeSubmissionUseCase from
 * the given scope. The object holds no state, so each call returns a new view model.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.job.time.submission.JobTimeSubmissionUseCase
import com.brirotec.app.presentation.page.job.time.submission.JobTimeSubmissionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x22 : (Scope, ParametersHolder) -> JobTimeSubmissionViewModel {
    /**
     * The parameters holder is never read, so any arguments passed at injection time are dropped.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): JobTimeSubmissionViewModel =
        JobTimeSubmissionViewModel(
            jobTimeSubmissionUseCase = scope.get<JobTimeSubmissionUseCase>()
        )
}
