/*
 * Builds the shared OnboardingProfileLandingViewModel through Koin's getSharedViewModel each time
 * it is invoked, passing on the qualifier, owner supplier and optional parameters it was given.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.address

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.brirotec.app.presentation.page.on_boarding.profile.landing.OnboardingProfileLandingViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class OnboardingAddressFragmentSpecialInlinedSharedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) :
    () -> ViewModel {
    /**
     * The owner lambda runs at resolution time and names the ViewModelStore to use, so invoking
     * again with the same owner returns the instance already held in that store.
     */
    override fun invoke(): ViewModel {
        return fragment.getSharedViewModel(
            qualifier,
            OnboardingProfileLandingViewModel::class,
            owner,
            parameters
        )
    }
}
