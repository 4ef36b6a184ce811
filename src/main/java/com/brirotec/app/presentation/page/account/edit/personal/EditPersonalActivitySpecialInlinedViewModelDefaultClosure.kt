/*
 * Returns a Koin ViewModelOwner whose store is the given callbacks object. It throws
 * ClassCastException if that object is not a ViewModelStoreOwner, and it passes null saved state
 * if the object is not a SavedStateRegistryOwner.
 */
package com.brirotec.app.presentation.page.account.edit.personal

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class EditPersonalActivitySpecialInlinedViewModelDefaultClosure(private val callbacks: ComponentCallbacks): () -> ViewModelOwner {
        override fun invoke(): ViewModelOwner {
            return ViewModelOwner.from(callbacks as ViewModelStoreOwner,
                    callbacks as? SavedStateRegistryOwner)
        }
    }
