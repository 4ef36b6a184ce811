/*
 * Produces the Koin ViewModelOwner for a component from its view model store, plus its saved state
 * registry when it has one.
 */
package com.brirotec.app.presentation.page.history.reimbursement

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner

class ReimbursementHistoryFragmentSpecialInlinedViewModelDefaultClosure(private val callbacks: ComponentCallbacks) :
    Lambda<ViewModelOwner>(0), () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        // The cast throws if callbacks is not a ViewModelStoreOwner; a component that is not a
        // SavedStateRegistryOwner gets null instead.
        return ViewModelOwner.from(callbacks as ViewModelStoreOwner,
                if (callbacks is SavedStateRegistryOwner) callbacks else null)
    }
}
