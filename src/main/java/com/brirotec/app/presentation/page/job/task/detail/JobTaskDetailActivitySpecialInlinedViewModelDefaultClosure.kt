/*
 * Supplies the owner for a Koin view model lookup, taking the view model store and saved-state
 * registry from the same component.
 */
package com.brirotec.app.presentation.page.job.task.detail

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class JobTaskDetailActivitySpecialInlinedViewModelDefaultClosure(private val callbacks: ComponentCallbacks) : Function0<ViewModelOwner> {
    /**
     * The cast to ViewModelStoreOwner throws if the component has none, while a missing registry
     * becomes null.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(callbacks as ViewModelStoreOwner, callbacks as? SavedStateRegistryOwner)
}
