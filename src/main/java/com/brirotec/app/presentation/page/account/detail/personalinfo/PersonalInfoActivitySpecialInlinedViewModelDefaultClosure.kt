/*
 * Builds the Koin ViewModelOwner for the component, which serves as the ViewModel store and, when
 * it supports one, as the saved-state registry.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class PersonalInfoActivitySpecialInlinedViewModelDefaultClosure(
    private val componentCallbacks : ComponentCallbacks
): () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner {
        // The hard cast throws ClassCastException if the component is not a ViewModelStoreOwner.
        // The safe cast passes null when it is not a SavedStateRegistryOwner.
        return ViewModelOwner.from(
            componentCallbacks as ViewModelStoreOwner,
            componentCallbacks as? SavedStateRegistryOwner
        )
    }
}
