/*
 * Creates a BankInfoEditViewModel for Koin from the scope's BankInfoEditUseCase and
 * UploadFileUseCase, the same upload dependency the onboarding and edit-other-data view models
 * take.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.presentation.page.account.bank.BankInfoEditUseCase
import com.brirotec.app.presentation.page.account.bank.BankInfoEditViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x15: Function2<Scope, ParametersHolder, BankInfoEditViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BankInfoEditViewModel {
        // Parameters are ignored; either missing binding makes get throw.
        return BankInfoEditViewModel(scope.get<BankInfoEditUseCase>(), scope.get<UploadFileUseCase>())
    }
}
