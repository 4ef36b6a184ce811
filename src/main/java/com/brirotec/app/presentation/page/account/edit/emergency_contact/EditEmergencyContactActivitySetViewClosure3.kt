/*
 * Wraps the activity's handleLoadingRelation as a one-argument function. Invoking it casts the
 * stored receiver to EditEmergencyContactActivity and passes the relation-loading flag straight
 * through.
 */
package com.brirotec.app.presentation.page.account.edit.emergency_contact

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class EditEmergencyContactActivitySetViewClosure3 : FunctionReferenceImpl, Function1<Boolean, Any?> {
   constructor(receiver: Any?) : super(1, receiver, EditEmergencyContactActivity::class.java,
         "handleLoadingRelation", "handleLoadingRelation(Z)V", 0)

   public override operator fun invoke(isLoading: Boolean) {
      (this.receiver as EditEmergencyContactActivity).handleLoadingRelation(isLoading)
   }
}
