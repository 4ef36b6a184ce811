package com.brirotec.app.di

import com.brirotec.app.presentation.page.job.time.attendance_geofence.AttendanceGeofenceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provide [AttendanceGeofenceUseCase]
 */
internal val AppComponentUseCaseModuleClosure1x3: Scope.(ParametersHolder) -> AttendanceGeofenceUseCase = {
    AttendanceGeofenceUseCase(
        accountRepo = get()
    )
}
