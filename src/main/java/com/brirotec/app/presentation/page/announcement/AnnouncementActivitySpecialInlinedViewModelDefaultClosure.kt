package com.brirotec.app.presentation.page.announcement

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

// Default view model owner: the component itself, with its saved state registry if it has one
class AnnouncementActivitySpecialInlinedViewModelDefaultClosure(private val componentCallbacks: ComponentCallbacks) :
    Function0<ViewModelOwner> {
    /**
     * The component must also be a ViewModelStoreOwner or the hard cast throws; a missing saved
     * state registry just passes null.
     */
    override fun invoke() = componentCallbacks.run {
        ViewModelOwner.from(
            this as ViewModelStoreOwner,
            this as? SavedStateRegistryOwner
        )
    }
}
