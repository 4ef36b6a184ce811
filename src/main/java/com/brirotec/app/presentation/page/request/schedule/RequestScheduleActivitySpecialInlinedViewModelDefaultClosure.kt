/*
 * A zero-argument supplier that builds a Koin ViewModelOwner from the held component when invoked.
 * The component serves as the ViewModelStoreOwner, and also as the saved-state owner when it
 * implements SavedStateRegistryOwner.
 */
package com.brirotec.app.presentation.page.request.schedule

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner

class RequestScheduleActivitySpecialInlinedViewModelDefaultClosure(private val callbacks: ComponentCallbacks) :
    Lambda<ViewModelOwner>(0), Function0<ViewModelOwner> {
    override val arity: Int
        get() = 0

    override fun invoke(): ViewModelOwner {
        // Precondition: callbacks must be a ViewModelStoreOwner, or this cast throws
        // ClassCastException when invoke runs.
        return ViewModelOwner.from(
            callbacks as ViewModelStoreOwner,
            if (callbacks is SavedStateRegistryOwner) callbacks else null,
        )
    }

}
