/*
 * Koin factory object that creates an AttendanceRepository from the AttendanceServices found in
 * the caller's scope.
 */
package com.brirotec.app.di

import com.brirotec.app.data.remote.domain.AttendanceServices
import com.brirotec.app.data.repository.AttendanceRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentDataSourceModuleClosure1x7 : (Scope, ParametersHolder) -> AttendanceRepository {
    /**
     * Lookup goes through the scope passed at call time, not a fixed container.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): AttendanceRepository =
        AttendanceRepository(scope.get<AttendanceServices>())
}
