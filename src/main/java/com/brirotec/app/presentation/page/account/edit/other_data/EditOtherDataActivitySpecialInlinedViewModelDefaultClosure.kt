/*
 * Produces the Koin ViewModelOwner for the host component. The component must be a
 * ViewModelStoreOwner, or the hard cast throws ClassCastException. It is passed as the
 * SavedStateRegistryOwner only when it implements that type, and null is passed otherwise.
 */
package com.brirotec.app.presentation.page.account.edit.other_data

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class EditOtherDataActivitySpecialInlinedViewModelDefaultClosure(
    private val callbacks: ComponentCallbacks
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(
            callbacks as ViewModelStoreOwner,
            callbacks as? SavedStateRegistryOwner
        )
    }
}
