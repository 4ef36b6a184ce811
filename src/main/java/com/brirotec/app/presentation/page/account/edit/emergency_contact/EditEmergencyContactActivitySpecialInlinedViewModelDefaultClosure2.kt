/*
 * Resolves EditEmergencyContactViewModel on demand through Koin's getViewModel extension on the
 * captured callbacks object. The constructor only stores the qualifier, the ViewModelOwner
 * supplier and the optional parameters supplier. Invoke hands all of them to getViewModel
 * unchanged, so the lookup runs when invoke is called, not at construction.
 */
package com.brirotec.app.presentation.page.account.edit.emergency_contact

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class EditEmergencyContactActivitySpecialInlinedViewModelDefaultClosure2 : Lambda<EditEmergencyContactViewModel>, Function0<EditEmergencyContactViewModel> {
   private final val callbacks: ComponentCallbacks

   private final val owner: Function0<ViewModelOwner>

   private final val parameters: Function0<ParametersHolder>?

   private final val qualifier: Qualifier?

   public constructor(
      callbacks: ComponentCallbacks,
      qualifier: Qualifier?,
      owner: Function0<ViewModelOwner>,
      parameters: Function0<ParametersHolder>?
   ) : super(0) {
      this.callbacks = callbacks
      this.qualifier = qualifier
      this.owner = owner
      this.parameters = parameters
   }

   public override operator fun invoke(): EditEmergencyContactViewModel {
      return this.callbacks.getViewModel(this.qualifier, EditEmergencyContactViewModel::class, this.owner,
         this.parameters)
   }
}
