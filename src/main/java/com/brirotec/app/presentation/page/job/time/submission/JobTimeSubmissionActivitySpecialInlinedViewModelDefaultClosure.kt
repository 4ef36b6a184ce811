/*
 * Builds, on each call, the Koin ViewModelOwner for one component, for use as a deferred owner
 * factory.
 */
package com.brirotec.app.presentation.page.job.time.submission

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

class JobTimeSubmissionActivitySpecialInlinedViewModelDefaultClosure(
    private val callbacks: ComponentCallbacks,
) : () -> ViewModelOwner {
    /**
     * The cast to ViewModelStoreOwner throws ClassCastException if the component is not one; the
     * saved-state owner is optional and becomes null instead.
     */
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(callbacks.let { it as ViewModelStoreOwner }, (callbacks as? SavedStateRegistryOwner))
}
