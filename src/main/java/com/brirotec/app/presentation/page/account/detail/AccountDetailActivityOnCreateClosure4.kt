/*
 * Passes a relations result, which is a list of system enum values paired with an emergency
 * contact, to the activity's handleRelations.
 */
package com.brirotec.app.presentation.page.account.detail

import com.brirotec.app.data.remote.model.EmergencyContact
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.general.SystemEnum
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AccountDetailActivityOnCreateClosure4(private val receiver: Any?) :
    Function1<ResultState<out Pair<out List<SystemEnum>, EmergencyContact>>, Unit> {
    
    /**
     * The receiver must be an AccountDetailActivity, or the cast throws ClassCastException.
     */
    override fun invoke(result: ResultState<out Pair<out List<SystemEnum>, EmergencyContact>>) {
        (this.receiver as AccountDetailActivity).handleRelations(result)
    }
}
