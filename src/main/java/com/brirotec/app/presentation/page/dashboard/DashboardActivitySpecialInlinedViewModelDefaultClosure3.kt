/*
 * Makes a ViewModelOwner from the given component, which has to be a ViewModelStoreOwner or the
 * cast throws. It uses the component as saved-state owner only when it is one.
 */
package com.brirotec.app.presentation.page.dashboard

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class DashboardActivitySpecialInlinedViewModelDefaultClosure3(private val callbacks: ComponentCallbacks) :
  () -> ViewModelOwner {
  override fun invoke(): ViewModelOwner =
    ViewModelOwner.from(callbacks as ViewModelStoreOwner, callbacks as? SavedStateRegistryOwner)
}
