/*
 * Relays each LoaderState to the activity's handleLoading, so loading changes reach the activity
 * through a plain function object.
 */
package com.brirotec.app.presentation.page.account.edit.additional_data

import com.brirotec.app.data.remote.model.LoaderState

import kotlin.Unit

internal class EditAdditionalDataActivitySetupObserverClosure5(
    private val activity: EditAdditionalDataActivity
) : (LoaderState) -> Unit {
    override fun invoke(loaderState: LoaderState) {
        activity.handleLoading(loaderState)
    }
}
