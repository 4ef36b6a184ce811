package com.brirotec.app.di

import com.brirotec.app.presentation.page.account.pay_slip.PaySlipUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provide [PaySlipUseCase]
 */
internal val AppComponentUseCaseModuleClosure1x31: Scope.(ParametersHolder) -> PaySlipUseCase = {
    PaySlipUseCase(
        repository = get()
    )
}
