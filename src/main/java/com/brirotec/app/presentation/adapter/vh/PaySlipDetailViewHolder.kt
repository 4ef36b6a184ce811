/*
 * Shows a single title and value pair from a Selection as one row of a payslip breakdown. The
 * holder is created through the reflective getView factory.
 */
package com.brirotec.app.presentation.adapter.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.data.remote.model.Selection
import com.brirotec.app.databinding.ItemPaymentDetailBinding

class PaySlipDetailViewHolder(val binding: ItemPaymentDetailBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both texts are copied as given, with no formatting.
     */
    fun bind(item: Selection) = with(binding) {
        textTitle.text = item.title
        textValue.text = item.value
    }

    companion object {

        /**
         * Calls the generated inflate method by reflection and does not attach the row to the
         * parent. RecyclerView attaches it later.
         */
        fun getView(parent: ViewGroup): RecyclerView.ViewHolder =
            ItemPaymentDetailBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, LayoutInflater.from(parent.context), parent, false)
                .let {
                    PaySlipDetailViewHolder(it as ItemPaymentDetailBinding)
                }
    }
}
