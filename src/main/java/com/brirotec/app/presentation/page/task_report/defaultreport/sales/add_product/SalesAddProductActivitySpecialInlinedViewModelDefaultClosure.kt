package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Supplies the Koin ViewModelOwner for the component. The hard cast throws if the component is not
 * a ViewModelStoreOwner. The saved-state registry owner is optional and is passed as null when the
 * component lacks one.
 */
class SalesAddProductActivitySpecialInlinedViewModelDefaultClosure(
    private val callbacks: ComponentCallbacks
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(
            callbacks as ViewModelStoreOwner,
            (callbacks as? SavedStateRegistryOwner)
        )
    }
}
