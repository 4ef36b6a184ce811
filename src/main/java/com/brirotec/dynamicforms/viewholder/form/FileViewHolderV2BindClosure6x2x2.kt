/*
 * Callback that, when invoked with picked-file details, ignores size, name, MIME type and limit,
 * and passes the widget, model key and optional URI to the listener's file-pick handler.
 */
package com.brirotec.dynamicforms.viewholder.form

import android.net.Uri
import com.brirotec.dynamicforms.base.BaseViewHolderModel

internal class FileViewHolderV2BindClosure6x2x2(
    private val viewHolder: FileViewHolderV2,
    private val uiWidget: String,
    private val model: BaseViewHolderModel,
): (Int, String, String, Uri?, Int) -> Unit {

    override fun invoke(
        fileSize: Int,
        fileName: String,
        mimeType: String,
        photoUri: Uri?,
        maxCountFile: Int
    ) {
        // listOfNotNull turns a null photoUri into an empty list rather than a list holding null.
        viewHolder.listener.onPickFiles(
            uiWidget, model.key, listOfNotNull(photoUri), FileViewHolderV2BindClosure6x2x2x1(viewHolder, model)
        )
    }

}
