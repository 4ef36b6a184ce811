/*
 * Builds a Koin view model owner from the given component callbacks, using it as the view model
 * store and, where it supports one, as the saved-state registry.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.personal_information

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class OnboardingPersonalInformationFragmentSpecialInlinedViewModelDefaultClosure(private val callbacks: ComponentCallbacks) :
    () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        // The hard cast throws if callbacks is not a ViewModelStoreOwner; the safe cast yields
        // null when it lacks a saved-state registry.
        return ViewModelOwner.Companion.from(callbacks as ViewModelStoreOwner,
            callbacks as? SavedStateRegistryOwner)
    }
}
