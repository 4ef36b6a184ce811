/*
 * Wires EditEmployeeDataViewModel for Koin by resolving AccountRepository and GeneralRepository
 * from the scope, so it gets repositories directly and no use case.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.AccountRepository
import com.brirotec.app.data.repository.GeneralRepository
import com.brirotec.app.presentation.page.account.edit.employeedata.EditEmployeeDataViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x84 : (Scope, ParametersHolder) -> EditEmployeeDataViewModel {
    /**
     * A missing binding for either repository makes scope.get throw at creation time.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EditEmployeeDataViewModel =
        EditEmployeeDataViewModel(
            scope.get<AccountRepository>(),
            scope.get<GeneralRepository>()
        )
}
