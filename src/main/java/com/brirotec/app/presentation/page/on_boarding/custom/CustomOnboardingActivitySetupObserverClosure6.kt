/*
 * Connects an observer of file-upload results to the activity by keeping a reference to it and
 * calling its upload handler.
 */
package com.brirotec.app.presentation.page.on_boarding.custom

import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.uimodel.UploadFilesUIModel

/**
 * Reference to CustomOnboardingActivity.handleUploadFiles, used in setupObserver().
 * Handles ResultState<List<UploadFilesUIModel>>.
 */
internal class CustomOnboardingActivitySetupObserverClosure6(
    private val receiver: CustomOnboardingActivity
) : (ResultState<List<UploadFilesUIModel>>) -> Unit {
    /**
     * The whole list of uploaded-file models is forwarded in one call, not item by item.
     */
    override fun invoke(state: ResultState<List<UploadFilesUIModel>>) {
        receiver.handleUploadFiles(state)
    }
}
