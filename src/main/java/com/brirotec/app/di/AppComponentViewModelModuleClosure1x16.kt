/*
 * Creates a JobTaskDetailViewModel for Koin from the JobTaskDetailUseCase found in the scope;
 * injection parameters are not read.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.job.task.detail.JobTaskDetailUseCase
import com.brirotec.app.presentation.page.job.task.detail.JobTaskDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x16: Function2<Scope, ParametersHolder, JobTaskDetailViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): JobTaskDetailViewModel {
        // get throws if the use case has no definition.
        return JobTaskDetailViewModel(scope.get<JobTaskDetailUseCase>())
    }
}
