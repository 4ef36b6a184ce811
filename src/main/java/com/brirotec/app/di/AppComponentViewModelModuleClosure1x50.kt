/*
 * Builds an EditAdditionalDataViewModel for a Koin scope, pulling both of its use cases from that
 * same scope.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.presentation.page.account.edit.additional_data.EditAdditionalDataUseCase
import com.brirotec.app.presentation.page.account.edit.additional_data.EditAdditionalDataViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x50 : Function2<Scope, ParametersHolder, EditAdditionalDataViewModel> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): EditAdditionalDataViewModel {
        // Resolved in constructor order, upload use case first; if either unqualified definition
        // is missing, scope.get throws and no view model is built.
        return EditAdditionalDataViewModel(scope.get(UploadFileUseCase::class, null, null), scope.get(EditAdditionalDataUseCase::class, null, null));
    }
}
