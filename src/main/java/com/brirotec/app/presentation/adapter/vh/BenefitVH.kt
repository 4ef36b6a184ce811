/*
 * Holds one benefit row and shows only the item's banner image.
 */
package com.brirotec.app.presentation.adapter.vh

import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.core.extension.view.loadImage
import com.brirotec.app.data.remote.model.Benefit
import com.brirotec.app.databinding.ItemBenefitBinding

class BenefitVH(val binding : ItemBenefitBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(item : Benefit){
        // A null banner URL is replaced with an empty string, so loadImage always receives a
        // non-null value.
        binding.itemThumbBenefit.loadImage(item.bannerImageUrl ?: "")
    }
}
