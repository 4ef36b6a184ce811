/*
 * Lists dates in a bottom sheet by reusing the filter row binding with its check icon hidden, so
 * each row shows only a date formatted by DateHelper.dateScheduleFormat.
 */
package com.brirotec.app.presentation.page.assignment.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brirotec.app.core.base.BaseRecyclerViewBindingAdapter
import com.brirotec.app.core.base.BaseViewBindingHolder
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.databinding.ItemFilterBinding
import java.util.Date

class AssignmentScheduleAdapter : BaseRecyclerViewBindingAdapter<Date>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewBindingHolder<Date> {
        val binding = ItemFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AssignmentScheduleViewHolder(binding)
    }

    class AssignmentScheduleViewHolder(val binding: ItemFilterBinding) : BaseViewBindingHolder<Date>(binding) {

        /**
         * Called per row with the date at that position. No click handling is attached to these
         * rows.
         */
        override fun binding(data: Date) {
            binding.textName.text = DateHelper.dateScheduleFormat(data)
            binding.imageCheck.setVisible(false)
        }
    }
}
