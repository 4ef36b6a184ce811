/*
 * Builds the Koin ViewModelOwner for a component, in the () -> ViewModelOwner shape taken as owner
 * elsewhere.
 */
package com.brirotec.app.presentation.page.partner.all

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

// Supplies the Koin view-model owner for the component.
class AllPartnersActivitySpecialInlinedViewModelDefaultClosure(
    private val callbacks: ComponentCallbacks,
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        // The hard cast throws ClassCastException unless the component is a ViewModelStoreOwner,
        // while the soft cast passes null when it lacks saved state.
        return ViewModelOwner.from(
            callbacks as ViewModelStoreOwner,
            callbacks as? SavedStateRegistryOwner,
        )
    }
}
