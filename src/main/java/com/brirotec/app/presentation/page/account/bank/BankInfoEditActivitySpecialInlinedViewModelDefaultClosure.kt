/*
 * Builds a Koin ViewModelOwner from a component. The store-owner cast is required and throws
 * ClassCastException if it fails, while the saved-state registry owner falls back to null.
 */
package com.brirotec.app.presentation.page.account.bank

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class BankInfoEditActivitySpecialInlinedViewModelDefaultClosure(
    private val context: ComponentCallbacks
) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(
            context as ViewModelStoreOwner,
            context as? SavedStateRegistryOwner
        )
    }
}
