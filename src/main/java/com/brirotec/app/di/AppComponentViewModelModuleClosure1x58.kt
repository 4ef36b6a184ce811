/*
 * Builds a TaskReportSubmissionViewModel for a Koin scope from the submission use case and the
 * upload use case in that scope.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.presentation.page.task_report.submission.TaskReportSubmissionUseCase
import com.brirotec.app.presentation.page.task_report.submission.TaskReportSubmissionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x58 : Function2<Scope, ParametersHolder, TaskReportSubmissionViewModel> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): TaskReportSubmissionViewModel {
        // Constructor order is submission use case then upload use case; either lookup failing
        // stops creation with an exception.
        return TaskReportSubmissionViewModel(scope.get(TaskReportSubmissionUseCase::class, null, null), scope.get(UploadFileUseCase::class, null, null));
    }
}
