/*
 * Builds a Koin ViewModelOwner from the held component each time it is invoked, giving a
 * view-model lookup its store and an optional saved-state registry.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class ChangePriceActivitySpecialInlinedViewModelDefaultClosure(
    private val viewModelStoreOwner: ComponentCallbacks
) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner {
        // The store cast is mandatory and throws if it fails, while the registry cast falls back
        // to null.
        return ViewModelOwner.from(
            viewModelStoreOwner as ViewModelStoreOwner,
            viewModelStoreOwner as? SavedStateRegistryOwner
        )
    }
}
