/*
 * Makes the component itself the owner, so the payment view model lives as long as that component
 * rather than its host activity.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.payment_information

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

// Uses the component itself as the view model owner
class OnboardingPaymentInformationFragmentSpecialInlinedViewModelDefaultClosure(
    private val callbacks: ComponentCallbacks
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        // The store cast throws if the component is not a ViewModelStoreOwner, while the
        // saved-state cast yields null instead.
        return ViewModelOwner.from(
            callbacks as ViewModelStoreOwner,
            callbacks as? SavedStateRegistryOwner
        )
    }
}
