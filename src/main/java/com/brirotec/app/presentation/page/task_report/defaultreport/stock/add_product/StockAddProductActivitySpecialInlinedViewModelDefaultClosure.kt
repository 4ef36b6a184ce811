/*
 * Builds the Koin ViewModelOwner for a component from its view model store and, when it has one,
 * its saved state registry.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class StockAddProductActivitySpecialInlinedViewModelDefaultClosure(
    private val callbacks: ComponentCallbacks
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        // This is a hard cast, so a component that is not a ViewModelStoreOwner throws
        // ClassCastException here.
        val viewModelStoreOwner = callbacks as ViewModelStoreOwner
        // This is a safe cast that yields null when the component has no saved state registry.
        val savedStateRegistryOwner = callbacks as? SavedStateRegistryOwner
        return ViewModelOwner.from(viewModelStoreOwner, savedStateRegistryOwner)
    }
}
