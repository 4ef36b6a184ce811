/*
 * Creates a TrainingMaterialViewModel for Koin, handing it the SubmissionRepository directly from
 * the scope rather than through a use case.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.SubmissionRepository
import com.brirotec.app.presentation.page.training_material.TrainingMaterialViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x19: Function2<Scope, ParametersHolder, TrainingMaterialViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrainingMaterialViewModel {
        // Parameters go unused; get throws if SubmissionRepository is unbound.
        return TrainingMaterialViewModel(scope.get<SubmissionRepository>())
    }
}
