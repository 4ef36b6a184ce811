/*
 * Lists task report summaries, each row showing an id-prefixed title and a sent count. setItems
 * replaces the whole list, while addItems appends to it and notifies only the new range.
 */
package com.brirotec.app.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.R
import com.brirotec.app.databinding.ItemTaskReportSummaryBinding
import com.brirotec.app.presentation.page.history.taskreport.TaskReportSummaryItem

class TaskReportSummaryAdapter : RecyclerView.Adapter<TaskReportSummaryAdapter.ViewHolder>(),
    SimpleAdapter<TaskReportSummaryItem> {

    private val items = mutableListOf<TaskReportSummaryItem>()

    inner class ViewHolder(private val binding: ItemTaskReportSummaryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TaskReportSummaryItem) {
            // An item with id 3 and title "Audit" shows "(3) Audit".
            binding.tvTitle.text = "(${item.id}) ${item.title}"
            // The sent count fills the placeholder of the text_sent_number string.
            binding.tvSent.text = binding.root.context.getString(R.string.text_sent_number, item.sent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemTaskReportSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun setItems(items: List<TaskReportSummaryItem>) {
        this.items.clear()
        this.items.addAll(items)
        // Replacing can change any row, so all rows are rebound.
        this.notifyDataSetChanged()
    }

    override fun addItems(items: List<TaskReportSummaryItem>) {
        // Captured before addAll, because the size afterwards would include the new rows and shift
        // the start position.
        val previousSize = this.items.size
        this.items.addAll(items)
        // With 5 existing items and 3 new ones, this call starts at position 5 and covers 3 rows.
        this.notifyItemRangeInserted(previousSize, items.size)
    }
}
