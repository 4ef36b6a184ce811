/*
 * Lists SubmissionData rows in a RecyclerView and reports the tapped item to itemClickListener.
 * setSubmissions replaces the stored list, copies it into the backing list and redraws every row.
 * HistorySubmissionViewHolder fills each row with a type icon, a status label and colour, and an
 * optional approval line built from approvalType and clientNotes.
 */
package com.brirotec.app.presentation.page.history.submission

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.R
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.extension.data_type.getResFromAttr
import com.brirotec.app.core.extension.data_type.getSubmissionHistoryStatusResource
import com.brirotec.app.core.extension.view.setSpannableBold
import com.brirotec.app.core.extension.view.setSpannableColor
import com.brirotec.app.core.extension.view.setTextOrHide
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.SubmissionData
import com.brirotec.app.databinding.ItemHistoryListBinding

class HistorySubmissionAdapter(
	private val itemClickListener: (Any) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * This is the backing list for counting, binding and clicks; it is typed as Any, but
	 * onBindViewHolder casts each entry to SubmissionData.
	 */
	private var data: ArrayList<Any> = arrayListOf()
	private var submissions: List<SubmissionData> = arrayListOf()

	fun setSubmissions(submissions: List<SubmissionData>) {
		this.submissions = submissions
		mergeAndNotifyData()
	}

	private fun mergeAndNotifyData() {
		data.clear()
		data.addAll(submissions)
		notifyDataSetChanged()
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): RecyclerView.ViewHolder {
		val binding = ItemHistoryListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return HistorySubmissionViewHolder(binding).also { holder ->
			holder.itemView.setOnClickListener {
				// The position is read when the click happens, so the row maps to its current
				// item; a holder without a position yields -1, which the lower bound rejects.
				val absolutePosition = holder.bindingAdapterPosition
				if (absolutePosition >= 0 && absolutePosition <= data.size && data.isNotEmpty()) {
					val item = data[absolutePosition]
					itemClickListener(item)
				}
			}
		}
	}

	override fun onBindViewHolder(
		holder: RecyclerView.ViewHolder,
		position: Int
	) {
		val data = data[position]
		(holder as HistorySubmissionViewHolder).bind(data as SubmissionData)
	}

	override fun getItemCount(): Int {
		return data.size
	}

	class HistorySubmissionViewHolder(val binding: ItemHistoryListBinding) :
		RecyclerView.ViewHolder(binding.root) {
		fun bind(item: SubmissionData) {
			// The heading joins the formatted creation date and the request id with a dot, for
			// example a date text D and request 42 give "D.42".
			val id = "${DateHelper.ddMMMMyyyyFormat(item.createdAt)}.${item.requestId}"
			val title = item.title
			val detail = item.notes
			val status =
				item.status.getSubmissionHistoryStatusResource()?.nameRes
			val colorStatus =
				item.status.getSubmissionHistoryStatusResource()?.color
			when (item.type) {
				"overtime" -> binding.imageHistoryType.setImageResource(
					binding.root.context.getResFromAttr(
						R.attr.iconOvertime
					)
				)
				"sick_leave" -> binding.imageHistoryType.setImageResource(
					binding.root.context.getResFromAttr(R.attr.iconLeaveSick)
				)
				"leave" -> binding.imageHistoryType.setImageResource(
					binding.root.context.getResFromAttr(R.attr.iconOnLeave)
				)
			}
			binding.textHistoryDateAndNumber.setTextOrHide(id)
			binding.textHistoryTitle.setTextOrHide(title)
			binding.textHeadingName.setTextOrHide(detail)
			binding.textHistoryStatus.run {
				// A status with no resource falls back to a dash shown in gun_metal.
				text = itemView.context.getString(status ?: R.string.text_dash)
				setTextColor(
					ContextCompat.getColor(
						itemView.context,
						colorStatus ?: R.color.gun_metal
					)
				)
			}
			// "paid" gives green with text_paid, "unpaid" gives reddish with text_unpaid, and any
			// other value gives no label.
			val (colorLeaveStatus, leaveStatus) =
				when (item.approvalType) {
					"paid" -> R.color.green to R.string.text_paid
					"unpaid" -> R.color.reddish to R.string.text_unpaid
					else -> R.color.gun_metal to null
				}
			val statusText =
				when (item.type) {
					"sick_leave" -> binding.root.context.getString(R.string.text_sick_leave)
					"leave" -> binding.root.context.getString(R.string.text_leave)
					else -> ""
				}
			// The line is shown when there is a label or client notes. With a label, "paid" sick
			// leave with notes N reads "<paid> <sick leave> - N", coloured and bold on the status
			// part; without a label, it shows the notes alone.
			binding.textLeaveStatus.setVisible(leaveStatus != null || !item.clientNotes.isNullOrEmpty())
			binding.textLeaveStatus.text =
				leaveStatus?.let {
					generateSpannableStatus(
						"${
							binding.root.context.getString(
								leaveStatus
							)
						} $statusText",
						item.clientNotes,
						ContextCompat.getColor(itemView.context, colorLeaveStatus)
					)
				} ?: kotlin.run {
					item.clientNotes
				}
		}

		private fun generateSpannableStatus(
			status: String,
			desc: String?,
			colorId: Int
		): SpannableString {
			// When desc is null, the text is the status alone; in both cases the status string is
			// what the colour and bold helpers receive.
			val leaveStatus = desc?.let {
				"$status - $it"
			} ?: kotlin.run {
				status
			}
			val result = SpannableString(leaveStatus)
			result.setSpannableColor(status, colorId)
			result.setSpannableBold(status)
			return result
		}
	}
}
