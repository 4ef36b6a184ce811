/*
 * Shows the weekday titles above the day grid, reusing the item_calendar cell layout but only its
 * label and shimmer views. Shimmer is a single flag for all titles; setShimmer sets it and redraws
 * every item.
 */
package com.brirotec.app.presentation.widget.calendarview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.R
import com.brirotec.app.core.extension.view.setVisible

class HeaderAdapter(
    private val items: ArrayList<String>
) : RecyclerView.Adapter<HeaderViewHolder>() {
    private lateinit var context: Context
    private var isShimmerActive = false

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HeaderViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_calendar, parent, false)
        return HeaderViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: HeaderViewHolder,
        position: Int
    ) {
        // Each position maps straight to the titles list, so the header shows exactly as many
        // cells as titles were supplied.
        val title = items[position]
        holder.tvTitle.text = title

        holder.shimmerView.setVisible(isShimmerActive)
        if (isShimmerActive) holder.shimmerView.startShimmer() else holder.shimmerView.stopShimmer()
    }

    override fun getItemCount(): Int = items.size

    fun setShimmer(isActive: Boolean){
        isShimmerActive = isActive
        notifyDataSetChanged()
    }
}
