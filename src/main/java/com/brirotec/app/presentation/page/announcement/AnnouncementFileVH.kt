/*
 * Binds one attachment row: it shows a name taken from the file's thumbnail URL and reports the
 * file URL when the download icon is tapped.
 */
package com.brirotec.app.presentation.page.announcement

import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.core.extension.data_type.getFileName
import com.brirotec.app.data.remote.model.Files
import com.brirotec.app.databinding.ItemAnnouncementFileBinding

class AnnouncementFileVH(private val viewBinding: ItemAnnouncementFileBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(
        files: Files,
        onDownloadAnnouncement: (String) -> Unit,
    ) = viewBinding.run {
        // When thumbnailUrl is null, getFileName is skipped and the text is set to null.
        tvName.text = files.thumbnailUrl?.getFileName
        // The listener is set on every bind, replacing the one from the holder's previous item; a
        // null fileUrl is reported as an empty string.
        ivDownload.setOnClickListener {
            onDownloadAnnouncement(files.fileUrl.orEmpty())
        }
    }
}
