/*
 * Callback that adds the first uploaded file in a list to the holder's widget and refreshes the
 * model's value, but only while the holder is still bound to the captured model. An empty list or
 * a null path changes nothing.
 */
package com.brirotec.app.core.common.dynamic_view.view_holder.form

import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel

internal class FileViewHolderV2BindClosure5x2x2x1(
    private val viewHolder: FileViewHolderV2,
    private val model: BaseViewHolderModel,
) : (List<FileViewHolderV2Model>) -> Unit {

    override fun invoke(uploadedFileUrl: List<FileViewHolderV2Model>) {
        if (viewHolder.boundModel !== model) return
        val path = uploadedFileUrl.firstOrNull()?.path
        val note = uploadedFileUrl.firstOrNull()?.note
        val thumbnail = uploadedFileUrl.firstOrNull()?.thumbnail
        path?.also {
            viewHolder.binding.fileSaving.addFileWithNote(path, note, thumbnail)
            viewHolder.updateNewValue(model)
        }
    }
}
