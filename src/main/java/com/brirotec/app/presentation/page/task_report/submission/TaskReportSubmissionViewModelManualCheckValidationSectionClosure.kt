package com.brirotec.app.presentation.page.task_report.submission

import android.content.Context
import com.brirotec.app.R
import com.brirotec.app.core.common.dynamic_view.model.DynamicViewSectionModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Manual check of the required fields of a section before validating it to remote
 */
internal class TaskReportSubmissionViewModelManualCheckValidationSectionClosure(
    private val section: DynamicViewSectionModel?,
    private val viewModel: TaskReportSubmissionViewModel,
    private val context: Context
) : suspend (SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) -> Unit {

    /**
     * Every view is reset here: required and empty gets the message, anything else has its error
     * cleared.
     */
    override suspend fun invoke(syntax: SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) {
        val newSection = section?.copy()
        newSection?.dynamicViews?.forEach {
            if (it.component.isRequired && viewModel.isEmptyAnswer(it.newValue)) {
                it.errorValue = context.getString(R.string.text_can_not_empty)
            } else {
                it.errorValue = null
            }
        }

        // update current section to trigger refresh ui
        viewModel.updateCurrentSection(newSection)

        // any non empty error value means the section has an error
        val isHaveError =
            newSection?.dynamicViews?.any { it.errorValue.isNullOrEmpty().not() }

        // section can be passed only when there is no error in section
        if (isHaveError == false) {
            // When the section is null, isHaveError is null rather than false, so nothing is sent
            // to remote.
            syntax.postSideEffect(TaskReportSubmissionEffect.ValidateSectionToRemote)
        }
    }
}
