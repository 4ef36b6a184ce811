/*
 * Wraps the activity's handleResponse as a function value, so each registration-detail ResultState
 * passed to invoke goes to the activity unchanged.
 */
package com.brirotec.app.presentation.page.account.employment_contract

import com.brirotec.app.data.remote.model.PrivyRegistrationDetail
import com.brirotec.app.data.remote.model.ResultState

internal class EmploymentContractActivityLoadObserverClosure(private val receiver: EmploymentContractActivity) :
    (@JvmSuppressWildcards ResultState<PrivyRegistrationDetail?>) -> Unit {

    override fun invoke(result: ResultState<PrivyRegistrationDetail?>) {
        receiver.handleResponse(result)
    }
}
