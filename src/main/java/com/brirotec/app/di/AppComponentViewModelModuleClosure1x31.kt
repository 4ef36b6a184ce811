/*
 * Builds a ReimburseViewModel for Koin by resolving UploadFileUseCase and ReimburseUseCase from
 * the scope. The object is stateless and ignores injection parameters.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.presentation.page.reimburse.ReimburseUseCase
import com.brirotec.app.presentation.page.reimburse.ReimburseViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x31 : (Scope, ParametersHolder) -> ReimburseViewModel {
    /**
     * Unlike most factories here, the upload use case is listed and therefore resolved first.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReimburseViewModel =
        ReimburseViewModel(
            uploadFileUseCase = scope.get<UploadFileUseCase>(),
            reimburseUseCase = scope.get<ReimburseUseCase>()
        )
}
