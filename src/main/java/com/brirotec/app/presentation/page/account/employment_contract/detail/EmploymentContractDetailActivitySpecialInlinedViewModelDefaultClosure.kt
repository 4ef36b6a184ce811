/*
 * Supplies the Koin ViewModelOwner for the activity's view model lookup. The callbacks object must
 * also be a ViewModelStoreOwner, or the hard cast throws. The as? cast passes null when it is no
 * SavedStateRegistryOwner.
 */
package com.brirotec.app.presentation.page.account.employment_contract.detail

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class EmploymentContractDetailActivitySpecialInlinedViewModelDefaultClosure(
    private val callbacks: ComponentCallbacks
) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(callbacks as ViewModelStoreOwner, callbacks as? SavedStateRegistryOwner)
    }
}
