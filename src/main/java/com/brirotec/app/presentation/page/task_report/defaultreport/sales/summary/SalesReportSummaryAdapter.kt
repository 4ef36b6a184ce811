/*
 * Shows SKU detail models as rows of a RecyclerView: setItems fills a private list,
 * onCreateViewHolder inflates one item binding per row, and onBindViewHolder hands the model at
 * each position to the holder's bind.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.databinding.ItemSalesReportSummaryBinding

class SalesReportSummaryAdapter : RecyclerView.Adapter<SalesReportSummaryViewHolder>() {

    private val items: MutableList<SkuDetailUIModel> = mutableListOf()

    /**
     * Replaces the whole contents by copying the given elements, so later changes to the caller's
     * list do not reach the adapter.
     */
    fun setItems(items: List<SkuDetailUIModel>) {
        this.items.clear()
        this.items.addAll(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalesReportSummaryViewHolder {
        return SalesReportSummaryViewHolder(
            ItemSalesReportSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SalesReportSummaryViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
