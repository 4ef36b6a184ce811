/*
 * Binds one announcement image row by loading the file's thumbnail URL into its image view.
 */
package com.brirotec.app.presentation.page.announcement

import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.core.extension.view.loadImage
import com.brirotec.app.data.remote.model.Files
import com.brirotec.app.databinding.ItemAnnouncementImageBinding

class AnnouncementImageVH(private val viewBinding: ItemAnnouncementImageBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {
    fun bind(
        files: Files
    ) = viewBinding.run {
        // A null thumbnailUrl becomes an empty string, so loadImage always gets a non-null value.
        ivThumbnail.loadImage(files.thumbnailUrl.orEmpty())
    }
}
