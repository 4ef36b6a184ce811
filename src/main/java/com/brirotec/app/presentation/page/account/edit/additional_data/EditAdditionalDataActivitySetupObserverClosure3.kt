/*
 * Forwards each ResultState<Boolean> from validation to the activity's handleValidations, adding
 * no checks or changes of its own.
 */
package com.brirotec.app.presentation.page.account.edit.additional_data

import com.brirotec.app.data.remote.model.ResultState

import kotlin.Unit

internal class EditAdditionalDataActivitySetupObserverClosure3(
    private val activity: EditAdditionalDataActivity
) : (ResultState<Boolean>) -> Unit {
    override fun invoke(resultState: ResultState<Boolean>) {
        activity.handleValidations(resultState)
    }
}
