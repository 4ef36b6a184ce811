/*
 * Supplies Koin with an EmploymentContractUseCase. It takes PrivyRepository and the app's
 * SharedPreferences from the resolving scope and passes them as privyRepo and sharedPreferences.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.repository.PrivyRepository
import com.brirotec.app.presentation.page.account.employment_contract.EmploymentContractUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentUseCaseModuleClosure1x44 :
    Function2<Scope, ParametersHolder, EmploymentContractUseCase> {
    /**
     * PrivyRepository is resolved first, then SharedPreferences. A failed lookup of either one
     * throws and no use case is created.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): EmploymentContractUseCase = EmploymentContractUseCase(
        privyRepo = scope.get<PrivyRepository>(),
        sharedPreferences = scope.get<SharedPreferences>(),
    )
}
