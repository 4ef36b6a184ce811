/*
 * Models one-off results of the upload preview: two failure cases, or completion with file models
 * and a nullable session id.
 */
package com.brirotec.app.presentation.page.task_report.submission.upload

import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model

/**
 * UploadFinish passes no error, so its inherited error stays null, while the error cases override
 * it as non-null.
 */
sealed class UploadFilePreviewEffect(open val error: Throwable? = null) {
    data class UploadError(override val error: Throwable) : UploadFilePreviewEffect(error)

    data class GetSessionIdError(override val error: Throwable) : UploadFilePreviewEffect(error)

    data class UploadFinish(val images: List<FileViewHolderV2Model>, val sessionId: String?) :
        UploadFilePreviewEffect()
}
