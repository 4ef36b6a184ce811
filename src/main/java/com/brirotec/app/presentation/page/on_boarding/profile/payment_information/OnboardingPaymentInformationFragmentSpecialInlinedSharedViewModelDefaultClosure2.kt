/*
 * Pairs with the closure that returns the host activity as owner: invoke hands that owner factory
 * to Koin, which returns the landing view model kept in that owner's store and creates it on first
 * use.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.payment_information

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.brirotec.app.presentation.page.on_boarding.profile.landing.OnboardingProfileLandingViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Lazily obtains the landing view model shared with the host activity
class OnboardingPaymentInformationFragmentSpecialInlinedSharedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> OnboardingProfileLandingViewModel {
    /**
     * For the same owner, later calls return the instance already in its store rather than
     * building a new one.
     */
    override fun invoke(): OnboardingProfileLandingViewModel {
        return fragment.getSharedViewModel(
            qualifier = qualifier,
            owner = owner,
            clazz = OnboardingProfileLandingViewModel::class,
            parameters = parameters
        )
    }
}
