/*
 * Builds a PartnerAttendanceViewModel from a PartnerRepository and an UploadFileUseCase, both
 * resolved in a Koin scope.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.data.repository.PartnerRepository
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x70 : Function2<Scope, ParametersHolder, PartnerAttendanceViewModel> {
	/**
	 * The repository is passed first and the upload use case second, which matches the constructor
	 * positions. An unresolvable type makes Scope.get throw.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): PartnerAttendanceViewModel = PartnerAttendanceViewModel(
		scope.get<PartnerRepository>(), scope.get<UploadFileUseCase>()
	)
}
