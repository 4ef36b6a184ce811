/*
 * Wraps the activity's handleRelationsResult as a one-argument function. Each invoke casts the
 * stored receiver to EditEmergencyContactActivity and forwards the relations ResultState to it
 * unchanged.
 */
package com.brirotec.app.presentation.page.account.edit.emergency_contact

import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.general.SystemEnum
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class EditEmergencyContactActivitySetViewClosure2 : FunctionReferenceImpl, Function1<ResultState<List<SystemEnum>>, Any?> {
   constructor(receiver: Any?) : super(1, receiver, EditEmergencyContactActivity::class.java,
         "handleRelationsResult", "handleRelationsResult(Lcom/brirotec/app/data/remote/model/ResultState;)V", 0)

   public override operator fun invoke(resultState: ResultState<List<SystemEnum>>) {
      (this.receiver as EditEmergencyContactActivity).handleRelationsResult(resultState)
   }
}
