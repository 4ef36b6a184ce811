/*
 * Builds a PartnerTaskListViewModel directly on a TaskReportRepository taken from a Koin scope.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.TaskReportRepository
import com.brirotec.app.presentation.page.partner.tasklist.PartnerTaskListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x67 : Function2<Scope, ParametersHolder, PartnerTaskListViewModel> {
	/**
	 * Scope.get throws if no TaskReportRepository definition can be resolved from this scope, so
	 * no view model is returned.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): PartnerTaskListViewModel = PartnerTaskListViewModel(
		scope.get<TaskReportRepository>()
	)
}
