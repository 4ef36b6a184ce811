/*
 * Adapts the activity's account observer into a function object, so each ResultState carrying a
 * possibly null AccountDetailResponse is passed straight to handleAccount.
 */
package com.brirotec.app.presentation.page.account.edit.additional_data

import com.brirotec.app.data.remote.model.AccountDetailResponse
import com.brirotec.app.data.remote.model.ResultState

import kotlin.Unit

internal class EditAdditionalDataActivitySetupObserverClosure(
    private val activity: EditAdditionalDataActivity
) : (ResultState<AccountDetailResponse?>) -> Unit {
    override fun invoke(resultState: ResultState<AccountDetailResponse?>) {
        activity.handleAccount(resultState)
    }
}
