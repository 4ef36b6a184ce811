/*
 * Builds a ViewModelOwner from the given component, which must be a ViewModelStoreOwner or the
 * cast throws. The saved-state owner is optional and becomes null otherwise.
 */
package com.brirotec.app.presentation.page.dashboard

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class DashboardActivitySpecialInlinedViewModelDefaultClosure(private val callbacks: ComponentCallbacks) :
  () -> ViewModelOwner {
  override fun invoke(): ViewModelOwner =
    ViewModelOwner.from(callbacks as ViewModelStoreOwner, callbacks as? SavedStateRegistryOwner)
}
