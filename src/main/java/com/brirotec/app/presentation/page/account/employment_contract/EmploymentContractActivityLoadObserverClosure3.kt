/*
 * Wraps the activity's handleLoader as a function taking a LoaderState, forwarding every loader
 * update straight to that activity.
 */
package com.brirotec.app.presentation.page.account.employment_contract

import com.brirotec.app.data.remote.model.LoaderState

internal class EmploymentContractActivityLoadObserverClosure3(private val receiver: EmploymentContractActivity) :
    (@JvmSuppressWildcards LoaderState) -> Unit {

    override fun invoke(loaderState: LoaderState) {
        receiver.handleLoader(loaderState)
    }
}
