/*
 * Creates an EditOtherDataViewModel for Koin from three scope lookups, combining the
 * employment-contract use case with the edit-other-data and file-upload use cases.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.presentation.page.account.edit.other_data.EditOtherDataUseCase
import com.brirotec.app.presentation.page.account.edit.other_data.EditOtherDataViewModel
import com.brirotec.app.presentation.page.account.employment_contract.EmploymentContractUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x13: Function2<Scope, ParametersHolder, EditOtherDataViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EditOtherDataViewModel {
        // Lookups run in argument order, EmploymentContractUseCase first; the first unbound type
        // stops construction with a Koin exception, and parameters are ignored.
        return EditOtherDataViewModel(scope.get<EmploymentContractUseCase>(), scope.get<EditOtherDataUseCase>(), scope.get<UploadFileUseCase>())
    }
}
