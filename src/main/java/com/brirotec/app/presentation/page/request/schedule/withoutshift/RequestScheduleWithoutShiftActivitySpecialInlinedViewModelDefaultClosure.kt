/*
 * Builds a Koin ViewModelOwner from the given ComponentCallbacks, treating it as the
 * ViewModelStoreOwner.
 */
package com.brirotec.app.presentation.page.request.schedule.withoutshift

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class RequestScheduleWithoutShiftActivitySpecialInlinedViewModelDefaultClosure(
    private val callbacks: ComponentCallbacks,
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        // The first cast throws if callbacks is not a ViewModelStoreOwner; the safe cast gives
        // null instead.
        return ViewModelOwner.from(callbacks as ViewModelStoreOwner, (callbacks as? SavedStateRegistryOwner))
    }
}
