/*
 * Builds a SalesReportAdditionalQuestionsUseCase, handing it task report and submission
 * repositories fetched by type from the Koin scope.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions.SalesReportAdditionalQuestionsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentUseCaseModuleClosure1x60 :
    Function2<Scope, ParametersHolder, SalesReportAdditionalQuestionsUseCase> {
    /**
     * Lookups go through the scope argument, so the definitions visible to that scope are the ones
     * used.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): SalesReportAdditionalQuestionsUseCase = SalesReportAdditionalQuestionsUseCase(
        taskReportRepository = scope.get(),
        submissionRepository = scope.get(),
    )
}
