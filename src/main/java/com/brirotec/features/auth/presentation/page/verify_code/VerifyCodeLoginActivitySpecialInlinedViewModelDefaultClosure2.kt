/*
 * Resolves VerifyCodeLoginViewModel through Koin's getViewModel, forwarding the optional qualifier
 * and parameter factory. The owner provider is handed over as a function rather than called here,
 * so the owner is produced inside getViewModel. The result is typed only as ViewModel.
 */
package com.brirotec.features.auth.presentation.page.verify_code

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class VerifyCodeLoginActivitySpecialInlinedViewModelDefaultClosure2(
   private val activity: ComponentCallbacks,
   private val qualifier: Qualifier?,
   private val owner: () -> ViewModelOwner,
   private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
   override fun invoke(): ViewModel {
      return activity.getViewModel(
         qualifier,
         VerifyCodeLoginViewModel::class,
         owner,
         parameters
      )
   }
}
