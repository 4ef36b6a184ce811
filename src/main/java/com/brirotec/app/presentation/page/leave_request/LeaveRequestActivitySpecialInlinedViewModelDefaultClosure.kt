/*
 * Builds the Koin ViewModelOwner for a component. The component is used as the ViewModelStoreOwner
 * and, when it also implements SavedStateRegistryOwner, as the saved-state owner.
 */
package com.brirotec.app.presentation.page.leave_request

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

class LeaveRequestActivitySpecialInlinedViewModelDefaultClosure(private val callbacks: ComponentCallbacks) : () -> ViewModelOwner {
    /**
     * The first cast is unchecked and throws if the component is no ViewModelStoreOwner. The safe
     * cast yields null instead.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(
        callbacks as ViewModelStoreOwner,
        (callbacks as? SavedStateRegistryOwner)
    )
}
