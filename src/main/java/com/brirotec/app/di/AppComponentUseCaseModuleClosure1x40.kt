/*
 * Supplies Koin with an AttendanceReportUseCase, which needs two repositories. Both
 * BranchRepository and AttendanceRepository come from the scope passed to invoke.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.AttendanceRepository
import com.brirotec.app.data.repository.BranchRepository
import com.brirotec.app.presentation.page.attendance_report.AttendanceReportUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentUseCaseModuleClosure1x40 :
    Function2<Scope, ParametersHolder, AttendanceReportUseCase> {
    /**
     * BranchRepository is resolved before AttendanceRepository because arguments are evaluated in
     * order. Each call constructs a fresh use case.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): AttendanceReportUseCase = AttendanceReportUseCase(
        branchRepository = scope.get<BranchRepository>(),
        attendanceRepository = scope.get<AttendanceRepository>(),
    )
}
