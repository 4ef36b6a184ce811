/*
 * Immutable screen snapshot: images in order, current selection, count of uploads in progress, and
 * overall upload state.
 */
package com.brirotec.app.presentation.page.task_report.submission.upload

data class UploadFilePreviewState(
    val imageList: List<ImagePreviewModel> = emptyList(),
    val selectedImage: ImagePreviewModel? = null,
    val sumUploading: Int = 0, // total image uploading
    val uploadState: ImagePreviewModel.UploadState = ImagePreviewModel.UploadState.Local,
)
