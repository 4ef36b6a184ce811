/*
 * Shows one sold SKU as a row in the sales report summary list. The companion's getView inflates
 * the row layout and wraps it in this holder. bind then fills the product image, name, unit price
 * times quantity, line total and a data-changed badge from one SkuDetailUIModel.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.currencyFormat
import com.brirotec.app.core.extension.data_type.formatRupiah
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.core.extension.view.loadImage
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.databinding.ItemSalesReportSummaryBinding

class SalesReportSummaryViewHolder(private val binding: ItemSalesReportSummaryBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SkuDetailUIModel) {
        // The thumbnail is used first, then the full image; if both are null, an empty string is
        // passed so the placeholder drawable is used.
        binding.ivProduct.loadImage(item.skuThumbnail ?: item.skuImage ?: "", R.drawable.ic_staffinc_placeholder)
        binding.tvProductName.text = item.skuName
        // For example, a sale of 3 renders as the currency-formatted safeSalePrice followed by " x
        // 3".
        binding.tvPriceAndQty.text = "${item.safeSalePrice.toString().currencyFormat()} x ${item.sale}"
        // When sumPrice is null, the safe call skips formatRupiah and hands null to toDashIfEmpty.
        binding.tvFinalPrice.text = item.sumPrice?.formatRupiah().toDashIfEmpty

        binding.cardDataChanged.isVisible = item.haveDataChanged
    }

    companion object {
        fun getView(parent: ViewGroup): RecyclerView.ViewHolder {
            // attachToParent is false because RecyclerView attaches item views itself.
            val binding = ItemSalesReportSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SalesReportSummaryViewHolder(binding)
        }
    }
}
