/*
 * When invoked, asks Koin for an OnboardingOtherInformationViewModel for a component, under an
 * owner produced by a function such as
 * OnboardingOtherInformationFragmentSpecialInlinedViewModelDefaultClosure.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.other_information

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class OnboardingOtherInformationFragmentSpecialInlinedViewModelDefaultClosure2(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val owner: () -> ViewModelOwner, private val parameters: ParametersDefinition?) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // The model lives as long as the owner the function returns; qualifier and parameters pass
        // through unchanged.
        return callbacks.getViewModel(qualifier, OnboardingOtherInformationViewModel::class, owner, parameters)
    }
}
