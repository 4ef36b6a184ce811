/*
 * Obtains the PartnerAttendanceViewModel for a component through Koin when invoked, held in the
 * store of the ViewModelOwner that the supplied factory returns.
 */
package com.brirotec.app.presentation.page.partner.attendance

import android.content.ComponentCallbacks
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PartnerAttendanceActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
    ) : Function0<PartnerAttendanceViewModel> {
    /**
     * The owner factory is handed on as a function rather than called here; the store it names
     * decides whether an existing view model is reused or a new one is built with the given
     * parameters.
     */
    override fun invoke(): PartnerAttendanceViewModel = callbacks.getViewModel(qualifier, PartnerAttendanceViewModel::class,
        owner, parameters)
}
