/*
 * Builds an OvertimeViewModel from three scope-resolved dependencies. It uses the overtime use
 * case, UploadFileUseCase and HistoryUseCase, the same three-part pattern as the leave request
 * factory.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.presentation.page.history.HistoryUseCase
import com.brirotec.app.presentation.page.overtime.OvertimeUseCase
import com.brirotec.app.presentation.page.overtime.OvertimeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x30 : (Scope, ParametersHolder) -> OvertimeViewModel {
    /**
     * Resolution follows the order written, and no ParametersHolder values reach the view model.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OvertimeViewModel =
        OvertimeViewModel(
            overtimeUseCase = scope.get<OvertimeUseCase>(),
            uploadFileUseCase = scope.get<UploadFileUseCase>(),
            historyUseCase = scope.get<HistoryUseCase>()
        )
}
