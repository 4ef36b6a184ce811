/*
 * Builds a TaskSubmissionSectionViewModel for Koin from two dependencies found in the scope: the
 * section's own use case and the shared multipart UploadFileUseCase. The object is stateless and
 * ignores injection parameters.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.presentation.page.job.task.submission_section.TaskSubmissionSectionUseCase
import com.brirotec.app.presentation.page.job.task.submission_section.TaskSubmissionSectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x26 : (Scope, ParametersHolder) -> TaskSubmissionSectionViewModel {
    /**
     * Arguments are evaluated in the order written, so a missing TaskSubmissionSectionUseCase
     * makes the call fail before UploadFileUseCase is ever looked up.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TaskSubmissionSectionViewModel =
        TaskSubmissionSectionViewModel(
            submissionSectionUseCase = scope.get<TaskSubmissionSectionUseCase>(),
            uploadFileUseCase = scope.get<UploadFileUseCase>()
        )
}
