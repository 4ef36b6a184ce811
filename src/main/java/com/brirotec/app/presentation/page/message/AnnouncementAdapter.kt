/*
 * Binds announcement rows into MessageVH holders through the GenericAdapter base. Tapping a row
 * opens that announcement in the owning fragment and hands the fragment's view model a count
 * lowered by one.
 */
package com.brirotec.app.presentation.page.message

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brirotec.app.data.remote.model.AnnouncementData
import com.brirotec.app.presentation.adapter.GenericAdapter
import com.brirotec.app.presentation.adapter.vh.MessageVH

internal class AnnouncementAdapter(
    private val fragment: MessageFragment,
    click: (AnnouncementData) -> Unit
) : GenericAdapter<AnnouncementData>(click) {

    override fun getViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MessageVH.getView(parent)
    }

    override fun onBindData(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as MessageVH).bind(item) {
            // A null id navigates with 0. The count is read from the counter label, so "5" reports
            // 4, while a missing view or non-numeric text reports 0.
            fragment.navigateToAnnouncement(it.id ?: 0)
            // Report the shown announcement count minus the one just opened
            fragment.viewModel.updateSent(
                fragment.viewBinding?.tvAnnouncementSize?.text?.toString()?.toIntOrNull()
                    ?.minus(
                        1
                    ) ?: 0
            )
        }
    }
}
