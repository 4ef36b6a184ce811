package com.brirotec.app.presentation.page.task_report.list.filter

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Builds the Koin ViewModelOwner for the given callbacks object from its view model store and,
 * when present, its saved-state registry.
 */
class TaskReportListFilterActivitySpecialInlinedViewModelDefaultClosure(private val callbacks: ComponentCallbacks): Function0<ViewModelOwner> {

    override fun invoke(): ViewModelOwner {
        // The hard cast requires callbacks to be a ViewModelStoreOwner, while the safe cast gives
        // null when saved state is unsupported.
        return ViewModelOwner.from(callbacks as ViewModelStoreOwner, callbacks as? SavedStateRegistryOwner)
    }

}
