/*
 * Builds a Koin ViewModelOwner from the component. The component must be a ViewModelStoreOwner, or
 * the hard cast throws ClassCastException. Saved state is passed only when the component is a
 * SavedStateRegistryOwner, otherwise null.
 */
package com.brirotec.app.presentation.page.history.disputestatus

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class DisputeStatusFragmentSpecialInlinedViewModelDefaultClosure(
    private val callbacks: ComponentCallbacks
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(
            callbacks as ViewModelStoreOwner,
            callbacks as? SavedStateRegistryOwner
        )
    }
}
