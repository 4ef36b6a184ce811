/*
 * Resolves ChangePriceViewModel through Koin's getViewModel on the held component when invoked.
 * The lookup inputs are captured at construction, and each call repeats the same lookup. That
 * lookup uses the store that viewModelOwnerProducer returns at that moment.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

import android.content.ComponentCallbacks
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChangePriceActivitySpecialInlinedViewModelDefaultClosure2(
    private val viewModelStoreOwner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val viewModelOwnerProducer: () -> ViewModelOwner,
    private val extrasProducer: (() -> ParametersHolder)?
) : () -> ChangePriceViewModel {

    override fun invoke(): ChangePriceViewModel {
        // The owner producer runs inside this lookup, not at construction. With a null qualifier,
        // the unqualified definition is resolved.
        return viewModelStoreOwner.getViewModel(
            qualifier,
            ChangePriceViewModel::class,
            viewModelOwnerProducer,
            extrasProducer
        )
    }
}
