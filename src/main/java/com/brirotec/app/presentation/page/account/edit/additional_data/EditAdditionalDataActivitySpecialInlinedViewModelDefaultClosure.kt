package com.brirotec.app.presentation.page.account.edit.additional_data

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

// Builds the Koin view model owner from the component, with its saved state registry when it has one.
class EditAdditionalDataActivitySpecialInlinedViewModelDefaultClosure(
    private val callbacks: ComponentCallbacks
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        // The hard cast throws ClassCastException when the component is not a ViewModelStoreOwner;
        // the soft cast gives null instead.
        return ViewModelOwner.from(
            callbacks as ViewModelStoreOwner,
            callbacks as? SavedStateRegistryOwner)
    }
}
