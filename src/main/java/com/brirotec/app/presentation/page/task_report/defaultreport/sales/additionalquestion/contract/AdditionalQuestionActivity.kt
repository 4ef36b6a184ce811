/*
 * Declares what the form screen must provide: validation, error tracking and file preview,
 * alongside the dynamic form-row listener callbacks.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion.contract

import com.brirotec.app.core.common.dynamic_view.adapter.form.DynamicViewHolderListener
import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model

interface AdditionalQuestionActivity : DynamicViewHolderListener {
    fun validate()
    fun trackValidateError(error: Throwable)

    /**
     * Chosen files come back through callbackFiles, not a return value; sessionId may be null.
     */
    fun openFilePreviewActivity(
        selectedPaths: List<String>,
        sessionId: String?,
        callbackFiles: (List<FileViewHolderV2Model>) -> Unit
    )
}
