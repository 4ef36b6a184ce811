/*
 * Builds a new GenericAdapter of SkuDetailUIModel on each call and passes an empty lambda to the
 * base constructor. Each row gets its view holder from SalesReportSummaryViewHolder.getView, and
 * onBindData binds the item at that position.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.presentation.adapter.GenericAdapter

internal object SalesReportSummaryActivityAdapterSummaryClosure2 : () -> GenericAdapter<SkuDetailUIModel> {
    override fun invoke(): GenericAdapter<SkuDetailUIModel> {
        return object : GenericAdapter<SkuDetailUIModel>({ }) {

            override fun getViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                return SalesReportSummaryViewHolder.getView(parent)
            }

            override fun onBindData(holder: RecyclerView.ViewHolder, position: Int) {
                // If the holder is of another type, the safe cast yields null and bind is skipped,
                // so that row stays unbound.
                val item = getItem(position)
                (holder as? SalesReportSummaryViewHolder)?.bind(item)
            }
        }
    }
}
