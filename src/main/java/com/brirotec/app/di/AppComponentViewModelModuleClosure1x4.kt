/*
 * Creates a JobViewModel by resolving the job, task report and partner use cases from the Koin
 * scope.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.job.JobUseCase
import com.brirotec.app.presentation.page.job.JobViewModel
import com.brirotec.app.presentation.page.job.PartnerUseCase
import com.brirotec.app.presentation.page.job.TaskReportUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x4 :
	Function2<Scope, ParametersHolder, JobViewModel> {
	/**
	 * Arguments are positional, so this order must track the JobViewModel constructor: job use
	 * case, then task report, then partner.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder) = JobViewModel(
		scope.get<JobUseCase>(),
		scope.get<TaskReportUseCase>(),
		scope.get<PartnerUseCase>()
	)
}
