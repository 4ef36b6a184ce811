/*
 * Describes one attachment on the report upload screen with its upload state, and from its MIME
 * type picks a path string or drawable resource to draw.
 */
package com.brirotec.app.presentation.page.task_report.submission.upload

import com.brirotec.app.R

data class ImagePreviewModel(
    val id: Int,
    val name: String,
    val image: String,
    val mimeType: String,
    val thumbnail: String?,
    val description: String?,
    var state: UploadState,
) {
    sealed class UploadState {
        object Local : UploadState()
        object Uploading : UploadState()
        data class Failed(val throwable: Throwable) : UploadState()
        object Uploaded : UploadState()
    }

    val previewImage: Any =
        if (mimeType.contains("video/"))
            /**
             * For a video with a null thumbnail, orEmpty gives an empty string and ifEmpty swaps
             * in the video drawable.
             */
            thumbnail.orEmpty().ifEmpty { R.drawable.ic_doc_video }
        else if (mimeType.contains("audio/"))
            R.drawable.ic_doc_audio
        else if (mimeType.contains("application/pdf"))
            thumbnail.orEmpty().ifEmpty { R.drawable.ic_doc_pdf }
        else
            image

    /**
     * Same as previewImage, except other types use the thumbnail, or an empty string, instead of
     * image.
     */
    val thumbnailImage: Any =
        if (mimeType.contains("video/"))
            thumbnail.orEmpty().ifEmpty { R.drawable.ic_doc_video }
        else if (mimeType.contains("audio/"))
            R.drawable.ic_doc_audio
        else if (mimeType.contains("application/pdf"))
            thumbnail.orEmpty().ifEmpty { R.drawable.ic_doc_pdf }
        else
            thumbnail.orEmpty()
}
