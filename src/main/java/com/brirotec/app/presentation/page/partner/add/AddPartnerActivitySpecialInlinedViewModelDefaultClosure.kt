/*
 * Builds the Koin view-model owner for the add-partner screen from the given component.
 */
package com.brirotec.app.presentation.page.partner.add

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class AddPartnerActivitySpecialInlinedViewModelDefaultClosure(private val callbacks: ComponentCallbacks) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner {
        // Throws ClassCastException unless the component owns a view-model store, while a missing
        // saved-state registry simply becomes null.
        return ViewModelOwner.from(callbacks as ViewModelStoreOwner, callbacks as? SavedStateRegistryOwner)
    }
}
