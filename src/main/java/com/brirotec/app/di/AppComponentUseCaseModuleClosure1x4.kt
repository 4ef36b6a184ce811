package com.brirotec.app.di

import com.brirotec.app.data.repository.AttendanceRepository
import com.brirotec.app.data.repository.SubmissionRepository
import com.brirotec.app.presentation.page.history.HistoryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * HistoryUseCase receives two distinct repositories: SubmissionRepository as submissionRepo and
 * AttendanceRepository as attendanceRepo; swapping the types would fail to compile.
 */
internal object AppComponentUseCaseModuleClosure1x4 : Function2<Scope, ParametersHolder, HistoryUseCase> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): HistoryUseCase = HistoryUseCase(
        submissionRepo = scope.get<SubmissionRepository>(),
        attendanceRepo = scope.get<AttendanceRepository>(),
    )
}
