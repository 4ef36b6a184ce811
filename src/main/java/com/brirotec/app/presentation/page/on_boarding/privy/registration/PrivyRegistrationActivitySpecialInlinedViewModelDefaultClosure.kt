/*
 * Builds the Koin ViewModelOwner for a component, using it as the view-model store and also as the
 * saved-state registry when it implements that interface, otherwise passing null.
 */
package com.brirotec.app.presentation.page.on_boarding.privy.registration

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

class PrivyRegistrationActivitySpecialInlinedViewModelDefaultClosure(private val callbacks: ComponentCallbacks): () -> ViewModelOwner {

    override operator fun invoke(): ViewModelOwner {
        // The cast throws if callbacks is not a ViewModelStoreOwner.
        return ViewModelOwner.from(
            callbacks as ViewModelStoreOwner,
            if (callbacks is SavedStateRegistryOwner) {
                callbacks
            } else {
                null
            }
        ) 
    }

}
