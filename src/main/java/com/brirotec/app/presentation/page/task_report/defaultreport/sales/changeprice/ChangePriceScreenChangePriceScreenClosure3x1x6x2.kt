/*
 * Adapts the same view factory into a (View) -> Unit callback that calls it with the given view's
 * context and the stored question.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

import android.content.Context
import android.view.View

import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel

internal class ChangePriceScreenChangePriceScreenClosure3x1x6x2(
    private val provideCustomQuestion: (
        context: Context,
        question: BaseViewHolderModel
    ) -> View,
    private val question: BaseViewHolderModel
) : (View) -> Unit by {
    /**
     * The View that comes back is discarded, and the passed view is not changed here.
     */
    provideCustomQuestion(
        it.context,
        question
    )
}
