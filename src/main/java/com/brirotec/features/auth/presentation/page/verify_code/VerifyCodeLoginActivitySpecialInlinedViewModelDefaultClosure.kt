/*
 * Builds a Koin ViewModelOwner from a component on each call. The hard cast throws
 * ClassCastException unless the component is a ViewModelStoreOwner; a component without a
 * saved-state registry passes null.
 */
package com.brirotec.features.auth.presentation.page.verify_code

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

class VerifyCodeLoginActivitySpecialInlinedViewModelDefaultClosure(
   private val callbacks: ComponentCallbacks
) : () -> ViewModelOwner {
   override fun invoke(): ViewModelOwner =
      ViewModelOwner.from(
         callbacks as ViewModelStoreOwner,
         callbacks as? SavedStateRegistryOwner
      )
}
