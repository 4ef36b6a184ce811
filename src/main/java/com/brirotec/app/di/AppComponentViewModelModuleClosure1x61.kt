/*
 * Builds a StockReportFormViewModel for a Koin scope from four dependencies in that scope:
 * submission, task report, upload and base use cases.
 */
package com.brirotec.app.di

import com.brirotec.app.core.base.BaseUseCase
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.presentation.page.job.TaskReportUseCase
import com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission.StockReportFormViewModel
import com.brirotec.app.presentation.page.task_report.submission.TaskReportSubmissionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x61 : Function2<Scope, ParametersHolder, StockReportFormViewModel> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): StockReportFormViewModel {
        // Arguments are resolved left to right in the constructor's order; the first failing
        // lookup throws and the later ones are never attempted.
        return StockReportFormViewModel(scope.get(TaskReportSubmissionUseCase::class, null, null), scope.get(TaskReportUseCase::class, null, null), scope.get(UploadFileUseCase::class, null, null), scope.get(BaseUseCase::class, null, null));
    }
}
