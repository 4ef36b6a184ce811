/*
 * Shows attendance dispute submissions as a RecyclerView list. setAttendanceDispute stores the
 * given list, copies it into the backing data list and redraws every row.
 * HistorySubmissionViewHolder fills each row from one DisputeStatusResponse. Tapping a row passes
 * that row's item to the click callback given to the constructor.
 */
package com.brirotec.app.presentation.page.history.disputestatus

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.R
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.extension.data_type.getResFromAttr
import com.brirotec.app.core.extension.data_type.getSubmissionHistoryStatusResource
import com.brirotec.app.core.extension.view.setTextOrHide
import com.brirotec.app.data.remote.model.DisputeStatusResponse
import com.brirotec.app.databinding.ItemHistoryListBinding

class DisputeStatusAdapter(
    private val itemClickListener: (Any) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by binding, by clicks and by the item count. It is typed as Any but is
     * only filled from submissions, so every entry is a DisputeStatusResponse.
     */
    private var data = arrayListOf<Any>()

    private var submissions = listOf<DisputeStatusResponse>()

    fun setAttendanceDispute(submissions: List<DisputeStatusResponse>) {
        this.submissions = submissions
        mergeAndNotifyData()
    }

    /**
     * Clears data, refills it from submissions and refreshes all rows, since no per-item
     * difference is computed.
     */
    private fun mergeAndNotifyData() {
        data.clear()
        data.addAll(submissions)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ItemHistoryListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return HistorySubmissionViewHolder(view).apply {
            itemView.setOnClickListener {
                // A negative position means the holder is no longer tied to an adapter item, so
                // such taps are ignored.
                if (bindingAdapterPosition >= 0 && bindingAdapterPosition <= data.size) {
                    if (data.isNotEmpty()) {
                        itemClickListener(data[bindingAdapterPosition])
                    }
                }
            }
        }
    }

    /**
     * The cast depends on data holding only DisputeStatusResponse entries, as mergeAndNotifyData
     * ensures.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HistorySubmissionViewHolder).bind(data[position] as DisputeStatusResponse)
    }

    class HistorySubmissionViewHolder(val viewBinding: ItemHistoryListBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(item: DisputeStatusResponse) {
            viewBinding.imageHistoryType.setImageResource(
                viewBinding.root.context.getResFromAttr(
                    R.attr.iconDispute
                )
            )
            viewBinding.textHistoryDateAndNumber.text =
                "${DateHelper.ddMMMMyyyyFormat(item.attendanceDate)} • ${item.id}"
            // The title is set only when the item yields a requested status resource; otherwise
            // this call leaves it unchanged.
            item.requestedStatusResource()?.let {
                viewBinding.textHistoryTitle.text =
                    "Perubahan Status • ${itemView.context.getString(it)}"
            }
            viewBinding.textHeadingName.setTextOrHide(item.notes)
            // A null status, or one with no matching resource, shows the dash string.
            viewBinding.textHistoryStatus.text = itemView.context.getString(
                item.status?.getSubmissionHistoryStatusResource()?.nameRes
                    ?: R.string.text_dash
            )
            // The text colour falls back to gun_metal when the status or its resource colour is
            // missing.
            viewBinding.textHistoryStatus.setTextColor(
                ContextCompat.getColor(
                    itemView.context, item.status?.let {
                        it.getSubmissionHistoryStatusResource()?.color
                    } ?: R.color.gun_metal
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
