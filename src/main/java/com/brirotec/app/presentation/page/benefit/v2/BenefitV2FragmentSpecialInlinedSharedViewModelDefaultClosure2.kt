/*
 * Resolves BenefitV2ViewModel through Koin in the store given by the owner supplier, such as the
 * activity-scoped owner from BenefitV2FragmentSpecialInlinedSharedViewModelDefaultClosure, so
 * fragments sharing that owner get one instance.
 */
package com.brirotec.app.presentation.page.benefit.v2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BenefitV2FragmentSpecialInlinedSharedViewModelDefaultClosure2(private val fragment: Fragment,
                                         private val qualifier: Qualifier?,
                                         private val owner: () -> ViewModelOwner,
                                         private val parameters: (() -> ParametersHolder)?) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // The owner lambda is passed without being called, so the owner is chosen during
        // resolution. The result is returned typed as the ViewModel supertype.
        return fragment.getSharedViewModel<BenefitV2ViewModel>(qualifier, BenefitV2ViewModel::class, owner, parameters)
    }
}
