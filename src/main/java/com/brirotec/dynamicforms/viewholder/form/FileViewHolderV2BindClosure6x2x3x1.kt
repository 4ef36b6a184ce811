/*
 * Callback taking a size in megabytes that shows a toast joining the widget's max-size caption
 * with the accepted file extensions.
 */
package com.brirotec.dynamicforms.viewholder.form

import com.brirotec.dynamicforms.dialog.ChooseFilePhotoDialog
import com.brirotec.shared.commons.extensions.showToast

internal class FileViewHolderV2BindClosure6x2x3x1(
    private val dialog: ChooseFilePhotoDialog,
    private val viewHolder: FileViewHolderV2,
    private val uiWidget: String,
    private val mimeTypes: List<String>,
) : (Float) -> Unit {

    override fun invoke(sizeMb: Float) {
        // getExtensionString is an extension declared inside FileViewHolderV2, so with(viewHolder)
        // brings it into scope for mimeTypes.
        dialog.activity.showToast(dialog.activity.getString(viewHolder.getMaxSizeCaption(uiWidget)) + " ${with(viewHolder) { mimeTypes.getExtensionString() }}")
    }

}
