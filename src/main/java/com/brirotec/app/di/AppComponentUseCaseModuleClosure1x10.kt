/*
 * Koin definition lambda that builds an EditPersonalUseCase from the scope's AccountRepository.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.AccountRepository
import com.brirotec.app.presentation.page.account.edit.personal.EditPersonalUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters passed at lookup are ignored, and each call constructs a new instance.
 */
internal val AppComponentUseCaseModuleClosure1x10: Scope.(ParametersHolder) -> EditPersonalUseCase = {
    EditPersonalUseCase(
        get<AccountRepository>()
    )
}
