/*
 * A callback taking a size in megabytes that shows a toast. The toast joins the widget's
 * maximum-size caption and the extension text derived from the allowed MIME types.
 */
package com.brirotec.app.core.common.dynamic_view.view_holder.form

import android.content.Context
import com.brirotec.app.core.extension.view.showToast
import com.brirotec.app.presentation.dialog.ChooseFilePhotoDialog

internal class FileViewHolderV2BindClosure5x2x3x1(
    private val dialog: ChooseFilePhotoDialog,
    private val viewHolder: FileViewHolderV2,
    private val uiWidget: String,
    private val mimeTypes: List<String>,
) : (Float) -> Unit {

    // Shows the size limit caption followed by the allowed extensions.
    override fun invoke(sizeMb: Float) {
        val context: Context = dialog.activity
        // getMaxSizeCaption returns a string resource id, which is resolved through the dialog's
        // activity. getExtensionString is an extension declared inside FileViewHolderV2, so
        // with(viewHolder) brings it into scope.
        context.showToast(
            dialog.activity.getString(viewHolder.getMaxSizeCaption(uiWidget)) +
                " " +
                with(viewHolder) { mimeTypes.getExtensionString() },
        )
    }
}
