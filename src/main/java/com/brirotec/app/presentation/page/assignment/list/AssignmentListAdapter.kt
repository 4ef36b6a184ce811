/*
 * Shows assignments as RecyclerView rows and forwards row actions to a listener.
 * onCreateViewHolder inflates one row layout for every view type and hands each holder the
 * adapter's assignment type and current listener. On bind, the holder sets the status badge and
 * revised date, then fills the texts and two action buttons along one of two paths, chosen by
 * whether the assignment type has leads. The lead path shows heading, title and description with
 * map and form actions; the other shows submission counts with coloured spans plus history and
 * fill-data actions.
 */
package com.brirotec.app.presentation.page.assignment.list

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseRecyclerViewBindingAdapter
import com.brirotec.app.core.base.BaseViewBindingHolder
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.isWithLeads
import com.brirotec.app.core.extension.data_type.TaskBaseStatus
import com.brirotec.app.core.extension.data_type.getTaskStatusResource
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.AssignmentData
import com.brirotec.app.databinding.ItemAssignmentBinding

internal class AssignmentListAdapter(
    private val assignmentType: String,
    private var itemClickInterface: AssignmentListItemClickListener?
) : BaseRecyclerViewBindingAdapter<AssignmentData>() {

    internal interface AssignmentListItemClickListener {
        fun openMap(data: AssignmentData)
        fun openTaskSubmission(data: AssignmentData)
        fun openAssignmentHistory(data: AssignmentData)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewBindingHolder<AssignmentData> {

        val binding = ItemAssignmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The listener is copied into each holder when it is created, so later changes to the
        // adapter's listener field do not reach holders that already exist. A null listener makes
        // row clicks do nothing.
        return AssignmentListViewHolder(binding, assignmentType, itemClickInterface)
    }

    internal class AssignmentListViewHolder(
        val binding: ItemAssignmentBinding,
        private val assignmentType: String,
        private var itemClickInterface: AssignmentListItemClickListener?
    ) : BaseViewBindingHolder<AssignmentData>(binding) {

        /**
         * assignmentType is fixed per adapter, so every row takes the same branch below on each
         * rebind. Visibility of the revised text, status badge and first action is reset on every
         * bind, because recycled holders keep the views' previous state.
         */
        override fun binding(data: AssignmentData) {
            setAssignmentStatus(data)
            binding.textRevised.setVisible(data.revised_at != null)
            if (data.revised_at != null) {
                val textRevised =
                    DateHelper.timeDateSimpleMonthFormat(data.revised_at.orEmpty())
                binding.textRevised.text =
                    itemView.context.getString(R.string.text_revised_at_with_value, textRevised)
            }

            if (assignmentType.isWithLeads()) {
                setValueWithLead(data)
                setActionWithLead(data)
            } else {
                setValueWithoutLead(data)
                setActionWithoutLead(data)
            }
        }

        /**
         * Joins a count and a label resource with a space: for example, 2 and the approved label
         * give "2 " followed by that label.
         */
        private fun combineValueAndStatusRes(value: Int, status: Int): String {
            return "$value ${itemView.context.getString(status)}"
        }

        private fun setValueWithLead(data: AssignmentData) {
            binding.textHeading.text = data.heading
            binding.textTitle.text = data.title
            binding.textDesc.text = data.description
            binding.textNumberOfTarget.setVisible(false)
        }

        private fun setValueWithoutLead(data: AssignmentData) {
            binding.textHeading.setVisible(false)
            binding.textTitle.text = data.heading
            binding.textNumberOfTarget.text = binding.root.context.getString(
                R.string.text_data_needed_with_value, data.number_of_target
            )

            // Missing counts are shown as 0.
            val approved = data.number_of_approved_submission ?: 0
            val rejected = data.number_of_rejected_submission ?: 0
            val pending = data.number_of_pending_submission ?: 0
            val textApproved = combineValueAndStatusRes(approved, TaskBaseStatus.APPROVED.nameRes)
            val textRejected = combineValueAndStatusRes(rejected, TaskBaseStatus.REJECTED.nameRes)
            val textPending = combineValueAndStatusRes(pending, TaskBaseStatus.PENDING.nameRes)

            // Only the rejected and pending parts get a colour span; the approved part keeps the
            // view's default text colour.
            val str = SpannableString("$textApproved • $textRejected • $textPending").apply {
                setSpanColor(this, textRejected, TaskBaseStatus.REJECTED.color)
                setSpanColor(this, textPending, TaskBaseStatus.PENDING.color)
            }
            binding.textDesc.text = str
        }

        private fun setActionWithLead(data: AssignmentData) {
            binding.textAction1.text =
                binding.root.context.getString(R.string.text_show_location)
            // Rejected and undone each get their own label and every other status gets the
            // show-form label. All three open the same openTaskSubmission callback.
            binding.textAction2.text = when (data.status) {
                "rejected" -> binding.root.context.getString(R.string.text_fixing)
                "undone" -> binding.root.context.getString(R.string.text_fill_data)
                else -> binding.root.context.getString(R.string.text_show_form)
            }

            binding.viewAction1.run {
                // The map action appears only when external_link is neither null nor empty.
                setVisible(data.external_link.isNullOrEmpty().not())
                setOnClickListener {
                    itemClickInterface?.openMap(data)
                }
            }

            binding.viewAction2.setOnClickListener {
                itemClickInterface?.openTaskSubmission(data)
            }
        }

        private fun setActionWithoutLead(data: AssignmentData) {
            // History is offered when any of the three counts is above 0, with null counts treated
            // as 0.
            val showHistory = (data.number_of_approved_submission
                ?: 0) > 0 || (data.number_of_pending_submission
                ?: 0) > 0 || (data.number_of_rejected_submission
                ?: 0) > 0

            binding.textAction1.text = binding.root.context.getString(R.string.text_show_history)
            binding.textAction2.text = binding.root.context.getString(R.string.text_fill_data)

            binding.viewAction1.run {
                setVisible(showHistory)
                setOnClickListener {
                    itemClickInterface?.openAssignmentHistory(data)
                }
            }
            binding.viewAction2.setOnClickListener {
                itemClickInterface?.openTaskSubmission(data)
            }
        }

        private fun setAssignmentStatus(data: AssignmentData) {
            val status = data.status
            // The status text changes only when getTaskStatusResource returns a resource;
            // otherwise the view keeps its earlier text.
            val taskStatus = status.getTaskStatusResource()
            if (taskStatus != null) {
                binding.textStatus.text = binding.root.context.getString(taskStatus.nameRes)
            }

            // Only pending, approved and rejected get a badge colour; any other status hides the
            // badge.
            val bgColorRes = when (status) {
                "pending" -> R.color.pale_teal
                "approved" -> R.color.green
                "rejected" -> R.color.reddish
                else -> null
            }

            binding.linearStatus.setVisible(bgColorRes != null)
            if (bgColorRes != null) {
                // The colour resource is read as a string and then parsed, so it must hold a form
                // Color.parseColor accepts, such as #RRGGBB. Otherwise parseColor throws
                // IllegalArgumentException.
                val colorResHex = binding.root.resources.getString(bgColorRes)
                val colorHex = Color.parseColor(colorResHex)
                binding.cardStatus.setCardBackgroundColor(colorHex)
            }
        }

        private fun setSpanColor(str: Spannable, valueAction: String, color: Int) {
            // The piece always occurs in the string built from it, and the first match is used.
            // With labels reading "3 Approved • 1 Rejected • 0 Pending", "1 Rejected" starts at 10
            // + 3 = 13 and ends, exclusive, at 23.
            val startIndex = str.indexOf(valueAction)
            val endIndex = startIndex + valueAction.length
            // color is a colour resource id, resolved here against the row's context.
            val foregroundColor = ContextCompat.getColor(itemView.context, color)
            str.setSpan(
                ForegroundColorSpan(foregroundColor),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
