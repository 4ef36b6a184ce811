/*
 * Produces a Koin ViewModelOwner from the held fragment or activity on demand, for use as the
 * owner producer of a view-model lookup.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class ChangePriceActivitySpecialInlinedViewModelDefaultClosure3(
    private val fragmentOrActivity: ComponentCallbacks
) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner {
        // The component must be a ViewModelStoreOwner or this call throws, and a missing
        // SavedStateRegistryOwner becomes null.
        return ViewModelOwner.from(
            fragmentOrActivity as ViewModelStoreOwner,
            fragmentOrActivity as? SavedStateRegistryOwner
        )
    }
}
