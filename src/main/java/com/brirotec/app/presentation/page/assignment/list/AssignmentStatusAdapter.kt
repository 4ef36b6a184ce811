/*
 * Displays assignment statuses as a tappable list and reports each tap through itemClickListener.
 * After a tap, only the tapped item is marked selected. The listener is attached once per holder
 * and finds the item by bindingAdapterPosition when tapped. The holder then redraws the
 * background, counts and status card from each item's fields.
 */
package com.brirotec.app.presentation.page.assignment.list

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseRecyclerViewBindingAdapter
import com.brirotec.app.core.base.BaseViewBindingHolder
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.AssignmentStatus
import com.brirotec.app.databinding.ItemAssignmentStatusBinding

class AssignmentStatusAdapter(private val assignmentType: String, private val itemClickListener: (item: AssignmentStatus) -> Unit) : BaseRecyclerViewBindingAdapter<AssignmentStatus>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewBindingHolder<AssignmentStatus> {
        val binding = ItemAssignmentStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = AssignmentStatusViewHolder(binding, assignmentType)

        holder.itemView.setOnClickListener {
            val adapterPosition = holder.bindingAdapterPosition

            // bindingAdapterPosition is -1 when the holder is no longer bound, so the lower bound
            // skips such taps.
            if (adapterPosition in 0..getItem().size) {
                getItem().forEach { it.isSelected = false }

                getItem()[adapterPosition].isSelected = true
                // A full refresh is needed because the previously selected row, at an unknown
                // position, must also redraw its background.
                notifyDataSetChanged()
                itemClickListener.invoke(getItem()[adapterPosition])
            }
        }

        return holder
    }

    class AssignmentStatusViewHolder(val binding: ItemAssignmentStatusBinding, val type: String) : BaseViewBindingHolder<AssignmentStatus>(binding) {

        override fun binding(data: AssignmentStatus) {
            val drawableStatus = if (data.isSelected)
                R.drawable.bg_corner_8dp_very_light_gray_full else R.drawable.bg_corner_8dp_very_light_gray

            binding.viewStatus.background = ContextCompat.getDrawable(binding.root.context, drawableStatus)

            binding.textName.text = data.name
            // For example, count 3 and total 10 give "3 / 10" inside the text_data_with_value
            // string.
            binding.textValue.text = binding.root.context.getString(R.string.text_data_with_value, "${data.count} / ${data.total}")
            binding.cardStatus.setVisible(type == "without_leads")

            // Statuses other than these two set no colour.
            val color = when (data.status) {
                "not_achieved" -> R.color.light_grey
                "achieved" -> R.color.green
                else -> null
            }

            // The colour resource is read as a string and parsed, so it must resolve to a form
            // Color.parseColor accepts, such as #RRGGBB.
            color?.let { binding.cardStatus.setCardBackgroundColor(Color.parseColor(binding.root.resources.getString(color))) }
        }
    }
}
