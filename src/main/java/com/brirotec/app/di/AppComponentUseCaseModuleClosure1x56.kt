/*
 * Creates a HistoryTaskReportCustomDetailUseCase that receives task report and account
 * repositories resolved from the supplied Koin scope.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.history.taskreport.detail.custom.HistoryTaskReportCustomDetailUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentUseCaseModuleClosure1x56 :
    Function2<Scope, ParametersHolder, HistoryTaskReportCustomDetailUseCase> {
    /**
     * Resolution happens each time this factory is invoked, not when the object is loaded.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): HistoryTaskReportCustomDetailUseCase = HistoryTaskReportCustomDetailUseCase(
        taskReportRepository = scope.get(),
        accountRepo = scope.get(),
    )
}
