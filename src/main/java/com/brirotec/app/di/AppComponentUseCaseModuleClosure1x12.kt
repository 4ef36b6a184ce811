/*
 * Koin definition lambda that builds an EditOtherDataUseCase from the scope's AccountRepository
 * and SharedPreferences.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.repository.AccountRepository
import com.brirotec.app.presentation.page.account.edit.other_data.EditOtherDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both dependencies must already be registered or resolution throws. The ParametersHolder is
 * ignored, and each call returns a new instance.
 */
internal val AppComponentUseCaseModuleClosure1x12: Scope.(ParametersHolder) -> EditOtherDataUseCase = {
    EditOtherDataUseCase(
        get<AccountRepository>(),
        get<SharedPreferences>()
    )
}
