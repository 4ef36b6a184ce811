/*
 * Registers the auth use cases as Koin singletons in the module passed in, each built once on
 * first request by resolving its repositories from the container. The repository types must be
 * bound in a module loaded into the same Koin context, or that first request fails.
 */
package com.brirotec.features.auth.presentation.di

import com.brirotec.features.auth.domain.repository.AccountRepository
import com.brirotec.features.auth.domain.repository.AuthRepository
import com.brirotec.features.auth.domain.repository.ConfigurationRepository
import com.brirotec.features.auth.domain.repository.SharedPreferencesRepository
import com.brirotec.features.auth.domain.usecase.LoginUseCase
import com.brirotec.features.auth.domain.usecase.VerifyCodeLoginUseCase
import org.koin.core.module.Module

internal object AuthComponentUseCaseModuleClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<LoginUseCase>(
            qualifier = null
        ) { LoginUseCase(get<AuthRepository>(qualifier = null, parameters = null)) }
        // Arguments are positional, so these get calls must stay in the order the constructor
        // declares its parameters.
        module.single<VerifyCodeLoginUseCase>(
            qualifier = null
        ) { VerifyCodeLoginUseCase(
            get<AuthRepository>(qualifier = null, parameters = null),
            get<AccountRepository>(qualifier = null, parameters = null),
            get<ConfigurationRepository>(qualifier = null, parameters = null),
            get<SharedPreferencesRepository>(qualifier = null, parameters = null),
        ) }
    }
}
