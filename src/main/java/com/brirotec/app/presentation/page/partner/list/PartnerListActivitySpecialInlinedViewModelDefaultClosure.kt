/*
 * Builds the Koin ViewModelOwner from a component, which must be a ViewModelStoreOwner or the hard
 * cast throws; its saved state registry is passed only if it is also a SavedStateRegistryOwner,
 * otherwise null.
 */
package com.brirotec.app.presentation.page.partner.list

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class PartnerListActivitySpecialInlinedViewModelDefaultClosure(private val callbacks: ComponentCallbacks) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(
            callbacks as ViewModelStoreOwner,
            callbacks as? SavedStateRegistryOwner
        )
}
