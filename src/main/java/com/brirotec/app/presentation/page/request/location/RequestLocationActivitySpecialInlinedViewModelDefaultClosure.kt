/*
 * Supplies the Koin ViewModelOwner for a component, built from its view-model store and, when
 * available, its saved-state registry.
 */
package com.brirotec.app.presentation.page.request.location

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class RequestLocationActivitySpecialInlinedViewModelDefaultClosure(private val callbacks: ComponentCallbacks) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        // The cast to ViewModelStoreOwner throws ClassCastException if callbacks is not one, while
        // a component without a SavedStateRegistryOwner just gets null for that part.
        return ViewModelOwner.from(callbacks as ViewModelStoreOwner, callbacks as? SavedStateRegistryOwner)
    }
}
