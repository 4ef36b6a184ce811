/*
 * Yields an owner whose view-model store and saved-state registry are the host activity, so the
 * owner is scoped to that activity.
 */
package com.brirotec.app.presentation.page.job

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class JobFragmentSpecialInlinedSharedViewModelDefaultClosure3(
    private val thisSharedViewModel: Fragment,
) : Function0<ViewModelOwner> {
    /**
     * requireActivity throws if the fragment is detached when this runs.
     */
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(thisSharedViewModel.requireActivity(), thisSharedViewModel.requireActivity())
}
