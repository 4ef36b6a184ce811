/*
 * Shows task reports as cards in a horizontal RecyclerView over a fixed list passed in at
 * construction. bind first works out whether a report has reached its daily submission limit. That
 * flag picks the card background and trailing icon and decides whether the card can be clicked.
 * The target label's text, background and colour come from the TaskReport itself.
 */
package com.brirotec.app.presentation.page.task_report

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.R
import com.brirotec.app.databinding.ItemTaskReportHorizontalBinding
import com.brirotec.app.domain.model.TaskReport

class TaskReportHorizontalAdapter(
    private val onClickItem: (TaskReport) -> Unit,
    private val items : List<TaskReport>
) : RecyclerView.Adapter<TaskReportHorizontalAdapter.ViewHolder>() {

    inner class ViewHolder(private val itemBinding : ItemTaskReportHorizontalBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item : TaskReport) {
            // The limit must be above zero, so a limit of 0 never counts as completed. For
            // example, 3 submissions with a limit of 3 is completed, and 5 submissions with a
            // limit of 0 is not.
            val isSubmissionCompleted = item.numberOfSubmissions >= item.submissionLimitPerDay && item.submissionLimitPerDay > 0
            itemBinding.tvTitle.text = item.title
            handleTargetText(item)
            handleBackgroundRoot(isSubmissionCompleted)
            handleBackgroundTarget(item)
            handleColorTarget(item)
            handleIcon(isSubmissionCompleted)
            // On Android, setOnClickListener makes the view clickable, so isClickable has to be
            // set after it or completed cards would still respond.
            itemBinding.root.setOnClickListener { onClickItem(item) }
            itemBinding.root.isClickable = !isSubmissionCompleted
        }

        private fun handleTargetText(item: TaskReport) {
            itemBinding.tvTarget.text = item.provideTargetText()
        }

        /**
         * Both branches set a resource on every bind, so a recycled holder never keeps the
         * previous item's look.
         */
        private fun handleBackgroundRoot(isSubmissionCompleted: Boolean) {
            itemBinding.root.setBackgroundResource(
                if (isSubmissionCompleted) R.drawable.bg_solid_green_5_radius_8dp_stroke_green_10
                else R.drawable.bg_solid_white_radius_8dp_stroke_neutral_10
            )
        }

        private fun handleBackgroundTarget(item: TaskReport) {
            itemBinding.tvTarget.setBackgroundResource(item.provideTargetBackground())
        }

        private fun handleColorTarget(item: TaskReport) {
            itemBinding.tvTarget.setTextColor(
                ContextCompat.getColor(itemBinding.root.context, item.provideTargetTextColorRes())
            )
        }

        private fun handleIcon(isSubmissionCompleted: Boolean) {
            itemBinding.ivTrailing.setImageDrawable(
                ContextCompat.getDrawable(itemBinding.root.context,
                    if (isSubmissionCompleted) R.drawable.ic_approved else R.drawable.ic_arrow_right_round)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskReportHorizontalAdapter.ViewHolder {
        return ViewHolder(ItemTaskReportHorizontalBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * position is used directly as the index into items, so the list must not change size without
     * the adapter being notified.
     */
    override fun onBindViewHolder(holder: TaskReportHorizontalAdapter.ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
