/*
 * Gives Koin the view-model owner for a component, built from its view-model store and saved-state
 * registry.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

class EditEmployeeDataActivitySpecialInlinedViewModelDefaultClosure(
    private val callbacks: ComponentCallbacks
) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner {
        // The hard cast throws if callbacks is not a store owner; the safe cast passes null when
        // there is no registry.
        return ViewModelOwner.from(
            callbacks as ViewModelStoreOwner,
            callbacks as? SavedStateRegistryOwner
        )
    }
}
