/*
 * Builds a Koin ViewModelOwner from the given component, which must be a ViewModelStoreOwner.
 */
package com.brirotec.app.presentation.page.overtime

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class OvertimeActivitySpecialInlinedViewModelDefaultClosure(private val owner: ComponentCallbacks) : () -> ViewModelOwner {

    /**
     * The hard cast throws ClassCastException if owner is not a ViewModelStoreOwner. The safe cast
     * passes null when there is no saved-state registry.
     */
    override operator fun invoke(): ViewModelOwner =
        ViewModelOwner.from(owner as ViewModelStoreOwner, owner as? SavedStateRegistryOwner)
}
