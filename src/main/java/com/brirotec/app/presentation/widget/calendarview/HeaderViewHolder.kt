/*
 * Holds the label and shimmer views of an item_calendar cell for the weekday header, looked up
 * once when the holder is created.
 */
package com.brirotec.app.presentation.widget.calendarview

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.brirotec.app.R

class HeaderViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    val tvTitle = view.findViewById<TextView>(R.id.tvLabel)
    val shimmerView = view.findViewById<ShimmerFrameLayout>(R.id.shimmerView)
}
