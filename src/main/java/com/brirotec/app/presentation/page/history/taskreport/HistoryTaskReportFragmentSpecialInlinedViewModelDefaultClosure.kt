/*
 * Builds the Koin ViewModelOwner for a component by treating it as a ViewModelStoreOwner and,
 * where it is one, a SavedStateRegistryOwner.
 */
package com.brirotec.app.presentation.page.history.taskreport

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class HistoryTaskReportFragmentSpecialInlinedViewModelDefaultClosure(private val callbacks: ComponentCallbacks) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        // The hard cast throws if the component has no ViewModelStore; the safe cast gives null
        // when it offers no saved state.
        return ViewModelOwner.from(callbacks as ViewModelStoreOwner, callbacks as? SavedStateRegistryOwner)
    }
}
