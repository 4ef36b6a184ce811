/*
 * Builds the Koin view-model owner for an account fragment from the fragment's own
 * ComponentCallbacks, whenever the closure is invoked.
 */
package com.brirotec.app.presentation.page.account.main

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class AccountFragmentSpecialInlinedViewModelDefaultClosure(private val callbacks: ComponentCallbacks) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        // The fragment must be a ViewModelStoreOwner or the hard cast throws ClassCastException;
        // the saved-state owner is optional and becomes null when missing.
        return ViewModelOwner.from((callbacks as ViewModelStoreOwner), (callbacks as? SavedStateRegistryOwner))
    }
}
