/*
 * Adapts a view factory plus one question into a (Context) -> View function that builds that
 * question's view for a given context.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

import android.content.Context
import android.view.View

import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel

/**
 * Delegates the function type to a lambda, so each invoke calls provideCustomQuestion again and
 * may build a new View.
 */
internal class ChangePriceScreenChangePriceScreenClosure3x1x6x1(
    private val provideCustomQuestion: (
        context: Context,
        question: BaseViewHolderModel
    ) -> View,
    private val question: BaseViewHolderModel
) : (Context) -> View by { context ->
    provideCustomQuestion(
        context,
        question
    )
}
