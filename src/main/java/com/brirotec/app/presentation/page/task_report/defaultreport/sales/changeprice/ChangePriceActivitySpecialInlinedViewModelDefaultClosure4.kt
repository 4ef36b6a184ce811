/*
 * Resolves AdditionalQuestionViewModel through Koin's getViewModel on the held component. The
 * qualifier, owner producer and parameter producer are fixed at construction and reused on every
 * invocation, so repeated calls resolve against whatever store the producer supplies.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

import android.content.ComponentCallbacks
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion.AdditionalQuestionViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChangePriceActivitySpecialInlinedViewModelDefaultClosure4(
    private val viewModelStoreOwner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val viewModelOwnerProducer: () -> ViewModelOwner,
    private val extrasProducer: (() -> ParametersHolder)?
) : () -> AdditionalQuestionViewModel {

    override fun invoke(): AdditionalQuestionViewModel {
        // The nullable extrasProducer is handed to Koin unchanged. The owner producer is only
        // called here, so a cast failure inside it surfaces at this call.
        return viewModelStoreOwner.getViewModel(
            qualifier,
            AdditionalQuestionViewModel::class,
            viewModelOwnerProducer,
            extrasProducer
        )
    }
}
