/*
 * Builds the Koin ViewModelOwner from a component, taking its ViewModelStore and, when the
 * component also offers one, its saved-state registry.
 */
package com.brirotec.app.presentation.page.job.time.attendance_geofence

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class AttendanceGeofenceActivitySpecialInlinedViewModelDefaultClosure(
    private val callbacks: ComponentCallbacks
): Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        // The cast throws ClassCastException if the component is not a ViewModelStoreOwner, while
        // a missing SavedStateRegistryOwner just becomes null.
        return ViewModelOwner.from(callbacks as ViewModelStoreOwner, if (callbacks is SavedStateRegistryOwner) callbacks else null)
    }
}
