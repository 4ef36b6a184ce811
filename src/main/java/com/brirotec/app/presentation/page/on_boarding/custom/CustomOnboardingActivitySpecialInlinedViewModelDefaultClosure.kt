/*
 * Builds a Koin ViewModelOwner from the component itself, used as its ViewModel store and, when it
 * has one, as its saved-state registry.
 */
package com.brirotec.app.presentation.page.on_boarding.custom

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class CustomOnboardingActivitySpecialInlinedViewModelDefaultClosure(
    private val callbacks: ComponentCallbacks
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        // The hard cast throws ClassCastException unless callbacks is a ViewModelStoreOwner; the
        // soft cast yields null when there is no registry.
        return ViewModelOwner.from(callbacks as ViewModelStoreOwner, callbacks as? SavedStateRegistryOwner)
    }
}
