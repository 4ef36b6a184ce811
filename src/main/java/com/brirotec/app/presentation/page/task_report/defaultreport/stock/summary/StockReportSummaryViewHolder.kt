/*
 * Shows one SKU row in a stock report summary list. getView creates the row's binding through
 * reflection and wraps it in this holder. bind then fills the product name, the stock with its
 * unit, the image and a data-changed badge.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.capitalizeFirstChar
import com.brirotec.app.core.extension.view.loadImage
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.databinding.ItemStockReportSummaryBinding

class StockReportSummaryViewHolder(
    val binding: ItemStockReportSummaryBinding
) : RecyclerView.ViewHolder(binding.root) {

    // region Action
    fun bind(item: SkuDetailUIModel) {
        binding.apply {
            textProductName.text = item.skuName

            // Builds the stock number, one space, then the unit; a null unit is turned into empty
            // text before capitalizeFirstChar runs.
            textQty.text = item.stock.toString() + " ${item.uom.orEmpty().capitalizeFirstChar()}"

            imageProduct.loadImage(item.skuImage.orEmpty(), R.drawable.ic_staffinc_placeholder)

            // GONE rather than INVISIBLE, so unchanged rows leave no empty space where the badge
            // would be.
            cardDataChanged.visibility = if (item.haveDataChanged) View.VISIBLE else View.GONE
        }
    }
    // endregion

    companion object {
        fun getView(parent: ViewGroup): RecyclerView.ViewHolder {
            // Finds the static inflate(LayoutInflater, ViewGroup, Boolean) by reflection and calls
            // it with a null receiver. Passing false keeps the row detached, since RecyclerView
            // attaches it later.
            return ItemStockReportSummaryBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
            ).invoke(null, LayoutInflater.from(parent.context), parent, false).let {
                // The cast is needed because invoke returns Any?.
                return StockReportSummaryViewHolder(it as ItemStockReportSummaryBinding)
            }
        }
    }
}
