/*
 * Supplies the Koin ViewModelOwner built from the given callbacks. These callbacks must be a
 * ViewModelStoreOwner or the cast throws, and the saved-state registry is passed only when they
 * also implement SavedStateRegistryOwner, otherwise null.
 */
package com.brirotec.app.presentation.page.job.task.submission

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class JobTaskSubmissionActivitySpecialInlinedViewModelDefaultClosure(
    private val callbacks: ComponentCallbacks
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(callbacks as ViewModelStoreOwner, callbacks as? SavedStateRegistryOwner)
}
