/*
 * Resolves JobTimeShiftDetailViewModel through Koin's getViewModel only when invoke runs, passing
 * the stored qualifier, owner supplier and optional parameters supplier unchanged, so the view
 * model is looked up lazily rather than at construction.
 */
package com.brirotec.app.presentation.page.job.time.shift_detail

import android.content.ComponentCallbacks
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class JobTimeShiftDetailActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : Function0<JobTimeShiftDetailViewModel> {
    override fun invoke(): JobTimeShiftDetailViewModel {
        // The owner is passed as a supplier, so it is read at resolve time.
        return callbacks.getViewModel(qualifier,JobTimeShiftDetailViewModel::class,owner,parameters)
    }

}
