/*
 * Builds a PaySlipViewModel by fetching its single PaySlipUseCase from the Koin scope. It keeps no
 * state, and runtime parameters are never read.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.account.pay_slip.PaySlipUseCase
import com.brirotec.app.presentation.page.account.pay_slip.PaySlipViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x33 : (Scope, ParametersHolder) -> PaySlipViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaySlipViewModel =
        PaySlipViewModel(
            paySlipUseCase = scope.get<PaySlipUseCase>()
        )
}
