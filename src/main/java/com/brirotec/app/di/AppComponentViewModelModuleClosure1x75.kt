/*
 * Builds a PartnerUpdateViewModel from three repositories and the upload use case, all resolved
 * from a Koin scope.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.data.repository.AccountRepository
import com.brirotec.app.data.repository.GeneralRepository
import com.brirotec.app.data.repository.PartnerRepository
import com.brirotec.app.presentation.page.partner.update.PartnerUpdateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x75 : Function2<Scope, ParametersHolder, PartnerUpdateViewModel> {
	/**
	 * The resolution order is account, general, partner, then upload, which matches the
	 * constructor positions. Scope.get throws on the first type it cannot resolve.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): PartnerUpdateViewModel = PartnerUpdateViewModel(
		scope.get<AccountRepository>(), scope.get<GeneralRepository>(), scope.get<PartnerRepository>(), scope.get<UploadFileUseCase>()
	)
}
