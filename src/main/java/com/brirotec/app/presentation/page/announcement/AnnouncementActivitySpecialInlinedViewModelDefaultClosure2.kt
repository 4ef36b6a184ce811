/*
 * Supplies AnnouncementViewModel on demand by asking Koin to resolve it for the given component.
 * Each time invoke runs, it uses the stored qualifier, the owner provider and the optional
 * parameter provider.
 */
package com.brirotec.app.presentation.page.announcement

import android.content.ComponentCallbacks
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Lazily resolves AnnouncementViewModel through Koin
class AnnouncementActivitySpecialInlinedViewModelDefaultClosure2(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: Function0<ViewModelOwner>,
    private val parameters: Function0<ParametersHolder>?
) : Function0<AnnouncementViewModel> {
    /**
     * A null qualifier selects the unqualified definition. owner supplies the ViewModelStore that
     * holds the model, so repeated calls with the same owner reuse the stored instance.
     */
    override fun invoke() = componentCallbacks.getViewModel(
        qualifier,
        AnnouncementViewModel::class,
        owner,
        parameters
    )
}
