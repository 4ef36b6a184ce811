package com.brirotec.app.di

import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.presentation.page.on_boarding.profile.landing.OnboardingProfileLandingAnalytics
import com.brirotec.app.presentation.page.on_boarding.profile.landing.OnboardingProfileLandingUseCase
import com.brirotec.app.presentation.page.on_boarding.profile.landing.OnboardingProfileLandingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Constructor parameters carry an m prefix, so named arguments must match it exactly; renaming
 * either side breaks this call at compile time.
 */
internal object AppComponentViewModelModuleClosure1x3 : (Scope, ParametersHolder) -> OnboardingProfileLandingViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OnboardingProfileLandingViewModel =
        OnboardingProfileLandingViewModel(
            mOnboardingProfileLandingUseCase = scope.get<OnboardingProfileLandingUseCase>(),
            mUploadFileUseCase = scope.get<UploadFileUseCase>(),
            mOnboardingProfileLandingAnalytics = scope.get<OnboardingProfileLandingAnalytics>()
        )
}
