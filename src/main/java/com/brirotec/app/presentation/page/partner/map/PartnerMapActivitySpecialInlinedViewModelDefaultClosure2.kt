/*
 * Resolves PartnerMapViewModel with Koin's getViewModel on the component. It combines a stored
 * qualifier, an owner supplier, such as a () -> ViewModelOwner factory, and optional parameters.
 */
package com.brirotec.app.presentation.page.partner.map

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Mengambil PartnerMapViewModel dari Koin (terjemahan `by viewModel()`). */
class PartnerMapActivitySpecialInlinedViewModelDefaultClosure2(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val owner: () -> ViewModelOwner,
  private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
  /**
   * The declared result is the base ViewModel, so callers must cast it to PartnerMapViewModel to
   * use its members.
   */
  override fun invoke(): ViewModel = callbacks.getViewModel(
    qualifier = qualifier,
    clazz = PartnerMapViewModel::class,
    owner = owner,
    parameters = parameters
  )
}
