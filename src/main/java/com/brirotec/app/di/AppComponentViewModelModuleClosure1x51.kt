/*
 * Builds a CustomOnboardingViewModel for a Koin scope from two use cases resolved out of that
 * scope.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.presentation.page.on_boarding.custom.CustomOnboardingUseCase
import com.brirotec.app.presentation.page.on_boarding.custom.CustomOnboardingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x51 : Function2<Scope, ParametersHolder, CustomOnboardingViewModel> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): CustomOnboardingViewModel {
        // Order matters here: the onboarding use case comes first and the upload use case second,
        // the reverse of the edit additional data factory.
        return CustomOnboardingViewModel(scope.get(CustomOnboardingUseCase::class, null, null), scope.get(UploadFileUseCase::class, null, null));
    }
}
