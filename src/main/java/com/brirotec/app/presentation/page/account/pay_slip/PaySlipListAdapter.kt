/*
 * Adapter that lists pay slips by their formatted payment date, optionally followed by one extra
 * "show more" row. setPayslips replaces the list and the flag together, then redraws every row.
 * getItemCount, getItemViewType and onCreateViewHolder all treat position data.size as that extra
 * row, with view type 1. Taps on pay slip rows and on the show-more text are forwarded to the
 * PayslipDelegate given to the constructor.
 */
package com.brirotec.app.presentation.page.account.pay_slip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.data.remote.model.PaySlipModel
import com.brirotec.app.databinding.ItemPaySlipBinding
import com.brirotec.app.databinding.ItemShowMoreBinding

class PaySlipListAdapter(private val delegate: PayslipDelegate) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * setPayslips stores the caller's list reference as it is.
     */
    private var data: List<PaySlipModel> = mutableListOf()
    /**
     * Starts true, but while data is empty getItemCount returns 0, so no lone show-more row
     * appears.
     */
    private var isShowMore = true

    fun setPayslips(payslips: List<PaySlipModel>, isSeeMore: Boolean) {
        this.data = payslips
        this.isShowMore = isSeeMore
        notifyDataSetChanged()
    }

    /**
     * For example, 10 pay slips with isShowMore set give 11 rows, and without it give 10.
     */
    override fun getItemCount() = when {
        data.isEmpty() -> 0
        !isShowMore -> data.size
        else -> data.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Only the row just past the last pay slip is type 1. Every other position keeps the
            // default type and becomes a PaySlipViewHolder.
            position == data.size && isShowMore -> 1
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> SeeMoreViewHolder.getView(parent)
            else -> PaySlipViewHolder.getView(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any exception during binding, such as an out-of-range index, is printed and swallowed,
        // leaving that row unbound.
        try {
            if (holder is PaySlipViewHolder) {
                holder.bind(data[position], delegate)
            } else if (holder is SeeMoreViewHolder) {
                holder.bind(delegate)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class PaySlipViewHolder(val binding: ItemPaySlipBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PaySlipModel, delegate: PayslipDelegate) {
            // paymentDate is converted by DateHelper using DatePattern.DATE and
            // ResponsePattern.SIMPLE_DATE.
            binding.textLabel.text = DateHelper.convertResponseTimeToString(
                item.paymentDate,
                DatePattern.DATE,
                ResponsePattern.SIMPLE_DATE
            )

            // The listener is set again on every bind, so a recycled holder reports the item it
            // currently shows.
            itemView.setOnClickListener {
                delegate.onClickedItem(item)
            }
        }

        companion object {
            fun getView(parent: ViewGroup): RecyclerView.ViewHolder =
                PaySlipViewHolder(ItemPaySlipBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    class SeeMoreViewHolder(val binding: ItemShowMoreBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(delegate: PayslipDelegate) {
            // The click is attached to the text view only, not to the whole row.
            binding.textShowMore.setOnClickListener {
                delegate.onShowMore()
            }
        }

        companion object {
            fun getView(parent: ViewGroup): RecyclerView.ViewHolder =
                SeeMoreViewHolder(ItemShowMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * Implemented by PaySlipActivity, which loads the next page in onShowMore and starts a
     * download in onClickedItem.
     */
    interface PayslipDelegate {
        fun onShowMore()
        fun onClickedItem(item: PaySlipModel)
    }
}
