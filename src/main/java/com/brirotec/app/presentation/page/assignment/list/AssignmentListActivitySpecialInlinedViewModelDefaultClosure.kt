/*
 * Supplies the Koin ViewModelOwner for a screen's view model, built from the given component
 * callbacks.
 */
package com.brirotec.app.presentation.page.assignment.list

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class AssignmentListActivitySpecialInlinedViewModelDefaultClosure(private val callbacks: ComponentCallbacks) :
    Function0<ViewModelOwner> {
    /**
     * The cast throws if callbacks is not a ViewModelStoreOwner. A saved-state registry is passed
     * only when callbacks also is a SavedStateRegistryOwner.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(
        (callbacks as ViewModelStoreOwner),
        if (callbacks is SavedStateRegistryOwner) callbacks else null
    )
}
