/*
 * Creates an AttendanceReportViewModel from the attendance report use case and the shared upload
 * use case, resolved from the Koin scope.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.presentation.page.attendance_report.AttendanceReportUseCase
import com.brirotec.app.presentation.page.attendance_report.AttendanceReportViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x41 :
	Function2<Scope, ParametersHolder, AttendanceReportViewModel> {
	/**
	 * Here the page's own use case comes before the upload use case, the reverse of the supporting
	 * data factory, to match this constructor.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder) = AttendanceReportViewModel(
		scope.get<AttendanceReportUseCase>(),
		scope.get<UploadFileUseCase>()
	)
}
