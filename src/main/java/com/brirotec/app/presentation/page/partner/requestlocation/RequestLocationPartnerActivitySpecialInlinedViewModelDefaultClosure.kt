/*
 * Supplies the ViewModelOwner that Koin's view-model lookup needs, taken from the component
 * itself.
 */
package com.brirotec.app.presentation.page.partner.requestlocation

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

/** Builds the default [ViewModelOwner] from the component itself. */
class RequestLocationPartnerActivitySpecialInlinedViewModelDefaultClosure(
    private val callbacks: ComponentCallbacks,
) : () -> ViewModelOwner {
    /**
     * The hard cast throws ClassCastException if the component is not a ViewModelStoreOwner, while
     * the safe cast passes null if it has no saved-state registry.
     */
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(callbacks as ViewModelStoreOwner, callbacks as? SavedStateRegistryOwner)
}
