/*
 * Koin factory for EmployeeDataViewModel: invoke resolves AccountDetailUseCase and
 * GeneralRepository from the supplied scope and hands them to the constructor.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.GeneralRepository
import com.brirotec.app.presentation.page.account.detail.AccountDetailUseCase
import com.brirotec.app.presentation.page.account.detail.employee_data.EmployeeDataViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x82 : (Scope, ParametersHolder) -> EmployeeDataViewModel {
    /**
     * If either type has no Koin binding reachable from this scope, scope.get throws rather than
     * returning null.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EmployeeDataViewModel =
        EmployeeDataViewModel(
            scope.get<AccountDetailUseCase>(),
            scope.get<GeneralRepository>()
        )
}
