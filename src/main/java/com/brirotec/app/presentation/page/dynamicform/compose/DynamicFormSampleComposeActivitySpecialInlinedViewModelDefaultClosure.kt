/*
 * Wraps a ComponentCallbacks object as a no-argument function that builds a Koin ViewModelOwner
 * each time it is called.
 */
package com.brirotec.app.presentation.page.dynamicform.compose

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

/** Supplies the ViewModelOwner for an inlined viewModel delegate. */
class DynamicFormSampleComposeActivitySpecialInlinedViewModelDefaultClosure(
    private val componentCallbacks: ComponentCallbacks
) : () -> ViewModelOwner {
    /**
     * The cast throws ClassCastException unless the callbacks object is a ViewModelStoreOwner. The
     * same object is passed as the saved-state owner only if it implements
     * SavedStateRegistryOwner; otherwise null is passed.
     */
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(
            componentCallbacks as ViewModelStoreOwner,
            if (componentCallbacks is SavedStateRegistryOwner) componentCallbacks else null
        )
}
