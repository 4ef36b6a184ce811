/*
 * Builds the Koin ViewModelOwner from the given callbacks object. That object must be a
 * ViewModelStoreOwner, or the cast throws ClassCastException. If it is not a
 * SavedStateRegistryOwner, null is passed as the saved-state owner.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class HistoryTaskReportCustomDetailActivitySpecialInlinedViewModelDefaultClosure(
    private val owner: ComponentCallbacks
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(
        owner as ViewModelStoreOwner,
        owner as? SavedStateRegistryOwner
    )
}
