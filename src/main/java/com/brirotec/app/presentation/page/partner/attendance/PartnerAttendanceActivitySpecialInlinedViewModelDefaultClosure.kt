package com.brirotec.app.presentation.page.partner.attendance

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Supplies the default ViewModel owner, taken from the component itself.
 */
class PartnerAttendanceActivitySpecialInlinedViewModelDefaultClosure(
    private val callbacks: ComponentCallbacks,
    ) : Function0<ViewModelOwner> {
    // The component must be a store owner; the saved-state registry is optional.
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(callbacks as ViewModelStoreOwner, callbacks as? SavedStateRegistryOwner)
}
