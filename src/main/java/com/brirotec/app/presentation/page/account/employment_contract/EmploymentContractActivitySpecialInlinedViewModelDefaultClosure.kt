/*
 * Supplies the ViewModelOwner that Koin uses to scope a view model, built from the given callbacks
 * object.
 */
package com.brirotec.app.presentation.page.account.employment_contract

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

class EmploymentContractActivitySpecialInlinedViewModelDefaultClosure(private val callbacks: ComponentCallbacks) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        // The hard cast throws ClassCastException if callbacks is not a ViewModelStoreOwner; the
        // safe cast passes null when it is no SavedStateRegistryOwner.
        return ViewModelOwner.from(
            callbacks as ViewModelStoreOwner,
            callbacks as? SavedStateRegistryOwner
        )
    }
}
