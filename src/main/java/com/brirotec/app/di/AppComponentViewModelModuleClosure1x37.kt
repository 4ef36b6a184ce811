/*
 * Creates an EditSupportingDataViewModel from an upload use case and an edit use case, both
 * resolved from the Koin scope.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.presentation.page.account.edit.supporting_data.EditSupportingDataUseCase
import com.brirotec.app.presentation.page.account.edit.supporting_data.EditSupportingDataViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x37 :
	Function2<Scope, ParametersHolder, EditSupportingDataViewModel> {
	/**
	 * The upload use case comes first because arguments are positional and must match the
	 * constructor's parameter order.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder) = EditSupportingDataViewModel(
		scope.get<UploadFileUseCase>(),
		scope.get<EditSupportingDataUseCase>()
	)
}
