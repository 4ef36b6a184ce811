/*
 * Builds a standalone View for one question. It asks the dynamic view-holder factory for a holder
 * chosen by the question's version and type ordinal, binds the question into that holder and
 * returns the holder's root view.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.brirotec.app.core.common.dynamic_view.adapter.form.DynamicViewHolderFactoryImpl
import com.brirotec.app.core.common.dynamic_view.adapter.form.DynamicViewHolderListener
import com.brirotec.app.core.common.dynamic_view.base.AbstractViewHolder
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel

internal class SalesAddProductActivityOnCreateClosure1x9(
    private val activity: SalesAddProductActivity
) : (Context, BaseViewHolderModel) -> View {
    override fun invoke(context: Context, question: BaseViewHolderModel): View {
        // A new empty LinearLayout serves as the parent. If additionalQuestionActivity does not
        // implement DynamicViewHolderListener, the hard cast throws ClassCastException.
        val holder = DynamicViewHolderFactoryImpl()
            .createViewHolder(
                question.version,
                LinearLayout(context),
                question.type.ordinal,
                activity.additionalQuestionActivity as DynamicViewHolderListener,
                activity.supportFragmentManager,
                activity
            ) as AbstractViewHolder<BaseViewHolderModel>
        holder.bind(question)
        return holder.itemView
    }
}
