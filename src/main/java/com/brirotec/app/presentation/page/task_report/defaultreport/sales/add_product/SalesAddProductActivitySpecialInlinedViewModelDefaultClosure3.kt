/*
 * Works the same way as the first owner supplier. The component must be a ViewModelStoreOwner or
 * the cast throws, and a missing SavedStateRegistryOwner becomes null.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

class SalesAddProductActivitySpecialInlinedViewModelDefaultClosure3(
    private val callbacks: ComponentCallbacks
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(
            callbacks as ViewModelStoreOwner,
            (callbacks as? SavedStateRegistryOwner)
        )
    }
}
