/*
 * Creates HistoryTaskReportCustomDetailViewModel for Koin by resolving its custom detail use case
 * and an UploadFileUseCase from the scope.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.presentation.page.history.taskreport.detail.custom.HistoryTaskReportCustomDetailUseCase
import com.brirotec.app.presentation.page.history.taskreport.detail.custom.HistoryTaskReportCustomDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x79 : (Scope, ParametersHolder) -> HistoryTaskReportCustomDetailViewModel {
    /**
     * The two get calls are positional arguments, so they must keep the constructor's order; each
     * is resolved by type, and scope.get throws when either has no binding.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HistoryTaskReportCustomDetailViewModel =
        HistoryTaskReportCustomDetailViewModel(
            scope.get<HistoryTaskReportCustomDetailUseCase>(),
            scope.get<UploadFileUseCase>()
        )
}
