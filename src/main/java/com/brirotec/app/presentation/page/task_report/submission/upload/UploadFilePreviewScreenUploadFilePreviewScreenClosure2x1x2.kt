/*
 * Renders each image of state.imageList as one lazy list item, chosen by its upload state, and
 * highlights the item whose id matches selected. Failed items offer only a retry, while local,
 * uploaded and uploading items clear focus and then report themselves through selectItemAction.
 */
package com.brirotec.app.presentation.page.task_report.submission.upload

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.focus.FocusManager

internal class UploadFilePreviewScreenUploadFilePreviewScreenClosure2x1x2(
    private val state: UploadFilePreviewState,
    private val selected: ImagePreviewModel?,
    private val retryAction: (ImagePreviewModel) -> Unit,
    private val focusManager: FocusManager,
    private val selectItemAction: (ImagePreviewModel) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(row: LazyListScope) {
        // Items are keyed by id, so ids must be unique within imageList or the lazy list rejects
        // the key.
        row.items(
            items = state.imageList,
            key = { it.id },
        ) { image ->
            val selectedImageId = selected?.id ?: -1
            val isSelected = image.id == selectedImageId

            // Any state not matched below emits no item content.
            when (image.state) {
                is ImagePreviewModel.UploadState.Failed -> {
                    ItemImageUploadError {
                        retryAction(image)
                    }
                }

                ImagePreviewModel.UploadState.Local, ImagePreviewModel.UploadState.Uploaded -> {
                    ItemImageUploaded(
                        model = getModel(image.thumbnailImage),
                        isSelected = isSelected
                    ) {
                        focusManager.clearFocus()
                        selectItemAction(image)
                    }
                }

                ImagePreviewModel.UploadState.Uploading -> {
                    ItemImageUploading(
                        isSelected = isSelected
                    ) {
                        focusManager.clearFocus()
                        selectItemAction(image)
                    }
                }

                else -> Unit
            }
        }
    }
}
