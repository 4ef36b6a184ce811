/*
 * When invoked, asks Koin for an AttendanceGeofenceViewModel on the stored component. The
 * qualifier, owner supplier and parameters are stored at construction and passed through
 * unchanged, so every call resolves with the same settings.
 */
package com.brirotec.app.presentation.page.job.time.attendance_geofence

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AttendanceGeofenceActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: Function0<ViewModelOwner>,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // The requested class is fixed to AttendanceGeofenceViewModel, whatever the caller casts
        // the result to.
        return callbacks.getViewModel(
            qualifier = qualifier,
            clazz = AttendanceGeofenceViewModel::class,
            owner = owner,
            parameters = parameters,
        )
    }
}
