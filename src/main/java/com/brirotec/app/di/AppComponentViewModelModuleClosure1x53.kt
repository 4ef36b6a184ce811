/*
 * Builds a ProjectListViewModel for a Koin scope from the JobUseCase found in that scope.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.job.JobUseCase
import com.brirotec.app.presentation.page.job.task.project_list.ProjectListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x53 : Function2<Scope, ParametersHolder, ProjectListViewModel> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): ProjectListViewModel {
        // An unqualified lookup; if no JobUseCase is defined, scope.get throws.
        return ProjectListViewModel(scope.get(JobUseCase::class, null, null));
    }
}
