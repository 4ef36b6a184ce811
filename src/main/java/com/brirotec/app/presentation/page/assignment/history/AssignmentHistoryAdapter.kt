/*
 * Shows a list of Submission records as rows, each with its creation date and ID, an optional
 * revision date and a colored status with an icon. Taps on a row go to a callback supplied by the
 * caller. The adapter inflates each row and attaches its click handler once per holder. The
 * holder's binding method then fills the views for whichever Submission the base adapter gives it.
 */
package com.brirotec.app.presentation.page.assignment.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseRecyclerViewBindingAdapter
import com.brirotec.app.core.base.BaseViewBindingHolder
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.core.extension.data_type.TaskBaseStatus
import com.brirotec.app.core.extension.data_type.getTaskStatusResource
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.Submission
import com.brirotec.app.databinding.ItemAssignmentHistoryListBinding

class AssignmentHistoryAdapter(
    private val itemClickListener: (Submission) -> Unit
) : BaseRecyclerViewBindingAdapter<Submission>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewBindingHolder<Submission> {
        val binding = ItemAssignmentHistoryListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = AssignmentHistoryViewHolder(binding)
        viewHolder.itemView.setOnClickListener {
            // The position is read when the click happens, not when the holder is created, because
            // the same holder is reused for different items. It is -1 when the holder no longer
            // maps to an item, and the check below rejects that.
            val position = viewHolder.bindingAdapterPosition
            if (position >= 0 && position <= getItem().size) {
                itemClickListener.invoke(getItem()[position])
            }
        }
        return viewHolder
    }

    class AssignmentHistoryViewHolder(val binding: ItemAssignmentHistoryListBinding) : BaseViewBindingHolder<Submission>(binding) {
        override fun binding(data: Submission) {
            val status = data.status.getTaskStatusResource()
            // Only APPROVED, PENDING and REJECTED have an icon. Any other status, or a null
            // status, yields null, and the image is then hidden below.
            val statusImgResource: Int? = when (status) {
                TaskBaseStatus.APPROVED -> R.drawable.ic_approved
                TaskBaseStatus.PENDING -> R.drawable.ic_pending
                TaskBaseStatus.REJECTED -> R.drawable.ic_warning
                else -> null
            }
            val title = "${DateHelper.convertResponseTimeToString(data.createdAt, DatePattern.DATE, ResponsePattern.WITH_TIME_ZONE)} • ID ${data.id}"

            // Visibility is set on every bind because holders are recycled. Without this, a row
            // with no revisedAt could keep the previous item's revised text showing.
            binding.textRevisedDate.setVisible(data.revisedAt != null)
            data.revisedAt?.let {
                val revisedAt = DateHelper.timeDateSimpleMonthFormat(it)
                binding.textRevisedDate.text = itemView.context.getString(R.string.text_revised_at_with_value, revisedAt)
            }

            binding.textTitle.text = title
            status?.let {
                binding.textStatus.text = binding.root.context.getString(status.nameRes)
                binding.textStatus.setTextColor(ContextCompat.getColor(binding.root.context, status.color))
            }
            statusImgResource?.let {
                binding.imageStatus.setImageDrawable(ContextCompat.getDrawable(binding.root.context, statusImgResource))
            } ?: run { binding.imageStatus.setVisible(false) }
        }
    }
}
