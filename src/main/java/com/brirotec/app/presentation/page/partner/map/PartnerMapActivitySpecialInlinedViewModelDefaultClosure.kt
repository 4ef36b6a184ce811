/*
 * Produces a Koin ViewModelOwner from a component object for use in ViewModel lookup.
 */
package com.brirotec.app.presentation.page.partner.map

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

/** ViewModelOwner dari activity + savedStateRegistry. */
class PartnerMapActivitySpecialInlinedViewModelDefaultClosure(private val callbacks: ComponentCallbacks) : () -> ViewModelOwner {
  /**
   * The store owner is a hard cast and throws if missing; the saved-state owner is a safe cast and
   * becomes null when unsupported.
   */
  override fun invoke(): ViewModelOwner =
    ViewModelOwner.from(
      callbacks as ViewModelStoreOwner,
      callbacks as? SavedStateRegistryOwner
    )
}
