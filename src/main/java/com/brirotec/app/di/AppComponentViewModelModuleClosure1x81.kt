/*
 * Provides AdditionalQuestionViewModel to Koin, wiring in the task report submission use case and
 * the upload use case fetched from the scope by type.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion.AdditionalQuestionViewModel
import com.brirotec.app.presentation.page.task_report.submission.TaskReportSubmissionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x81 : (Scope, ParametersHolder) -> AdditionalQuestionViewModel {
    /**
     * The submission use case comes first and the upload use case second, matching the
     * constructor's parameter order.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AdditionalQuestionViewModel =
        AdditionalQuestionViewModel(
            scope.get<TaskReportSubmissionUseCase>(),
            scope.get<UploadFileUseCase>()
        )
}
