/*
 * Makes the host activity both the view model store owner and the saved-state registry owner, so
 * fragments in one activity get one shared instance.
 */
package com.brirotec.app.presentation.page.benefit.v2

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class BenefitV2FragmentSpecialInlinedSharedViewModelDefaultClosure(private val fragment: Fragment) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner =
            ViewModelOwner.from(
                    fragment.requireActivity(),
                    fragment.requireActivity()
            )
}
