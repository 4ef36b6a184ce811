/*
 * Shows a fixed list of draft submissions in a RecyclerView, one row per DraftSubmission with its
 * ids, notes, last drafted time and a checkbox icon. Row clicks, checkbox clicks and delete clicks
 * all go to callbacks supplied by the caller, together with the item. The adapter itself never
 * changes an item or its list, so a new checked state appears only after the caller updates the
 * data and the row is bound again.
 */
package com.brirotec.app.presentation.page.job.task.submission.draft

import com.brirotec.app.core.common.helper.TimeZoneValue
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.R
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.databinding.ItemDraftBinding
import com.brirotec.app.domain.model.DraftSubmission
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class DraftAdapter(
    private val items: List<DraftSubmission>,
    private val onClickCheckBox: (Boolean, DraftSubmission) -> Unit,
    private val onClickItem: (Boolean, DraftSubmission) -> Unit,
    private val onClickDelete: (Boolean, DraftSubmission) -> Unit
) : RecyclerView.Adapter<DraftAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDraftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(
        private val itemBinding: ItemDraftBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: DraftSubmission) {
            itemBinding.tvIdDraft.text = "${item.projectId} - ${item.id}"
            itemBinding.tvTitleDraft.text = item.draftNotes
            itemBinding.tvDate.text = formatDate(item.lastDraftedAt)
            itemBinding.checkboxTitle.setImageDrawable(
                ContextCompat.getDrawable(
                    itemBinding.root.context,
                    getCheckboxIcon(item.isChecked)
                )
            )
            // Each callback gets the opposite of the current isChecked, which is the state a
            // toggle would produce; a checked item sends false.
            itemBinding.checkboxTitle.setOnClickListener {
                onClickCheckBox.invoke(!item.isChecked, item)
            }
            itemBinding.root.setOnClickListener {
                onClickItem.invoke(!item.isChecked, item)
            }
            itemBinding.btnDelete.setOnClickListener {
                onClickDelete.invoke(!item.isChecked, item)
            }
        }

        private fun formatDate(lastDraftedAt: String): String {
            // On API 26+ the string must be ISO-8601 with an offset or zone, or
            // ZonedDateTime.parse throws. The output is day, short month, year and 24-hour time,
            // followed by the zone label from DateHelper.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val iso = ZonedDateTime.parse(lastDraftedAt)
                val dateFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm")
                iso.format(dateFormatter) + " ${DateHelper.getTimezoneFromZoneId(iso.zone)}"
            } else {
                // Older devices fall back to DateHelper, which gets the WITHOUT_TIME_ZONE response
                // pattern and UTC as the source zone.
                DateHelper.convertResponseTimeToString(
                    lastDraftedAt,
                    DatePattern.SCHEDULE_DATE_TIME,
                    ResponsePattern.WITHOUT_TIME_ZONE,
                    sourceTimeZoneName = TimeZoneValue.UTC
                )
            }
        }

        /**
         * The icon reflects only the boolean isChecked, so a row never shows an indeterminate
         * state.
         */
        private fun getCheckboxIcon(isChecked: Boolean) =
            if (isChecked) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked
    }

}
