/*
 * Builds a LeaveRequestViewModel with three scope-resolved dependencies: the leave request use
 * case, UploadFileUseCase and HistoryUseCase. HistoryUseCase is the same type that
 * OvertimeViewModel's factory requests.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.presentation.page.history.HistoryUseCase
import com.brirotec.app.presentation.page.leave_request.LeaveRequestUseCase
import com.brirotec.app.presentation.page.leave_request.LeaveRequestViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x28 : (Scope, ParametersHolder) -> LeaveRequestViewModel {
    /**
     * Each scope.get runs in the order written. A missing definition for any of the three stops
     * construction.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LeaveRequestViewModel =
        LeaveRequestViewModel(
            leaveRequestUseCase = scope.get<LeaveRequestUseCase>(),
            uploadFileUseCase = scope.get<UploadFileUseCase>(),
            historyUseCase = scope.get<HistoryUseCase>()
        )
}
