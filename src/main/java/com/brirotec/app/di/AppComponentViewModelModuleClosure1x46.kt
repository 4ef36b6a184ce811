/*
 * Creates an EmploymentContractDetailViewModel from the contract detail use case and the shared
 * upload use case, both resolved from the Koin scope.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.presentation.page.account.employment_contract.detail.EmploymentContractDetailUseCase
import com.brirotec.app.presentation.page.account.employment_contract.detail.EmploymentContractDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x46 :
	Function2<Scope, ParametersHolder, EmploymentContractDetailViewModel> {
	/**
	 * Arguments go by position with the detail use case first, so this order must follow the
	 * constructor's parameters.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder) = EmploymentContractDetailViewModel(
		scope.get<EmploymentContractDetailUseCase>(),
		scope.get<UploadFileUseCase>()
	)
}
