/*
 * Creates a SelfieOnboardingPreviewViewModel from an upload use case and a preview use case, both
 * taken from the Koin scope.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.presentation.page.on_boarding.selfie.preview.SelfieOnboardingPreviewUseCase
import com.brirotec.app.presentation.page.on_boarding.selfie.preview.SelfieOnboardingPreviewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x40 :
	Function2<Scope, ParametersHolder, SelfieOnboardingPreviewViewModel> {
	/**
	 * The upload use case is passed first, and this order must stay in step with the constructor's
	 * parameter order.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder) = SelfieOnboardingPreviewViewModel(
		scope.get<UploadFileUseCase>(),
		scope.get<SelfieOnboardingPreviewUseCase>()
	)
}
