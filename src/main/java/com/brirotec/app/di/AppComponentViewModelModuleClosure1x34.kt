/*
 * Builds a RequestLocationViewModel for Koin from UploadFileUseCase and RequestLocationUseCase,
 * both resolved from the scope. The object is stateless, and parameters are unused.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.presentation.page.request.location.RequestLocationUseCase
import com.brirotec.app.presentation.page.request.location.RequestLocationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x34 : (Scope, ParametersHolder) -> RequestLocationViewModel {
    /**
     * UploadFileUseCase is resolved before the location use case because arguments are evaluated
     * in the order written.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RequestLocationViewModel =
        RequestLocationViewModel(
            uploadFileUseCase = scope.get<UploadFileUseCase>(),
            useCase = scope.get<RequestLocationUseCase>()
        )
}
