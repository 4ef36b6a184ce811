/*
 * Builds a FragmentTaskHistoryBinding over a fragment's existing root view; requireView throws if
 * the fragment has no view yet, so invoke it only after the view exists.
 */
package com.brirotec.app.presentation.page.history.reimbursement

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.brirotec.app.databinding.FragmentTaskHistoryBinding
import kotlin.jvm.internal.Lambda

class ReimbursementHistoryFragmentSpecialInlinedViewBindingDefaultClosure : Lambda<ViewBinding>(1),
    (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return FragmentTaskHistoryBinding.bind(fragment.requireView())
    }
}
