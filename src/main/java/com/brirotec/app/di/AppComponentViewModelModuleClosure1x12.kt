/*
 * Creates an OnboardingOtherInformationViewModel for Koin from two scope lookups: the
 * other-information use case and the multipart UploadFileUseCase.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.presentation.page.on_boarding.profile.other_information.OnboardingOtherInformationUseCase
import com.brirotec.app.presentation.page.on_boarding.profile.other_information.OnboardingOtherInformationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x12: Function2<Scope, ParametersHolder, OnboardingOtherInformationViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OnboardingOtherInformationViewModel {
        // The two get calls run left to right, and each throws if its type is unbound; the
        // injection parameters are never used.
        return OnboardingOtherInformationViewModel(scope.get<OnboardingOtherInformationUseCase>(), scope.get<UploadFileUseCase>())
    }
}
