/*
 * Builds the onboarding profile landing view model for Koin. It resolves three collaborators from
 * the scope: the landing use case, the shared UploadFileUseCase and an analytics object for that
 * page. The object keeps no state, so each call yields an independent view model.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.presentation.page.on_boarding.profile.landing.OnboardingProfileLandingAnalytics
import com.brirotec.app.presentation.page.on_boarding.profile.landing.OnboardingProfileLandingUseCase
import com.brirotec.app.presentation.page.on_boarding.profile.landing.OnboardingProfileLandingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Named arguments must match the constructor parameters exactly; renaming
 * either side breaks this call at compile time.
 */
internal object AppComponentViewModelModuleClosure1x3 : (Scope, ParametersHolder) -> OnboardingProfileLandingViewModel {
    /**
     * Dependencies resolve in the order listed, use case, then upload, then analytics. Any missing
     * definition stops the call with Koin's resolution error, and the parameters holder is never
     * read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OnboardingProfileLandingViewModel =
        OnboardingProfileLandingViewModel(
            useCase = scope.get<OnboardingProfileLandingUseCase>(),
            uploadFileUseCase = scope.get<UploadFileUseCase>(),
            analytics = scope.get<OnboardingProfileLandingAnalytics>()
        )
}
