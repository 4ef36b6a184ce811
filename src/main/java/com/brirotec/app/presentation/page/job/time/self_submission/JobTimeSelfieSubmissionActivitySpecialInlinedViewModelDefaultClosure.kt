/*
 * Builds a Koin ViewModelOwner from an Android component on demand.
 */
package com.brirotec.app.presentation.page.job.time.self_submission

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class JobTimeSelfieSubmissionActivitySpecialInlinedViewModelDefaultClosure(
    private val callbacks: ComponentCallbacks
) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner {
        // The cast to ViewModelStoreOwner throws ClassCastException if callbacks is not one. The
        // SavedStateRegistryOwner cast is optional and passes null when it does not apply.
        return ViewModelOwner.from(
            callbacks as ViewModelStoreOwner,
            callbacks as? SavedStateRegistryOwner
        )
    }
}
