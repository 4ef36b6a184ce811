/*
 * Returns a composable content lambda that lays out a vertically scrollable column inside the
 * padding it receives. The column shows a thumbnail chosen by the file's MIME type, then the file
 * name and notes, then a bottom bar with download and delete actions. Every flag and callback is
 * passed through unchanged.
 */
package com.brirotec.app.presentation.page.filepreview

import android.net.Uri
import android.webkit.MimeTypeMap

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.common.util.fileName

internal fun FilePreviewScreenFilePreviewScreenClosure1x2(
    uri: Uri?,
    notes: String?,
    onClickSeeNote: () -> Unit,
    isLoadingSeeNote: Boolean,
    isEdit: Boolean,
    onClickDownload: () -> Unit,
    onClickDelete: () -> Unit,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    run {
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            // The MIME type is derived from the extension at the end of the uri's string form, not
            // from the file's contents.
            val mimeType =
                FileUtil.mimeType(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
            // A MIME type containing image/ selects the image thumbnail. A null type, or any other
            // type such as application/pdf, goes to OtherThumbnail, which receives the possibly
            // null value.
            if (mimeType?.contains("image/") == true) {
                /*
                 * For image
                 */
                ImageThumbnail(uri.toString())
            } else {
                /*
                 * For other file type
                 */
                OtherThumbnail(mimeType)
            }
            // If uri is null, the file name shown is empty, because orEmpty turns a null result
            // into "".
            FileNameAndNote(
                fileName = uri?.fileName().orEmpty(),
                fileNotes = notes,
                onClickSeeNote = onClickSeeNote,
                isLoadingSeeNote = isLoadingSeeNote,
            )
            BottomBar(
                isEdit = isEdit,
                onClickDownload = onClickDownload,
                onClickDelete = onClickDelete,
            )
        }
    }
}
