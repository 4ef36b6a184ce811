/*
 * Makes the given component the owner whose store holds its view models.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.other_information

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class OnboardingOtherInformationFragmentSpecialInlinedViewModelDefaultClosure(private val callbacks: ComponentCallbacks) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        // Throws unless callbacks is a ViewModelStoreOwner; the saved-state owner just becomes
        // null when absent.
        return ViewModelOwner.from(callbacks as ViewModelStoreOwner, callbacks as? SavedStateRegistryOwner)
    }
}
