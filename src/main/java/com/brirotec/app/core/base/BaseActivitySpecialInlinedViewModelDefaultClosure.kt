package com.brirotec.app.core.base

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Builds the [ViewModelOwner] from the component, using it as saved-state owner when it is one.
 */
class BaseActivitySpecialInlinedViewModelDefaultClosure(private val callbacks: ComponentCallbacks) : () -> ViewModelOwner {

    /**
     * The hard cast throws ClassCastException if the component is not a ViewModelStoreOwner. The
     * saved-state owner is optional and falls back to null.
     */
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(
            callbacks as ViewModelStoreOwner,
            if (callbacks is SavedStateRegistryOwner) callbacks else null,
        )
}
