/*
 * Supplies a bare View for any custom question model, matching the Context-and-model-to-View shape
 * that ChangePriceItemContent takes.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

import android.content.Context
import android.view.View

import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel

internal object ChangePriceScreenChangePriceScreenPreviewClosure : (Context, BaseViewHolderModel) -> View {

    override fun invoke(context: Context, model: BaseViewHolderModel): View {
        // The model is ignored, and each call builds a new empty View.
        return View(context)
    }
}
