/*
 * Builds a Koin ViewModelOwner from the given component each time it is invoked.
 */
package com.brirotec.app.presentation.page.partner.update

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

class PartnerUpdateActivitySpecialInlinedViewModelDefaultClosure(
    private val callbacks: ComponentCallbacks,
) : Function0<ViewModelOwner> {

    override fun invoke(): ViewModelOwner {
        // The first cast throws ClassCastException when the component is not a
        // ViewModelStoreOwner. The second cast gives null when the component has no saved-state
        // registry.
        return ViewModelOwner.from(callbacks as ViewModelStoreOwner, callbacks as? SavedStateRegistryOwner)
    }
}
