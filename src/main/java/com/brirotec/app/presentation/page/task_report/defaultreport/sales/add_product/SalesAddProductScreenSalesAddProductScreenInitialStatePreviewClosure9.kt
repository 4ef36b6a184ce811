/*
 * Builds a new, empty View on the given context each time it is called and ignores the
 * BaseViewHolderModel, so no question content is drawn.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import android.content.Context
import android.view.View
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel

internal object SalesAddProductScreenSalesAddProductScreenInitialStatePreviewClosure9 : Function2<Context, BaseViewHolderModel, View> {
    override fun invoke(context: Context, model: BaseViewHolderModel): View {
        return View(context)
    }
}
