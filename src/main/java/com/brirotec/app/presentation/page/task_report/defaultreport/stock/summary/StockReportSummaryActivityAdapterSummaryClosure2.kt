/*
 * Builds a list adapter for SKU detail rows: each call makes a fresh GenericAdapter whose view
 * holders come from StockReportSummaryViewHolder and whose bind step hands the item at a position
 * to that holder.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.presentation.adapter.GenericAdapter

internal object StockReportSummaryActivityAdapterSummaryClosure2 :
    () -> GenericAdapter<SkuDetailUIModel> {
    override fun invoke(): GenericAdapter<SkuDetailUIModel> =
        object : GenericAdapter<SkuDetailUIModel>({

        }) {
            override fun getViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
                StockReportSummaryViewHolder.getView(parent)

            override fun onBindData(holder: RecyclerView.ViewHolder, position: Int) {
                val data = getItem(position)
                // The cast holds only because getViewHolder creates every holder this adapter
                // binds.
                val summaryHolder = holder as StockReportSummaryViewHolder
                summaryHolder.bind(data)
            }

        }
}
