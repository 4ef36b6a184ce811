/*
 * Resolves OnboardingPersonalInformationViewModel through Koin for the given callbacks. It
 * forwards qualifier, owner factory and optional parameters as they were captured.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.personal_information

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class OnboardingPersonalInformationFragmentSpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Unlike the shared variant, this calls getViewModel, so the store is whatever the owner
        // lambda returns.
        return callbacks.getViewModel(qualifier,
            OnboardingPersonalInformationViewModel::class,
            owner,
            parameters)
    }
}
