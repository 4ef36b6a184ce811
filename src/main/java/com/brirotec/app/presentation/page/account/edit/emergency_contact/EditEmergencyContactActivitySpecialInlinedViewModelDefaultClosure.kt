/*
 * Supplies a Koin ViewModelOwner built from the captured callbacks object each time it is invoked.
 * That object must also be a ViewModelStoreOwner. The saved-state registry owner is attached only
 * when the object implements it, and is null otherwise.
 */
package com.brirotec.app.presentation.page.account.edit.emergency_contact

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner

class EditEmergencyContactActivitySpecialInlinedViewModelDefaultClosure : Lambda<ViewModelOwner>, Function0<ViewModelOwner> {
   private val callbacks: ComponentCallbacks

   public constructor(callbacks: ComponentCallbacks) : super(0) {
      this.callbacks = callbacks
   }

   public override operator fun invoke(): ViewModelOwner {
      return ViewModelOwner.from(this.callbacks as ViewModelStoreOwner, this.callbacks as? SavedStateRegistryOwner)
   }
}
