/*
 * Builds the Koin ViewModelOwner for a component from its view-model store and, when it has one,
 * its saved-state registry.
 */
package com.brirotec.app.presentation.page.attendance_report

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

class AttendanceReportActivitySpecialInlinedViewModelDefaultClosure(private val thisRef: ComponentCallbacks) :
    () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        // The hard cast throws ClassCastException unless thisRef is a ViewModelStoreOwner, while
        // the safe cast just gives null saved state.
        return ViewModelOwner.from(thisRef as ViewModelStoreOwner, thisRef as? SavedStateRegistryOwner)
    }
}
