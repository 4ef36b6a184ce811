/*
 * Binds FragmentJobBinding to the fragment's already created root view instead of inflating one;
 * requireView throws when no view exists.
 */
package com.brirotec.app.presentation.page.job

import androidx.fragment.app.Fragment
import com.brirotec.app.databinding.FragmentJobBinding

class JobFragmentSpecialInlinedViewBindingDefaultClosure : (Fragment) -> FragmentJobBinding {
    override fun invoke(fragment: Fragment): FragmentJobBinding = FragmentJobBinding.bind(fragment.requireView())
}
