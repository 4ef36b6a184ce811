/*
 * Builds a SalesAddProductViewModel from the report use case and the upload use case, both
 * resolved from a Koin scope.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.presentation.page.job.TaskReportUseCase
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product.SalesAddProductViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x65 : Function2<Scope, ParametersHolder, SalesAddProductViewModel> {
	/**
	 * The argument order must match the constructor, with the report use case first and the upload
	 * use case second. Scope.get throws if either one is unbound.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): SalesAddProductViewModel = SalesAddProductViewModel(
		scope.get<TaskReportUseCase>(), scope.get<UploadFileUseCase>()
	)
}
