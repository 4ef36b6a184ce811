/*
 * Koin definition object that builds EditPersonalViewModel from an EditPersonalUseCase and an
 * UploadFileUseCase resolved from the calling scope.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.presentation.page.account.edit.personal.EditPersonalUseCase
import com.brirotec.app.presentation.page.account.edit.personal.EditPersonalViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x8 : (Scope, ParametersHolder) -> EditPersonalViewModel {
    /**
     * Each get is typed by the constructor parameter it fills, so a missing binding for either use
     * case shows up here as a Koin resolution error.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EditPersonalViewModel =
        EditPersonalViewModel(
            scope.get<EditPersonalUseCase>(),
            scope.get<UploadFileUseCase>()
        )
}
