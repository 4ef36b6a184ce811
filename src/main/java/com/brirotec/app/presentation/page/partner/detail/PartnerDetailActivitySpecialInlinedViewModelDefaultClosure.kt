/*
 * Builds the Koin ViewModelOwner for a component. The callbacks must also be a
 * ViewModelStoreOwner, or the hard cast throws ClassCastException. Saved-state support is optional
 * and is null when the callbacks lack it.
 */
package com.brirotec.app.presentation.page.partner.detail

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

class PartnerDetailActivitySpecialInlinedViewModelDefaultClosure(
    private val callbacks: ComponentCallbacks,
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(callbacks as ViewModelStoreOwner, callbacks as? SavedStateRegistryOwner)
}
