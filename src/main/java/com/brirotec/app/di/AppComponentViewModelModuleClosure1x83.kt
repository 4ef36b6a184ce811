/*
 * Creates PersonalInfoViewModel for Koin from an AccountDetailUseCase and a JobUseCase, both
 * looked up in the given scope each time the factory runs.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.account.detail.AccountDetailUseCase
import com.brirotec.app.presentation.page.account.detail.personalinfo.PersonalInfoViewModel
import com.brirotec.app.presentation.page.job.JobUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x83 : (Scope, ParametersHolder) -> PersonalInfoViewModel {
    /**
     * The use case order mirrors the constructor: account detail first, job second.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PersonalInfoViewModel =
        PersonalInfoViewModel(
            scope.get<AccountDetailUseCase>(),
            scope.get<JobUseCase>()
        )
}
