/*
 * Creates a RequestScheduleWithoutShiftViewModel through Koin's getViewModel each time it is
 * invoked, using the stored qualifier, owner supplier and optional parameters supplier.
 */
package com.brirotec.app.presentation.page.request.schedule.withoutshift

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

class RequestScheduleWithoutShiftActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // owner and parameters are handed over as functions rather than values, and a null
        // qualifier or parameters supplier is passed on as is.
        return callbacks.getViewModel(qualifier, RequestScheduleWithoutShiftViewModel::class, owner, parameters)
    }
}
