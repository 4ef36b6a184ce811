/*
 * Defers the lookup of EditSupportingDataViewModel through Koin until the lambda is invoked. It
 * captures the component, an optional qualifier, a lazily evaluated owner provider and optional
 * constructor parameters.
 */
package com.brirotec.app.presentation.page.account.edit.supporting_data

import android.content.ComponentCallbacks
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EditSupportingDataActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?,
) : () -> EditSupportingDataViewModel {

  override fun invoke(): EditSupportingDataViewModel {
    // The owner provider and parameters go to getViewModel unevaluated, and Koin resolves the
    // instance by class and qualifier.
    return callbacks.getViewModel(qualifier, EditSupportingDataViewModel::class, owner, parameters)
  }
}
