/*
 * Creates a WebViewViewModel with a WebViewUseCase resolved from the Koin scope.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.webView.WebViewUseCase
import com.brirotec.app.presentation.page.webView.WebViewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x43 :
	Function2<Scope, ParametersHolder, WebViewViewModel> {
	/**
	 * A missing WebViewUseCase definition makes scope.get throw at creation time, before the
	 * constructor runs.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder) = WebViewViewModel(
		scope.get<WebViewUseCase>()
	)
}
