/*
 * Builds a Koin ViewModelOwner from a component; the component must be a ViewModelStoreOwner or
 * the cast throws, and its saved-state registry is passed only when it has one, otherwise null.
 */
package com.brirotec.app.presentation.page.history.task

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

class TaskHistoryFragmentSpecialInlinedViewModelDefaultClosure(private val callbacks: ComponentCallbacks) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(callbacks as ViewModelStoreOwner, (callbacks as? SavedStateRegistryOwner))
    }
}
