/*
 * Builds a BenefitV2ViewModel for a Koin scope from BenefitRepository, SharedPreferences and
 * BaseUseCase resolved out of that scope.
 */
package com.brirotec.app.di

import com.brirotec.app.core.base.BaseUseCase
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.repository.BenefitRepository
import com.brirotec.app.presentation.page.benefit.v2.BenefitV2ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x54 : Function2<Scope, ParametersHolder, BenefitV2ViewModel> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): BenefitV2ViewModel {
        // SharedPreferences here is the app's own core.shared.preference type, not Android's, so
        // Koin must hold a definition for that class.
        return BenefitV2ViewModel(scope.get(BenefitRepository::class, null, null), scope.get(SharedPreferences::class, null, null), scope.get(BaseUseCase::class, null, null));
    }
}
