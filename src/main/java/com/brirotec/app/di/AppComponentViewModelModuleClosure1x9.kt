/*
 * Creates EditAddressViewModel for Koin from a single EditAddressUseCase pulled from the scope by
 * type.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.account.edit.address.EditAddressUseCase
import com.brirotec.app.presentation.page.account.edit.address.EditAddressViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x9 : (Scope, ParametersHolder) -> EditAddressViewModel {
    /**
     * A new view model is constructed on every invoke, and scope.get throws if EditAddressUseCase
     * has no binding.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EditAddressViewModel =
        EditAddressViewModel(
            scope.get<EditAddressUseCase>()
        )
}
