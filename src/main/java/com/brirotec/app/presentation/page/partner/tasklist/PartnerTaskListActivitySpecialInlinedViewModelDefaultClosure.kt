/*
 * Builds the Koin ViewModelOwner for a component, which must be a ViewModelStoreOwner or the hard
 * cast throws ClassCastException; the saved-state registry is optional and becomes null when the
 * component does not provide one.
 */
package com.brirotec.app.presentation.page.partner.tasklist

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

class PartnerTaskListActivitySpecialInlinedViewModelDefaultClosure(
    private val callbacks: ComponentCallbacks,
) : () -> ViewModelOwner {

    override fun invoke() = ViewModelOwner.from(
        callbacks as ViewModelStoreOwner,
        callbacks as? SavedStateRegistryOwner,
    )
}
