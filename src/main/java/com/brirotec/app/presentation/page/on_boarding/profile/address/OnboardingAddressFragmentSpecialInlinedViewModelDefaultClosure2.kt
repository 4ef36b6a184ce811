/*
 * Builds an OnboardingAddressViewModel through Koin's getViewModel on the given component each
 * time it is invoked, passing on the stored qualifier, owner supplier and optional parameters.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.address

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class OnboardingAddressFragmentSpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The owner supplier is called at resolution time, so the store it returns sets how long
        // the view model lives, and parameters may be null.
        return callbacks.getViewModel(
            qualifier,
            OnboardingAddressViewModel::class,
            owner,
            parameters
        )
    }

}
