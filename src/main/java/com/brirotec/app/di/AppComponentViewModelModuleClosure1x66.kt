/*
 * Builds a SalesReportSummaryViewModel from three use cases resolved out of a Koin scope.
 */
package com.brirotec.app.di

import com.brirotec.app.core.base.BaseUseCase
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary.SalesReportSummaryUseCase
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary.SalesReportSummaryViewModel
import com.brirotec.app.presentation.page.task_report.submission.TaskReportSubmissionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This singleton object is typed as Function2 so that Koin can call it as the definition body for
 * this view model.
 */
internal object AppComponentViewModelModuleClosure1x66 : Function2<Scope, ParametersHolder, SalesReportSummaryViewModel> {
	/**
	 * The types are resolved in constructor order: the summary use case, then the base use case,
	 * then the submission use case.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): SalesReportSummaryViewModel = SalesReportSummaryViewModel(
		scope.get<SalesReportSummaryUseCase>(), scope.get<BaseUseCase>(), scope.get<TaskReportSubmissionUseCase>()
	)
}
