/*
 * Supplies Koin with an EmploymentContractDetailUseCase, resolving PrivyRepository from the
 * calling scope.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.PrivyRepository
import com.brirotec.app.presentation.page.account.employment_contract.detail.EmploymentContractDetailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentUseCaseModuleClosure1x45 :
    Function2<Scope, ParametersHolder, EmploymentContractDetailUseCase> {
    /**
     * This constructor names its parameter privyRepository, while EmploymentContractUseCase uses
     * privyRepo. Each call creates a new instance and ignores params.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): EmploymentContractDetailUseCase = EmploymentContractDetailUseCase(
        privyRepository = scope.get<PrivyRepository>(),
    )
}
