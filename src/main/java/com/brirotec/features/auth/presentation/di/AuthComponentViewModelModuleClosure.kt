/*
 * Registers the login and code-verification view models as Koin factories, so each request builds
 * a fresh view model around a use case resolved from the container.
 */
package com.brirotec.features.auth.presentation.di

import com.brirotec.features.auth.domain.usecase.LoginUseCase
import com.brirotec.features.auth.domain.usecase.VerifyCodeLoginUseCase
import com.brirotec.features.auth.presentation.page.login.LoginViewModel
import com.brirotec.features.auth.presentation.page.verify_code.VerifyCodeLoginViewModel
import org.koin.core.module.Module

internal object AuthComponentViewModelModuleClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory<LoginViewModel>(
            qualifier = null
        ) { LoginViewModel(get<LoginUseCase>(qualifier = null, parameters = null)) }
        // The use case is bound as a singleton, so every view model built here shares one
        // instance.
        module.factory<VerifyCodeLoginViewModel>(
            qualifier = null
        ) { VerifyCodeLoginViewModel(get<VerifyCodeLoginUseCase>(qualifier = null, parameters = null)) }
    }
}
