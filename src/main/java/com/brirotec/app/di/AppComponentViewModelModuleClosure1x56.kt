/*
 * Builds an UploadFilePreviewViewModel for a Koin scope, giving it only the UploadFileUseCase from
 * that scope.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.presentation.page.task_report.submission.upload.UploadFilePreviewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x56 : Function2<Scope, ParametersHolder, UploadFilePreviewViewModel> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): UploadFilePreviewViewModel {
        // Unqualified, so it resolves the same UploadFileUseCase definition as the other
        // upload-capable factories.
        return UploadFilePreviewViewModel(scope.get(UploadFileUseCase::class, null, null));
    }
}
