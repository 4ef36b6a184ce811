/*
 * Builds a Koin ViewModelOwner from the fragment's host activity, used as both store owner and
 * saved-state registry.
 */
package com.brirotec.app.presentation.page.message

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ViewModelOwner

internal class JobActivityOwner(
    private val fragment: Fragment
) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
    }
}
