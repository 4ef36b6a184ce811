/*
 * Forwards each ResultState from the additional-data update, whose payload is typed only as Any?,
 * to the activity's handlePutAdditionalData.
 */
package com.brirotec.app.presentation.page.account.edit.additional_data

import com.brirotec.app.data.remote.model.ResultState

import kotlin.Unit

internal class EditAdditionalDataActivitySetupObserverClosure2(
    private val activity: EditAdditionalDataActivity
) : (ResultState<Any?>) -> Unit {
    override fun invoke(resultState: ResultState<Any?>) {
        activity.handlePutAdditionalData(resultState)
    }
}
