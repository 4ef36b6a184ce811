/*
 * Supplies Koin with a WebViewUseCase, resolving BenefitRepository from the scope and passing it
 * under the name benefitRepo.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.BenefitRepository
import com.brirotec.app.presentation.page.webView.WebViewUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentUseCaseModuleClosure1x42 : Function2<Scope, ParametersHolder, WebViewUseCase> {
    /**
     * Each call returns a new instance. A missing BenefitRepository definition causes scope.get to
     * throw.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): WebViewUseCase = WebViewUseCase(
        benefitRepo = scope.get<BenefitRepository>(),
    )
}
