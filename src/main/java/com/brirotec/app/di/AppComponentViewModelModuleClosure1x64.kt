/*
 * Builds a StockAddProductViewModel from the report use case and the upload use case, both
 * resolved from a Koin scope.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.presentation.page.job.TaskReportUseCase
import com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product.StockAddProductViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x64 : Function2<Scope, ParametersHolder, StockAddProductViewModel> {
	/**
	 * Each call resolves both dependencies again from the given scope, so whether instances are
	 * shared depends on how Koin binds them.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): StockAddProductViewModel = StockAddProductViewModel(
		scope.get<TaskReportUseCase>(), scope.get<UploadFileUseCase>()
	)
}
