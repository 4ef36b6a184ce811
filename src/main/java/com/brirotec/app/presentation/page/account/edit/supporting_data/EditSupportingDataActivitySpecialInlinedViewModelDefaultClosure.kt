/*
 * Builds Koin's ViewModelOwner from an Android component, so the owner is resolved only when the
 * lambda is invoked. The view model store and the saved-state registry both come from that
 * component.
 */
package com.brirotec.app.presentation.page.account.edit.supporting_data

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class EditSupportingDataActivitySpecialInlinedViewModelDefaultClosure(
    private val callbacks: ComponentCallbacks,
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        // The hard cast throws ClassCastException if callbacks is not a ViewModelStoreOwner. The
        // safe cast passes null when it is not a SavedStateRegistryOwner.
        return ViewModelOwner.from(callbacks as ViewModelStoreOwner, callbacks as? SavedStateRegistryOwner)
    }
}
