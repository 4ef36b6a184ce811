/*
 * Builds a RequestScheduleViewModel for Koin from a RequestScheduleUseCase and an
 * UploadFileUseCase, both taken from the scope. It holds no state, and injection parameters go
 * unused.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.presentation.page.request.schedule.RequestScheduleUseCase
import com.brirotec.app.presentation.page.request.schedule.RequestScheduleViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x29 : (Scope, ParametersHolder) -> RequestScheduleViewModel {
    /**
     * If UploadFileUseCase cannot be resolved, it fails only after RequestScheduleUseCase has
     * already been looked up.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RequestScheduleViewModel =
        RequestScheduleViewModel(
            requestScheduleUseCase = scope.get<RequestScheduleUseCase>(),
            uploadFileUseCase = scope.get<UploadFileUseCase>()
        )
}
