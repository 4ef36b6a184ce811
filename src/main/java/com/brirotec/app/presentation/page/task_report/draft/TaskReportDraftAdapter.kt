/*
 * Shows draft task reports in a RecyclerView and reports taps through three callbacks instead of
 * changing selection itself. Each row fills id, notes, form title and two formatted dates from its
 * draft, and picks a checkbox icon from the draft's isChecked flag. Every callback receives the
 * negated flag as the requested new state; the row and delete callbacks also receive whether any
 * draft in the list was checked at bind time.
 */
package com.brirotec.app.presentation.page.task_report.draft

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.R
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.databinding.ItemTaskReportDraftBinding
import com.brirotec.app.domain.model.DraftTaskReport

class TaskReportDraftAdapter(
  private val items: List<DraftTaskReport>,
  private val onClickCheckBox: (Boolean, DraftTaskReport) -> Unit,
  private val onClickItem: (Boolean, DraftTaskReport, Boolean) -> Unit,
  private val onClickDelete: (Boolean, DraftTaskReport, Boolean) -> Unit,
) : RecyclerView.Adapter<TaskReportDraftAdapter.ViewHolder>() {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding =
      ItemTaskReportDraftBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false,
      )
    return ViewHolder(binding)
  }

  override fun getItemCount(): Int = items.size

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(items[position])
  }

  inner class ViewHolder(private val itemBinding: ItemTaskReportDraftBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {
    fun bind(item: DraftTaskReport) {
      // Scans the whole list on each bind; the click listeners below capture this value, so it
      // reflects the list as of this bind, not the moment of the tap.
      val hasChecked = items.any { it.isChecked }
      // Example: taskId 12 and id 5 display as "12 - 5".
      itemBinding.tvIdDraft.text = "${item.taskId} - ${item.id}"
      itemBinding.tvTitleDraft.text = item.draftNotes
      itemBinding.tvFormTitle.text = item.formTitle
      itemBinding.tvDate.text =
        formatDate(
          item.lastDraftedAt,
          DatePattern.SCHEDULE_DATE_TIME,
          withZone = true,
        )
      // The report date is parsed with the simple-date response pattern and no zone, unlike
      // lastDraftedAt, which uses the default zoned pattern with withZone set.
      itemBinding.tvReportDate.text =
        formatDate(
          item.reportDate,
          DatePattern.DATE_SIMPLE_MONTH,
          responsePattern = ResponsePattern.SIMPLE_DATE,
        )
      itemBinding.checkboxTitle.setImageDrawable(
        ContextCompat.getDrawable(
          itemBinding.root.context,
          getCheckboxIcon(item.isChecked),
        ),
      )
      itemBinding.checkboxTitle.setOnClickListener { onClickCheckBox(!item.isChecked, item) }
      itemBinding.root.setOnClickListener { onClickItem(!item.isChecked, item, hasChecked) }
      itemBinding.btnDelete.setOnClickListener { onClickDelete(!item.isChecked, item, hasChecked) }
    }

    private fun formatDate(
      date: String,
      pattern: DatePattern,
      withZone: Boolean = false,
      responsePattern: ResponsePattern = ResponsePattern.WITH_TIME_ZONE,
    ): String =
      DateHelper.convertResponseTimeToString(
        responseTime = date,
        targetPattern = pattern,
        responsePattern = responsePattern,
        withZone = withZone,
      )

    private fun getCheckboxIcon(isChecked: Boolean): Int =
      if (isChecked) R.drawable.ic_checkbox_checked
      else R.drawable.ic_checkbox_unchecked
  }
}
