/*
 * Builds the Koin ViewModelOwner from a component, so the view model is kept in that component's
 * ViewModelStore and, when there is one, its saved-state registry.
 */
package com.brirotec.app.presentation.page.partner.filter

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class PartnerFilterActivitySpecialInlinedViewModelDefaultClosure(
    private val callbacks: ComponentCallbacks,
) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner {
        // The hard cast throws ClassCastException unless the callbacks object is a
        // ViewModelStoreOwner. The soft cast gives null when it is not a SavedStateRegistryOwner,
        // and the owner is then built without saved state.
        return ViewModelOwner.from(
            callbacks as ViewModelStoreOwner,
            callbacks as? SavedStateRegistryOwner
        )
    }

}
