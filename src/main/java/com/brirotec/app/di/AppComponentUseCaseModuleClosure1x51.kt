/*
 * Assembles a TaskReportUseCase from five repositories, covering task reports, branches, general
 * data, SKU managements and configuration, each fetched from the given Koin scope.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.job.TaskReportUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentUseCaseModuleClosure1x51 :
    Function2<Scope, ParametersHolder, TaskReportUseCase> {
    /**
     * If any one of the five has no definition, construction stops.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): TaskReportUseCase = TaskReportUseCase(
        taskReportRepository = scope.get(),
        branchRepository = scope.get(),
        generalRepository = scope.get(),
        skuManagementsRepository = scope.get(),
        configurationRepository = scope.get()
    )
}
