/*
 * Binds leave-policy indicator rows through GenericAdapter. A row is marked selected when its
 * position equals the activity's selectedIndicatorIndex, and the click callback is handed to the
 * base adapter.
 */
package com.brirotec.app.presentation.page.leave_request

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brirotec.app.data.remote.model.LeavePolicyResponse
import com.brirotec.app.presentation.adapter.GenericAdapter
import com.brirotec.app.presentation.adapter.vh.LeavePolicyIndicatorViewHolder

class LeaveRequestActivityAdapterIndicatorClosure2x1 internal constructor(
    private val activity: LeaveRequestActivity,
    onItemClick: LeaveRequestActivityAdapterIndicatorClosure2x2
): GenericAdapter<LeavePolicyResponse>(onItemClick) {
    override fun getViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LeavePolicyIndicatorViewHolder.getView(parent)
    }

    /**
     * The activity's index is read on each bind, so after changing it the rows must be rebound for
     * the highlight to move. With index 1, only position 1 binds true.
     */
    override fun onBindData(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LeavePolicyIndicatorViewHolder).bind(position == activity.selectedIndicatorIndex)
    }
}
