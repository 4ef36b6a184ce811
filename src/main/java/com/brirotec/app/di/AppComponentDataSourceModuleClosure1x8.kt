/*
 * Creates a BenefitRepository for Koin, pairing the BenefitService and SharedPreferences that the
 * calling scope resolves.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.domain.BenefitService
import com.brirotec.app.data.repository.BenefitRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentDataSourceModuleClosure1x8 : (Scope, ParametersHolder) -> BenefitRepository {
    /**
     * The service is resolved before the preferences, and either lookup failing aborts the call.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): BenefitRepository =
        BenefitRepository(scope.get<BenefitService>(), scope.get<SharedPreferences>())
}
