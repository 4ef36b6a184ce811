/*
 * Constructs a RequestScheduleWithoutShiftUseCase from an attendance repository and a submission
 * repository, both looked up in the Koin scope passed in.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.request.schedule.withoutshift.RequestScheduleWithoutShiftUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentUseCaseModuleClosure1x58 :
    Function2<Scope, ParametersHolder, RequestScheduleWithoutShiftUseCase> {
    /**
     * The object holds no state, so one instance serves every resolution.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): RequestScheduleWithoutShiftUseCase = RequestScheduleWithoutShiftUseCase(
        attendanceRepo = scope.get(),
        submissionRepository = scope.get()
    )
}
