/*
 * Builds the Koin view model owner for the account detail screen from the given component
 * callbacks object.
 */
package com.brirotec.app.presentation.page.account.detail

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner

class AccountDetailActivitySpecialInlinedViewModelDefaultClosure(private val callbacks: ComponentCallbacks) : Lambda<ViewModelOwner>(0), Function0<ViewModelOwner> {
    
    override fun invoke(): ViewModelOwner {
        // The callbacks object must also be a ViewModelStoreOwner, or the cast throws; the saved
        // state registry owner is optional and passes as null when the object is not one.
        return ViewModelOwner.from(this.callbacks as ViewModelStoreOwner, this.callbacks as? SavedStateRegistryOwner)
    }
}
