/*
 * Builds a SalesReportFormViewModel by resolving its four use cases from a Koin scope and passing
 * them in constructor order.
 */
package com.brirotec.app.di

import com.brirotec.app.core.base.BaseUseCase
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.presentation.page.job.TaskReportUseCase
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission.SalesReportFormViewModel
import com.brirotec.app.presentation.page.task_report.submission.TaskReportSubmissionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * As a singleton Function2, it has the shape of a Koin definition: it takes a scope plus
 * parameters and returns the instance.
 */
internal object AppComponentViewModelModuleClosure1x63 : Function2<Scope, ParametersHolder, SalesReportFormViewModel> {
	/**
	 * Kotlin evaluates the arguments left to right, so the first type that Scope.get cannot
	 * resolve throws before the constructor runs.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): SalesReportFormViewModel = SalesReportFormViewModel(
		scope.get<TaskReportUseCase>(), scope.get<TaskReportSubmissionUseCase>(), scope.get<UploadFileUseCase>(), scope.get<BaseUseCase>()
	)
}
