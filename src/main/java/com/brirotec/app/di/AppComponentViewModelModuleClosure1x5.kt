/*
 * Builds an AttendanceGeofenceViewModel for a Koin scope by resolving its single AccountUseCase
 * dependency from that scope.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.account.main.AccountUseCase
import com.brirotec.app.presentation.page.job.time.attendance_geofence.AttendanceGeofenceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x5 : Function2<Scope, ParametersHolder, AttendanceGeofenceViewModel> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): AttendanceGeofenceViewModel {
        // Null qualifier and null parameters ask Koin for the unqualified AccountUseCase
        // definition.
        return AttendanceGeofenceViewModel(scope.get(AccountUseCase::class, null, null));
    }
}
