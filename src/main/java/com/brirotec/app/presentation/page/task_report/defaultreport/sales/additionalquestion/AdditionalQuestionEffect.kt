/*
 * Defines the one-off actions a consumer handles: saving a possibly null state, showing an error
 * dialog, tracking a validation error, and opening the file preview.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion

import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model
import com.brirotec.app.data.remote.model.ResultState

sealed interface AdditionalQuestionEffect {
    data class Save(
        val state: AdditionalQuestionState?
    ) : AdditionalQuestionEffect
    data class ShowErrorDialog(
        val error: ResultState.Error
    ) : AdditionalQuestionEffect
    data class TrackValidateError(
        val throwable: Throwable
    ) : AdditionalQuestionEffect
    /**
     * Equality of this data class includes the callback lambda, which compares by reference.
     */
    data class OpenFilePreviewActivity(
        val paths: List<String>,
        val savedSessionId: String?,
        val callbackFiles: (List<FileViewHolderV2Model>) -> Unit,
    ) : AdditionalQuestionEffect
}
