/*
 * Koin factory for SalesReportAdditionalQuestionsViewModel, combining its own additional-questions
 * use case with a BaseUseCase resolved from the same scope.
 */
package com.brirotec.app.di

import com.brirotec.app.core.base.BaseUseCase
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions.SalesReportAdditionalQuestionsUseCase
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions.SalesReportAdditionalQuestionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x89 : (Scope, ParametersHolder) -> SalesReportAdditionalQuestionsViewModel {
    /**
     * BaseUseCase is requested by that exact type, so Koin must have a definition registered under
     * BaseUseCase, not merely under some subtype of it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SalesReportAdditionalQuestionsViewModel =
        SalesReportAdditionalQuestionsViewModel(
            scope.get<SalesReportAdditionalQuestionsUseCase>(),
            scope.get<BaseUseCase>()
        )
}
