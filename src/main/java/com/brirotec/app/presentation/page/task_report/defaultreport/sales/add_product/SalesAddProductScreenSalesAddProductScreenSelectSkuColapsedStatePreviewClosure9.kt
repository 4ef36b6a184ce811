/*
 * Provides a singleton factory that ignores the given model and returns an empty Android View.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import android.content.Context
import android.view.View
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel

internal object SalesAddProductScreenSalesAddProductScreenSelectSkuColapsedStatePreviewClosure9 : (Context, BaseViewHolderModel) -> View {
    override fun invoke(context: Context, model: BaseViewHolderModel): View {
        // Each call builds a new blank View on the given context, so no instance is cached or
        // reused.
        return View(context)
    }
}
