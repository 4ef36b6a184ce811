/*
 * Holds the arguments for a Koin getViewModel lookup of DynamicFormViewModel until the lookup is
 * needed. These are the receiver, an optional qualifier, an owner supplier and an optional
 * parameter supplier.
 */
package com.brirotec.app.presentation.page.dynamicform.compose

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import com.brirotec.dynamicforms.contract.presentation.DynamicFormViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Resolves DynamicFormViewModel through Koin for an inlined viewModel delegate. */
class DynamicFormSampleComposeActivitySpecialInlinedViewModelDefaultClosure2(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * Each call forwards the stored values unchanged, so a null qualifier or parameter supplier
     * reaches getViewModel as null. The owner and parameter functions are handed over without
     * being called here, and the result is typed only as ViewModel.
     */
    override fun invoke(): ViewModel = componentCallbacks.getViewModel(
        qualifier,
        DynamicFormViewModel::class,
        owner,
        parameters
    )
}
