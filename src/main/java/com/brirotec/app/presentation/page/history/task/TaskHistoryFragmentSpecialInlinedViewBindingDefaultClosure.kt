/*
 * Creates the task history view binding by binding FragmentTaskHistoryBinding to the fragment's
 * existing view; requireView throws when the fragment has no view.
 */
package com.brirotec.app.presentation.page.history.task

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.brirotec.app.databinding.FragmentTaskHistoryBinding

class TaskHistoryFragmentSpecialInlinedViewBindingDefaultClosure : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return FragmentTaskHistoryBinding.bind(fragment.requireView())
    }
}
