/*
 * Builds a Koin ViewModelOwner from the component supplied at construction.
 */
package com.brirotec.app.presentation.page.job.task.submission.draft

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

class JobTaskSubmissionDraftActivitySpecialInlinedViewModelDefaultClosure(private val componentCallbacks: ComponentCallbacks) {

    /**
     * The first cast is a plain cast and throws ClassCastException if the component is not a
     * ViewModelStoreOwner, while the second is a safe cast that yields null when it is not a
     * SavedStateRegistryOwner.
     */
    operator fun invoke(): ViewModelOwner = ViewModelOwner.from(
        componentCallbacks as ViewModelStoreOwner,
        componentCallbacks as? SavedStateRegistryOwner
    )
}
