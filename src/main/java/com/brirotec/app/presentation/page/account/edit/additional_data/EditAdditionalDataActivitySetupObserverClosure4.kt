/*
 * Passes each upload result, a ResultState holding a list of UploadFilesUIModel, to the activity's
 * handleUploadFiles; the out projection also accepts states typed with a subtype of that list.
 */
package com.brirotec.app.presentation.page.account.edit.additional_data

import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.uimodel.UploadFilesUIModel

import kotlin.Unit

internal class EditAdditionalDataActivitySetupObserverClosure4(
    private val activity: EditAdditionalDataActivity
) : (ResultState<out List<UploadFilesUIModel>>) -> Unit {
    override fun invoke(resultState: ResultState<out List<UploadFilesUIModel>>) {
        activity.handleUploadFiles(resultState)
    }
}
