/*
 * Creates a JobTimeDetailViewModel for Koin from the JobTimeDetailUseCase resolved in the scope;
 * injection parameters are not read.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.job.time.detail.JobTimeDetailUseCase
import com.brirotec.app.presentation.page.job.time.detail.JobTimeDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x20: Function2<Scope, ParametersHolder, JobTimeDetailViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): JobTimeDetailViewModel {
        // get throws if the use case has no definition.
        return JobTimeDetailViewModel(scope.get<JobTimeDetailUseCase>())
    }
}
