/*
 * Draws one dot of a pager indicator. bind switches between an active view and an inactive view,
 * so exactly one of them is visible at a time, and then tints the visible one. getView inflates
 * the dot layout by reflection for the adapter.
 */
package com.brirotec.app.presentation.adapter.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.getResFromAttr
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.databinding.ItemPagerIndicatorBinding

class LeavePolicyIndicatorViewHolder(val binding: ItemPagerIndicatorBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * isSelected drives both views in opposite directions, so a recycled holder never shows both
     * dots.
     */
    fun bind(isSelected: Boolean) = with(binding) {
        vActiveIndicator.setVisible(isSelected)
        vInActiveIndicator.setVisible(isSelected.not())
        // The visible view is tinted, so the selected page shows the primary colour.
        if (isSelected) {
            // The resource id is looked up from the theme's colorPrimary attribute and then turned
            // into a colour.
            vActiveIndicator.background.setTint(
                ContextCompat.getColor(root.context, root.context.getResFromAttr(R.attr.colorPrimary))
            )
        } else {
            // Only the view that is currently visible is tinted, so each bind sets one tint.
            vInActiveIndicator.background.setTint(
                ContextCompat.getColor(root.context, R.color.light_grey)
            )
        }
    }

    companion object {
        /**
         * Inflates by reflection with attachToParent false and casts the result to
         * ItemPagerIndicatorBinding.
         */
        fun getView(parent: ViewGroup): RecyclerView.ViewHolder =
            ItemPagerIndicatorBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, LayoutInflater.from(parent.context), parent, false)
                .let {
                    LeavePolicyIndicatorViewHolder(it as ItemPagerIndicatorBinding)
                }
    }

}
