/*
 * Binds a reimbursement record into a history row. The row shows the date and request number, the
 * notes, the amount when it is positive, and a status label with its colour. The status string is
 * mapped to a label and colour pair in bind, and setHistoryStatus applies that pair.
 */
package com.brirotec.app.presentation.adapter.vh

import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.R
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.extension.data_type.getResFromAttr
import com.brirotec.app.core.extension.view.setTextOrHide
import com.brirotec.app.data.remote.model.Reimbursement
import com.brirotec.app.databinding.ItemHistoryListBinding

class ReimbursementHistoryVH(val binding: ItemHistoryListBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(context: Activity, item: Reimbursement) {
        // The formatted creation date and request_id are joined with a dot, for example request_id
        // 15 gives "<date>.15".
        binding.textHistoryDateAndNumber.setTextOrHide(
            "${DateHelper.ddMMMMyyyyFormat(item.created_at)}.${item.request_id}"
        )
        binding.textHistoryTitle.setTextOrHide(context.getString(R.string.text_reimburse))
        binding.textHeadingTitle.setTextOrHide(item.notes)
        // The amount text is set only when the amount is positive. For zero or negative amounts,
        // textHeadingName keeps whatever it held before, which on a recycled row may be another
        // item's amount.
        if (item.amount > 0){
            binding.textHeadingName.text = context.getString(R.string.label_currency_idr, item.amount)
        }
        // The icon resource id is looked up from the theme's iconReimburse attribute.
        binding.imageHistoryType.setImageResource(binding.root.context.getResFromAttr(R.attr.iconReimburse))
        // "pending", "waiting_for_approval" and "ready_for_disbursement" all show the pending
        // label in cool grey. Any other status leaves textHistoryStatus unchanged.
        when (item.status) {
            "completed" -> setHistoryStatus(R.string.text_finish, R.color.green)
            "in_progress" -> setHistoryStatus(R.string.text_approved, R.color.green)
            "pending" -> setHistoryStatus(R.string.text_pending, R.color.cool_grey)
            "rejected" -> setHistoryStatus(R.string.text_rejected, R.color.reddish)
            "waiting_for_approval" -> setHistoryStatus(R.string.text_pending, R.color.cool_grey)
            "ready_for_disbursement" -> setHistoryStatus(R.string.text_pending, R.color.cool_grey)
        }
    }

    /**
     * text is a string resource id and color is a colour resource id. Both are resolved through
     * itemView's context, not the Activity passed to bind.
     */
    private fun setHistoryStatus(text: Int, color: Int) {
        binding.textHistoryStatus.text = itemView.context.getString(text)
        binding.textHistoryStatus.setTextColor(ContextCompat.getColor(itemView.context, color))
    }

}
