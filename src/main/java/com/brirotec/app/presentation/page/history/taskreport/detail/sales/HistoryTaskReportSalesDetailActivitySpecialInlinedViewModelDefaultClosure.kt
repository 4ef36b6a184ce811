/*
 * Produces the Koin ViewModelOwner for a component. The ViewModelStore always comes from the
 * component, and its saved-state registry is passed only when the component provides one,
 * otherwise null.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.sales

import android.content.ComponentCallbacks
import org.koin.androidx.viewmodel.ViewModelOwner

class HistoryTaskReportSalesDetailActivitySpecialInlinedViewModelDefaultClosure(
    private val callbacks: ComponentCallbacks
) : () -> ViewModelOwner {
    /**
     * The cast throws ClassCastException when the component is not a ViewModelStoreOwner, so this
     * works only for components that implement it.
     */
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(
            callbacks as androidx.lifecycle.ViewModelStoreOwner,
            if (callbacks is androidx.savedstate.SavedStateRegistryOwner) {
                callbacks
            } else {
                null
            }
        )
}
