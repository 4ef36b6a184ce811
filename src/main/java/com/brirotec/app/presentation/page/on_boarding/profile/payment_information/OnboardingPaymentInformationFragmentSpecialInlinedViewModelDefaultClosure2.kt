/*
 * Resolves the payment information view model through Koin with the qualifier, owner factory and
 * parameters given at construction. When paired with the closure that makes the component its own
 * owner, the result is scoped to this screen.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.payment_information

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Lazily obtains the payment information view model
class OnboardingPaymentInformationFragmentSpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> OnboardingPaymentInformationViewModel {
    /**
     * Each call asks Koin again, and after the first call the owner's store returns the existing
     * instance, so repeated calls share one view model.
     */
    override fun invoke(): OnboardingPaymentInformationViewModel {
        return callbacks.getViewModel(
            qualifier = qualifier,
            owner = owner,
            clazz = OnboardingPaymentInformationViewModel::class,
            parameters = parameters
        )
    }
}
