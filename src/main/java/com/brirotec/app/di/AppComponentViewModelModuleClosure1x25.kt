/*
 * Builds a ProjectDescriptionViewModel whose only dependency is a SubmissionRepository taken
 * straight from the Koin scope. No use case sits in between, and no runtime parameters are read.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.SubmissionRepository
import com.brirotec.app.presentation.page.project_description.ProjectDescriptionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x25 : (Scope, ParametersHolder) -> ProjectDescriptionViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProjectDescriptionViewModel =
        ProjectDescriptionViewModel(
            repository = scope.get<SubmissionRepository>()
        )
}
