/*
 * Drives a row of page indicators whose count follows the Pager list. One index marks the current
 * page, and setSelectedIndicator moves it and rebinds every item. Earlier dots then show as done,
 * the current dot as active and later dots as pending.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.getResFromAttr
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.Pager
import com.brirotec.app.databinding.ItemPagerIndicatorBinding
import java.util.ArrayList

class OnboardingProfileLandingIndicatorAdapter(private val items: ArrayList<Pager>) : RecyclerView.Adapter<OnboardingProfileLandingIndicatorAdapter.ViewHolder>(){

    class ViewHolder(val binding: ItemPagerIndicatorBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Starts at 0, so the first dot is active before any call to setSelectedIndicator.
     */
    private var selectedPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding : ItemPagerIndicatorBinding = ItemPagerIndicatorBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.vActiveIndicator.setVisible(this.selectedPosition == position)
        holder.binding.vInActiveIndicator.setVisible(this.selectedPosition != position)

        // Both branches set the tint because a recycled holder keeps its previous tint. With
        // selectedPosition 2 out of 4 items, positions 0 and 1 get the primary colour, 2 shows the
        // active view and 3 gets light grey.
        if(position<selectedPosition){
            holder.binding.vInActiveIndicator.background.setTint(ContextCompat.getColor(holder.binding.root.context,holder.binding.root.context.getResFromAttr(R.attr.colorPrimary)))
        }
        else{
            holder.binding.vInActiveIndicator.background.setTint(ContextCompat.getColor(holder.binding.root.context,R.color.light_grey))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every dot's look depends on where it sits relative to the selection, so the whole list is
     * refreshed. An index at or past the item count leaves no active dot and tints every dot
     * primary.
     */
    fun setSelectedIndicator(index: Int) {
        this.selectedPosition = index
        this.notifyDataSetChanged()
    }
}
