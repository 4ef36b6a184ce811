/*
 * Resolves an OvertimeViewModel through Koin's getViewModel using the stored qualifier, owner
 * supplier and parameters. The lookup waits until invoke is called, and the owner supplier is
 * evaluated by Koin rather than here.
 */
package com.brirotec.app.presentation.page.overtime

import android.content.ComponentCallbacks
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class OvertimeActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> OvertimeViewModel {

    override operator fun invoke(): OvertimeViewModel =
        callbacks.getViewModel(qualifier, OvertimeViewModel::class, owner, parameters)
}
